package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * Typed handles to the logo and the loading indicator of the splash layout.
 */
public final class SplashBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootLayout;
   @NonNull
   public final LoadingIndicator loadingIndicator;
   @NonNull
   public final ImageView logo;

   private SplashBinding(@NonNull FrameLayout rootLayout, @NonNull LoadingIndicator loadingIndicator, @NonNull ImageView logo) {
      this.rootLayout = rootLayout;
      this.loadingIndicator = loadingIndicator;
      this.logo = logo;
   }

   @NonNull
   public static SplashBinding bind(@NonNull View view) {
      int id = R.id.loadingIndicator;
      LoadingIndicator loadingIndicator = (LoadingIndicator)ViewBindings.findChildViewById(view, id);
      if (loadingIndicator != null) {
         id = R.id.logo;
         ImageView logo = (ImageView)ViewBindings.findChildViewById(view, id);
         if (logo != null) {
            return new SplashBinding((FrameLayout)view, loadingIndicator, logo);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringTable.get(19326).concat(resourceName));
   }

   @NonNull
   public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.splash_activity, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootLayout;
   }
}

package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * Typed handles to the views of the biometric logon settings layout: the toggle (ptzud), its
 * description (vlkkh), the title (woayu) and the back button (jqwnh).
 */
public final class LogonSettingsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final SwitchCompat ptzud;
   @NonNull
   public final TextView vlkkh;
   @NonNull
   public final TextView woayu;
   @NonNull
   public final ImageButton jqwnh;

   private LogonSettingsBinding(@NonNull LinearLayout rootLayout, @NonNull SwitchCompat ptzud,
         @NonNull TextView vlkkh, @NonNull TextView woayu, @NonNull ImageButton jqwnh) {
      this.rootLayout = rootLayout;
      this.ptzud = ptzud;
      this.vlkkh = vlkkh;
      this.woayu = woayu;
      this.jqwnh = jqwnh;
   }

   @NonNull
   public static LogonSettingsBinding bind(@NonNull View view) {
      int id = R.id.biometricSwitch;
      SwitchCompat ptzud = (SwitchCompat)ViewBindings.findChildViewById(view, id);
      if (ptzud != null) {
         id = R.id.biometricDescription;
         TextView vlkkh = (TextView)ViewBindings.findChildViewById(view, id);
         if (vlkkh != null) {
            id = R.id.titleText;
            TextView woayu = (TextView)ViewBindings.findChildViewById(view, id);
            if (woayu != null) {
               id = R.id.backButton;
               ImageButton jqwnh = (ImageButton)ViewBindings.findChildViewById(view, id);
               if (jqwnh != null) {
                  return new LogonSettingsBinding((LinearLayout)view, ptzud, vlkkh, woayu, jqwnh);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringTable.get(19326).concat(resourceName));
   }

   @NonNull
   public static LogonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LogonSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.logon_settings, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }
}

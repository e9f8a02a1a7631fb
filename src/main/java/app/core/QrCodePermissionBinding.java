/*
 * Binds the qr_code_camera_permission_activity layout to typed fields under a FrameLayout root.
 * bind looks up the button, image and two text views by id and stops at the first one missing. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * then hand the view to bind. The public fields give callers the accept button, image, title and
 * description.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

public final class QrCodePermissionBinding implements ViewBinding {
   @NonNull
   public final Button acceptButton;
   @NonNull
   public final ImageView imageView;
   @NonNull
   private final FrameLayout rootLayout;
   @NonNull
   public final TextView qrCodeDescription;
   @NonNull
   public final TextView qrCodeTitle;

   private QrCodePermissionBinding(@NonNull FrameLayout rootLayout, @NonNull Button acceptButton, @NonNull ImageView imageView, @NonNull TextView qrCodeDescription, @NonNull TextView qrCodeTitle) {
      this.rootLayout = rootLayout;
      this.acceptButton = acceptButton;
      this.imageView = imageView;
      this.qrCodeDescription = qrCodeDescription;
      this.qrCodeTitle = qrCodeTitle;
   }

   @NonNull
   public static QrCodePermissionBinding bind(@NonNull View view) {
      // id changes before each lookup, so after a failed lookup it still names the missing view; a
      // missing qrCodeTitleTxt, for example, leaves id at R.id.qrCodeTitleTxt.
      int id = R.id.acceptBtn;
      Button button = (Button)ViewBindings.findChildViewById(view, id);
      if (button != null) {
         id = R.id.imageView;
         ImageView image = (ImageView)ViewBindings.findChildViewById(view, id);
         if (image != null) {
            id = R.id.qrCodeDescriptionTxt;
            TextView description = (TextView)ViewBindings.findChildViewById(view, id);
            if (description != null) {
               id = R.id.qrCodeTitleTxt;
               TextView title = (TextView)ViewBindings.findChildViewById(view, id);
               if (title != null) {
                  // The root is cast to FrameLayout, so a layout whose root is another view type
                  // makes bind throw ClassCastException.
                  return new QrCodePermissionBinding((FrameLayout)view, button, image, description, title);
               }
            }
         }
      }

      // Reached only after a null lookup; the missing view's resource name is appended to a
      // StringTable prefix and thrown as a NullPointerException.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringTable.get(19823).concat(resourceName));
   }

   @NonNull
   public static QrCodePermissionBinding inflate(@NonNull LayoutInflater inflater) {
      // The view is inflated with no parent and is not attached anywhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QrCodePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view as the layout root that bind
      // expects; addView then attaches it when requested, which throws NullPointerException if
      // parent is null.
      View view = inflater.inflate(R.layout.qr_code_camera_permission_activity, parent, false);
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

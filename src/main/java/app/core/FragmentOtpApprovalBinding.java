package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * Typed handles to the views of the OTP approval layout: the request's texts, the locked notice,
 * the approve and cancel buttons and the spinner.
 */
public final class FragmentOtpApprovalBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView line1Text;
   @NonNull
   public final TextView line2Text;
   @NonNull
   public final TextView additionalText;
   @NonNull
   public final LockedMessageView locked;
   @NonNull
   public final ApprovalButton approveButton;
   @NonNull
   public final TextView cancelButton;
   @NonNull
   public final LoadingIndicator spinner;

   private FragmentOtpApprovalBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText,
         @NonNull TextView line1Text, @NonNull TextView line2Text, @NonNull TextView additionalText,
         @NonNull LockedMessageView locked, @NonNull ApprovalButton approveButton,
         @NonNull TextView cancelButton, @NonNull LoadingIndicator spinner) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.line1Text = line1Text;
      this.line2Text = line2Text;
      this.additionalText = additionalText;
      this.locked = locked;
      this.approveButton = approveButton;
      this.cancelButton = cancelButton;
      this.spinner = spinner;
   }

   @NonNull
   public static FragmentOtpApprovalBinding bind(@NonNull View view) {
      int id = R.id.titleText;
      missing: {
         TextView titleText = ViewBindings.findChildViewById(view, id);
         if (titleText == null) break missing;
         id = R.id.line1Text;
         TextView line1Text = ViewBindings.findChildViewById(view, id);
         if (line1Text == null) break missing;
         id = R.id.line2Text;
         TextView line2Text = ViewBindings.findChildViewById(view, id);
         if (line2Text == null) break missing;
         id = R.id.additionalText;
         TextView additionalText = ViewBindings.findChildViewById(view, id);
         if (additionalText == null) break missing;
         id = R.id.locked;
         LockedMessageView locked = ViewBindings.findChildViewById(view, id);
         if (locked == null) break missing;
         id = R.id.approveButton;
         ApprovalButton approveButton = ViewBindings.findChildViewById(view, id);
         if (approveButton == null) break missing;
         id = R.id.cancelButton;
         TextView cancelButton = ViewBindings.findChildViewById(view, id);
         if (cancelButton == null) break missing;
         id = R.id.spinner;
         LoadingIndicator spinner = ViewBindings.findChildViewById(view, id);
         if (spinner == null) break missing;
         return new FragmentOtpApprovalBinding((FrameLayout) view, titleText, line1Text, line2Text,
               additionalText, locked, approveButton, cancelButton, spinner);
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentOtpApprovalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentOtpApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_otp_approval, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootLayout;
   }
}

package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * Typed handles to the views of the QR scan layout (ScanFragment): the camera preview, the overlay
 * the frame analysis draws into, the scan area, the request's texts, the progress and the cancel
 * button.
 */
public final class ScanBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootLayout;
   @NonNull
   public final PreviewView previewView;
   @NonNull
   public final GraphicOverlay scanOverlay;
   @NonNull
   public final ImageView scanArea;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView additionalTextView;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final TextView cancelButton;

   private ScanBinding(@NonNull FrameLayout rootLayout, @NonNull PreviewView previewView,
         @NonNull GraphicOverlay scanOverlay, @NonNull ImageView scanArea, @NonNull TextView titleView,
         @NonNull TextView additionalTextView, @NonNull ProgressBar progressBar,
         @NonNull TextView cancelButton) {
      this.rootLayout = rootLayout;
      this.previewView = previewView;
      this.scanOverlay = scanOverlay;
      this.scanArea = scanArea;
      this.titleView = titleView;
      this.additionalTextView = additionalTextView;
      this.progressBar = progressBar;
      this.cancelButton = cancelButton;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      View view = inflater.inflate(R.layout.scan, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static ScanBinding bind(@NonNull View view) {
      int id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(view, id);
      if (previewView != null) {
         id = R.id.scanOverlay;
         GraphicOverlay scanOverlay = ViewBindings.findChildViewById(view, id);
         if (scanOverlay != null) {
            id = R.id.scanArea;
            ImageView scanArea = ViewBindings.findChildViewById(view, id);
            if (scanArea != null) {
               id = R.id.titleView;
               TextView titleView = ViewBindings.findChildViewById(view, id);
               if (titleView != null) {
                  id = R.id.additionalTextView;
                  TextView additionalTextView = ViewBindings.findChildViewById(view, id);
                  if (additionalTextView != null) {
                     id = R.id.progressBar;
                     ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                     if (progressBar != null) {
                        id = R.id.cancelButton;
                        TextView cancelButton = ViewBindings.findChildViewById(view, id);
                        if (cancelButton != null) {
                           return new ScanBinding((FrameLayout) view, previewView, scanOverlay,
                                 scanArea, titleView, additionalTextView, progressBar, cancelButton);
                        }
                     }
                  }
               }
            }
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

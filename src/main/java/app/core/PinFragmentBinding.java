package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * Typed references to the views of the pin_fragment layout, all looked up once in bind.
 */
public final class PinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView forgotPinButton;

  @NonNull
  public final ScrollView pinScroll;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView titleText;

  private PinFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull TextView description, @NonNull TextView forgotPinButton,
      @NonNull ScrollView pinScroll, @NonNull PinView pinView, @NonNull TextView titleText) {
    this.root = root;
    this.backButton = backButton;
    this.description = description;
    this.forgotPinButton = forgotPinButton;
    this.pinScroll = pinScroll;
    this.pinView = pinView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the inflated layout itself is the view passed to
    // bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the exception names the first view that was not found.
    int id;
    // Any missing view leaves this block and reaches the throw below. Only a complete set reaches
    // the constructor.
    missingId: {
      id = R.id.backBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.forgotPinBtn;
      TextView forgotPinButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinButton == null) {
        break missingId;
      }

      id = R.id.pinScroll;
      ScrollView pinScroll = ViewBindings.findChildViewById(rootView, id);
      if (pinScroll == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast.
      return new PinFragmentBinding((ConstraintLayout) rootView, backButton, description,
          forgotPinButton, pinScroll, pinView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.lookup(8764).concat(missingId));
  }
}

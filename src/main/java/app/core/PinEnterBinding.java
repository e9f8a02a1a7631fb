package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.pin_enter, the PIN creation screen (PinEnterFragment): its title and
 * description, the PIN view and the keypad whose keys its activity passes on to the PIN view.
 */
public final class PinEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final KeyboardView keypad;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView titleText;

  private PinEnterBinding(@NonNull LinearLayout root, @NonNull TextView descriptionText,
      @NonNull KeyboardView keypad, @NonNull PinView pinView, @NonNull TextView titleText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.keypad = keypad;
    this.pinView = pinView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PinEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pin_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEnterBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the error after the block names the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionTxt;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.keypad;
      KeyboardView keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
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

      return new PinEnterBinding((LinearLayout) rootView, descriptionText, keypad, pinView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.lookup(8764).concat(missingId));
  }
}

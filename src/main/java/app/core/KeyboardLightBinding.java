package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * Typed references to the keypad views of keyboard_light_view; instances come only from inflate or
 * bind, so every field is non-null.
 */
public final class KeyboardLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button eightBtn;

  @NonNull
  public final ImageButton fingerprintBtn;

  @NonNull
  public final Button fiveBtn;

  @NonNull
  public final Button fourBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button nineBtn;

  @NonNull
  public final Button oneBtn;

  @NonNull
  public final Button sevenBtn;

  @NonNull
  public final Button sixBtn;

  @NonNull
  public final Button threeBtn;

  @NonNull
  public final Button twoBtn;

  @NonNull
  public final Button zeroBtn;

  private KeyboardLightBinding(@NonNull LinearLayout rootView, @NonNull Button eightBtn,
      @NonNull ImageButton fingerprintBtn, @NonNull Button fiveBtn, @NonNull Button fourBtn,
      @NonNull Button nextBtn, @NonNull Button nineBtn, @NonNull Button oneBtn,
      @NonNull Button sevenBtn, @NonNull Button sixBtn, @NonNull Button threeBtn,
      @NonNull Button twoBtn, @NonNull Button zeroBtn) {
    this.rootView = rootView;
    this.eightBtn = eightBtn;
    this.fingerprintBtn = fingerprintBtn;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.nextBtn = nextBtn;
    this.nineBtn = nineBtn;
    this.oneBtn = oneBtn;
    this.sevenBtn = sevenBtn;
    this.sixBtn = sixBtn;
    this.threeBtn = threeBtn;
    this.twoBtn = twoBtn;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.keyboard_light_view, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLightBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was not found.
    int id;
    // The block is left at the first missing child; the constructor runs only when all twelve
    // views were found.
    missingId: {
      id = R.id.eightBtn;
      Button eightBtn = ViewBindings.findChildViewById(rootView, id);
      if (eightBtn == null) {
        break missingId;
      }

      id = R.id.fingerprintBtn;
      ImageButton fingerprintBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintBtn == null) {
        break missingId;
      }

      id = R.id.fiveBtn;
      Button fiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fiveBtn == null) {
        break missingId;
      }

      id = R.id.fourBtn;
      Button fourBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nineBtn;
      Button nineBtn = ViewBindings.findChildViewById(rootView, id);
      if (nineBtn == null) {
        break missingId;
      }

      id = R.id.oneBtn;
      Button oneBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneBtn == null) {
        break missingId;
      }

      id = R.id.sevenBtn;
      Button sevenBtn = ViewBindings.findChildViewById(rootView, id);
      if (sevenBtn == null) {
        break missingId;
      }

      id = R.id.sixBtn;
      Button sixBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixBtn == null) {
        break missingId;
      }

      id = R.id.threeBtn;
      Button threeBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeBtn == null) {
        break missingId;
      }

      id = R.id.twoBtn;
      Button twoBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoBtn == null) {
        break missingId;
      }

      id = R.id.zeroBtn;
      Button zeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroBtn == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new KeyboardLightBinding((LinearLayout) rootView, eightBtn, fingerprintBtn, fiveBtn,
          fourBtn, nextBtn, nineBtn, oneBtn, sevenBtn, sixBtn, threeBtn, twoBtn, zeroBtn);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(13600).concat(missingId));
  }
}

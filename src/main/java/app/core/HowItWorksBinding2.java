/*
 * View binding for the how_it_works_fragment layout. inflate creates the view tree, and bind finds
 * the close image, the dot indicators and the view pager by id and keeps them in final fields with
 * the RelativeLayout root. bind needs all three children: the first one that is missing stops the
 * lookup, and the exception names its resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorbelio.danskeid.R;

public final class HowItWorksBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ViewPagerIndicator dotIndicators;

  @NonNull
  public final ViewPager viewPager;

  private HowItWorksBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
                             @NonNull ViewPagerIndicator dotIndicators, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.dotIndicators = dotIndicators;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowItWorksBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.how_it_works_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksBinding2 bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves the
    // missing view's id for the message after the block.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dotIndicatorsLay;
      ViewPagerIndicator dotIndicators = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicators == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HowItWorksBinding2((RelativeLayout) rootView, closeImage, dotIndicators,
          viewPager);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(1792).concat(missingId));
  }
}

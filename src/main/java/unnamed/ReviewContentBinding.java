/*
 * Binds the review's section containers to a view that was already inflated; there is no inflate
 * here. The root is cast to LinearLayout. The view with id header is bound in turn through
 * ReviewHeaderBinding.bind, so the included header must also have a LinearLayout root holding its
 * three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.review_content (the review's sections in the new design).
 */
public final class ReviewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ReviewHeaderBinding header;
  @NonNull public final LinearLayout llOrder;
  @NonNull public final LinearLayout llAsset;
  @NonNull public final LinearLayout llReviewInfo;
  @NonNull public final LinearLayout llAddress;

  private ReviewContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The nested binding is built first, so a fault in the header surfaces before the four
    // containers are looked up.
    this.header = ReviewHeaderBinding.bind(find(rootView, R.id.header));
    this.llOrder = find(rootView, R.id.llOrder);
    this.llAsset = find(rootView, R.id.llAsset);
    this.llReviewInfo = find(rootView, R.id.llReviewInfo);
    this.llAddress = find(rootView, R.id.llAddress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewContentBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException before any lookup.
    return new ReviewContentBinding((LinearLayout) rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

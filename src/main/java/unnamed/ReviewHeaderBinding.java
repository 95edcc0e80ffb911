/*
 * Binds the header's category icon and its category and sub-category texts to a view inflated
 * elsewhere. ReviewContentBinding reaches it by calling bind on its header view. The root is cast
 * to LinearLayout, and the three lookups run in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.review_header (the request's category and sub-category).
 */
public final class ReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView ivCategory;
  @NonNull public final TextView tvCategory;
  @NonNull public final TextView tvSubcategory;

  private ReviewHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup throws a NullPointerException with the id's resource name when the view is
    // absent, so bind never returns a partly filled binding.
    this.ivCategory = find(rootView, R.id.ivCategory);
    this.tvCategory = find(rootView, R.id.tvCategory);
    this.tvSubcategory = find(rootView, R.id.tvSubcategory);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewHeaderBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type fails before any lookup.
    return new ReviewHeaderBinding((LinearLayout) rootView);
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

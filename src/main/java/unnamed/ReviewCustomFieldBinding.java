/*
 * Binds the title and text of one review field. Because the layout is a merge, inflate attaches
 * its views to the given parent. bind then treats that parent as the root and looks up both text
 * views through find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.review_custom_field, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class ReviewCustomFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView tvReviewTitle;
  @NonNull public final TextView tvReviewText;

  private ReviewCustomFieldBinding(@NonNull View rootView, @NonNull TextView tvReviewTitle, @NonNull TextView tvReviewText) {
    this.rootView = rootView;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewText = tvReviewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCustomFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.review_custom_field, parent);
    // The parent is the root, so the ids are searched among all its children, including views it
    // held before.
    return bind(parent);
  }

  @NonNull
  public static ReviewCustomFieldBinding bind(@NonNull View rootView) {
    // bind also works on any view that already contains both ids. A missing one throws a
    // NullPointerException that names it.
    return new ReviewCustomFieldBinding(rootView, find(rootView, R.id.tvReviewTitle), find(rootView, R.id.tvReviewText));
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

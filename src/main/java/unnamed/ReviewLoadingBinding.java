/*
 * Wraps the loading overlay's root, a FrameLayout, and holds no reference to any child view.
 * Callers get only the root, through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.review_loading (the overlay while a request is sent).
 */
public final class ReviewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;



  private ReviewLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned with its FrameLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ReviewLoadingBinding bind(@NonNull View rootView) {
    // bind only casts the view, so any view that is not a FrameLayout throws ClassCastException.
    // No child is checked.
    return new ReviewLoadingBinding((FrameLayout) rootView);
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

/*
 * Binds the rating bar of the second merge layout; it uses the same bar id as the first one.
 * inflate places the layout's children inside the given parent, and bind then finds the bar
 * beneath it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.rms_rating_component_new, a merge layout: its views are added to the parent given
 * to inflate, and that parent is the root.
 */
public final class RmsRatingComponentNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar rmsRatingComponentBar;

  private RmsRatingComponentNewBinding(@NonNull View rootView, @NonNull RatingBar rmsRatingComponentBar) {
    this.rootView = rootView;
    this.rmsRatingComponentBar = rmsRatingComponentBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RmsRatingComponentNewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Without its own root view, the merged children must be added to parent, which is why parent
    // is required.
    inflater.inflate(R.layout.rms_rating_component_new, parent);
    return bind(parent);
  }

  @NonNull
  public static RmsRatingComponentNewBinding bind(@NonNull View rootView) {
    int id = R.id.rmsRatingComponentBar;
    // The lookup covers the root's children and their subtrees, not the root view itself.
    RatingBar rmsRatingComponentBar = ViewBindings.findChildViewById(rootView, id);
    // Fails at bind time with the missing id's resource name, so the bar field is never null.
    if (rmsRatingComponentBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RmsRatingComponentNewBinding(rootView, rmsRatingComponentBar);
  }
}

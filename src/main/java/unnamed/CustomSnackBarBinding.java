/*
 * Inflates or binds the snack bar layout, whose root is itself the container LinearLayout. It
 * exposes the status image, message text and dismiss image. bind throws an exception naming the
 * first of the three looked-up views that is missing.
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
 * Typed references for R.layout.custom_snack_bar.
 */
public final class CustomSnackBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final LinearLayout container;
  @NonNull public final ImageView myAccountSnackDisplayImageStatus;
  @NonNull public final TextView message;
  @NonNull public final ImageView dismissButton;

  private CustomSnackBarBinding(@NonNull View rootView, @NonNull LinearLayout container, @NonNull ImageView myAccountSnackDisplayImageStatus, @NonNull TextView message, @NonNull ImageView dismissButton) {
    this.rootView = rootView;
    this.container = container;
    this.myAccountSnackDisplayImageStatus = myAccountSnackDisplayImageStatus;
    this.message = message;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view unattached.
   */
  @NonNull
  public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * the unattached inflation.
   */
  @NonNull
  public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBarBinding bind(@NonNull View rootView) {
    // The root is passed twice: as rootView, and cast as container. A root that is not a
    // LinearLayout therefore throws ClassCastException before any lookup. Only the other three
    // views are searched for, and only under the root's children.
    return new CustomSnackBarBinding((View) rootView, (LinearLayout) rootView, find(rootView, R.id.myAccountSnackDisplayImageStatus), find(rootView, R.id.message), find(rootView, R.id.dismissButton));
  }

  /**
   * Returns the first match among the root's children. Otherwise it throws with the id's resource
   * name, so a missing view never reaches the constructor as null.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

/*
 * Binds the three-step progress indicator, a merge layout whose nine views, three circle images,
 * three texts and three more images, are added straight into the given parent, which then serves
 * as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.progress_indicator, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class ProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView imageCircle1;
  @NonNull public final ImageView imageCircle2;
  @NonNull public final ImageView imageCircle3;
  @NonNull public final TextView text1;
  @NonNull public final TextView text2;
  @NonNull public final TextView text3;
  @NonNull public final ImageView imageV1;
  @NonNull public final ImageView imageV2;
  @NonNull public final ImageView imageV3;

  /**
   * Receives views already found by bind, so construction itself cannot fail.
   */
  private ProgressIndicatorBinding(@NonNull View rootView, @NonNull ImageView imageCircle1,
      @NonNull ImageView imageCircle2, @NonNull ImageView imageCircle3, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull ImageView imageV1, @NonNull ImageView imageV2,
      @NonNull ImageView imageV3) {
    this.rootView = rootView;
    this.imageCircle1 = imageCircle1;
    this.imageCircle2 = imageCircle2;
    this.imageCircle3 = imageCircle3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.imageV1 = imageV1;
    this.imageV2 = imageV2;
    this.imageV3 = imageV3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflating with a parent attaches the merged views to it; bind then searches that parent, so
    // getRoot() returns the caller's own view group.
    inflater.inflate(R.layout.progress_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressIndicatorBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so a missing id is reported in field order,
    // imageCircle1 first and imageV3 last; if the parent already holds a view with one of these
    // ids, the earlier child wins.
    return new ProgressIndicatorBinding(rootView,
        find(rootView, R.id.imageCircle1), find(rootView, R.id.imageCircle2), find(rootView, R.id.imageCircle3),
        find(rootView, R.id.text1), find(rootView, R.id.text2), find(rootView, R.id.text3),
        find(rootView, R.id.imageV1), find(rootView, R.id.imageV2), find(rootView, R.id.imageV3));
  }

  /**
   * Looks under the root's children only, never the root, and throws with the missing id's
   * resource name.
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

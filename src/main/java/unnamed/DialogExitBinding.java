/*
 * Holds typed references to the exit dialog layout's root view and its close, confirm-exit and
 * cancel buttons. The inflate overloads create the tree and hand it to bind, which resolves all
 * three views by ID before calling the private constructor. So no partly bound instance is ever
 * returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.dialog_exit.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView closeButton;
  @NonNull public final Button confirmExitButton;
  @NonNull public final Button cancelButton;

  private DialogExitBinding(@NonNull View rootView, @NonNull ImageView closeButton, @NonNull Button confirmExitButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmExitButton = confirmExitButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent afterwards only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View, so any root type in the layout is accepted; only the three
    // child IDs are checked.
    return new DialogExitBinding((View) rootView, find(rootView, R.id.closeButton), find(rootView, R.id.confirmExitButton), find(rootView, R.id.cancelButton));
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

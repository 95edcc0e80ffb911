/*
 * Binds the options dialog layout to typed fields: inflate builds the view tree and passes it to
 * bind, which looks up the six required children by id and fails at once if any is absent. The
 * binding holds only references to the inflated root and its children, and keeps no state of its
 * own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.alert_dialog_custom_options (the options dialog of a multi-select field).
 */
public final class AlertDialogCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView tvTitle;
  @NonNull public final RadioGroup cofOptions;
  @NonNull public final TextView sptvErrorMessage;
  @NonNull public final Button ccbCancel;
  @NonNull public final Button ccbApply;
  @NonNull public final Button ccbSelectAll;

  /**
   * Private, so every instance comes from bind, which has already checked that each child exists.
   */
  private AlertDialogCustomOptionsBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull RadioGroup cofOptions, @NonNull TextView sptvErrorMessage, @NonNull Button ccbCancel, @NonNull Button ccbApply, @NonNull Button ccbSelectAll) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.cofOptions = cofOptions;
    this.sptvErrorMessage = sptvErrorMessage;
    this.ccbCancel = ccbCancel;
    this.ccbApply = ccbApply;
    this.ccbSelectAll = ccbSelectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCustomOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below does the attaching,
    // and it throws NullPointerException when attachToParent is true and parent is null; the
    // one-argument inflate always passes false, so it never reaches that call.
    View root = inflater.inflate(R.layout.alert_dialog_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCustomOptionsBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first id missing in this order is the one
    // named in the exception.
    return new AlertDialogCustomOptionsBinding(rootView, find(rootView, R.id.tvTitle), find(rootView, R.id.cofOptions), find(rootView, R.id.sptvErrorMessage), find(rootView, R.id.ccbCancel), find(rootView, R.id.ccbApply), find(rootView, R.id.ccbSelectAll));
  }

  /**
   * T is inferred from the constructor parameter, so a child of another view type fails with
   * ClassCastException at the call site, not inside this method.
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

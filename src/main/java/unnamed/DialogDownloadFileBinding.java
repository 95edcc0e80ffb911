/*
 * Holds typed references to the download dialog layout's root LinearLayout and its title, message,
 * cancel, confirm and close views. Either inflate overload builds the view tree and passes it to
 * bind, which looks up each view by ID before the constructor runs. Because the constructor is
 * private and bind fails on any missing ID, a built binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.dialog_download_file.
 */
public final class DialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView titleText;
  @NonNull public final TextView messageText;
  @NonNull public final Button cancelButton;
  @NonNull public final Button confirmButton;
  @NonNull public final ImageView closeButton;

  private DialogDownloadFileBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true. The layout
    // parameters are still generated from parent when one is given; passing true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFileBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new DialogDownloadFileBinding((LinearLayout) rootView, find(rootView, R.id.titleText), find(rootView, R.id.messageText), find(rootView, R.id.cancelButton), find(rootView, R.id.confirmButton), find(rootView, R.id.closeButton));
  }

  /**
   * Searches rootView's descendants for id. A layout without, say, closeButton throws
   * NullPointerException naming that resource in bind, not later on first use.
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

/*
 * Binds the attachment item layout: inflate builds the view tree and passes it to bind, which
 * looks up the close icon, the image and the loading area and throws if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.attachment_item.
 */
public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView cafClose;
  @NonNull public final ImageView cafImage;
  @NonNull public final ConstraintLayout cafLoadingArea;

  /**
   * Private, so instances come only from bind after each child has been found.
   */
  private AttachmentItemBinding(@NonNull View rootView, @NonNull ImageView cafClose, @NonNull ImageView cafImage, @NonNull ConstraintLayout cafLoadingArea) {
    this.rootView = rootView;
    this.cafClose = cafClose;
    this.cafImage = cafImage;
    this.cafLoadingArea = cafLoadingArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view, and it throws
    // NullPointerException for attachToParent true with a null parent.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Children are found left to right, so the first missing id in this order is the one named in
    // the exception.
    return new AttachmentItemBinding((View) rootView, find(rootView, R.id.cafClose), find(rootView, R.id.cafImage), find(rootView, R.id.cafLoadingArea));
  }

  /**
   * Turns a null lookup into an exception naming the id's resource, so a layout missing a child
   * fails at bind time.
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

/*
 * Holds typed references to the nine child views of the item_attachment layout. inflate produces
 * the view tree and hands it to bind, which looks up every child by ID and passes them all to the
 * private constructor. bind can also be used alone on a view inflated elsewhere. A missing child
 * stops binding with a NullPointerException naming that ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.item_attachment.
 */
public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final View viewForgot;
  @NonNull public final ImageView previewImage;
  @NonNull public final TextView filePhotoDate;
  @NonNull public final TextView fileSize;
  @NonNull public final TextView notifyUser;
  @NonNull public final TextView textSmallAttachment;
  @NonNull public final ImageView buttonRetry;
  @NonNull public final AppCompatImageView imageBackgroundDelete;
  @NonNull public final View cafLoadingArea;

  /**
   * Only stores the views; all lookups and checks happen in bind before this is called.
   */
  private ItemAttachmentBinding(@NonNull View rootView, @NonNull View viewForgot, @NonNull ImageView previewImage, @NonNull TextView filePhotoDate, @NonNull TextView fileSize, @NonNull TextView notifyUser, @NonNull TextView textSmallAttachment, @NonNull ImageView buttonRetry, @NonNull AppCompatImageView imageBackgroundDelete, @NonNull View cafLoadingArea) {
    this.rootView = rootView;
    this.viewForgot = viewForgot;
    this.previewImage = previewImage;
    this.filePhotoDate = filePhotoDate;
    this.fileSize = fileSize;
    this.notifyUser = notifyUser;
    this.textSmallAttachment = textSmallAttachment;
    this.buttonRetry = buttonRetry;
    this.imageBackgroundDelete = imageBackgroundDelete;
    this.cafLoadingArea = cafLoadingArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params and never attaches. The root is added afterwards
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments are evaluated left to right, so views are looked up in constructor order and the
   * first missing one decides the ID in the error.
   */
  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    return new ItemAttachmentBinding(rootView, find(rootView, R.id.viewForgot), find(rootView, R.id.previewImage), find(rootView, R.id.filePhotoDate), find(rootView, R.id.fileSize), find(rootView, R.id.notifyUser), find(rootView, R.id.textSmallAttachment), find(rootView, R.id.buttonRetry), find(rootView, R.id.imageBackgroundDelete), find(rootView, R.id.cafLoadingArea));
  }

  /**
   * A null lookup becomes a NullPointerException carrying the ID's resource name; for example, the
   * name of R.id.fileSize appears in the message when that view is absent.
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

/*
 * Binds the attachments_review layout, whose root is a LinearLayout, and looks up its list child
 * once, at construction. Both inflate forms build the binding from the inflated root, and a layout
 * without that child fails at once with the missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.attachments_review (the review's attachments).
 */
public final class AttachmentsReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final LinearLayout llAttachments;

  private AttachmentsReviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // find throws rather than returning null, so llAttachments is never null once the binding
    // exists.
    this.llAttachments = find(rootView, R.id.llAttachments);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until it is added
    // somewhere.
    return new AttachmentsReviewBinding((LinearLayout) inflater.inflate(R.layout.attachments_review, null, false));
  }

  @NonNull
  public static AttachmentsReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which the LinearLayout cast
    // needs. It is then added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.attachments_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AttachmentsReviewBinding((LinearLayout) root);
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

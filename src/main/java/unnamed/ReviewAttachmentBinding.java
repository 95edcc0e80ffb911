/*
 * Binds one attachment row: its icon, file name and size. Both inflate variants cast the inflated
 * root to LinearLayout, then the private constructor resolves the three views. A layout with
 * another root type, or without one of these ids, therefore fails as soon as it is inflated.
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
 * Typed references for R.layout.review_attachment_item (one attachment as the review lists it).
 */
public final class ReviewAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView ivAttachmentIcon;
  @NonNull public final TextView tvAttachmentName;
  @NonNull public final TextView tvAttachmentSize;

  private ReviewAttachmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivAttachmentIcon = find(rootView, R.id.ivAttachmentIcon);
    this.tvAttachmentName = find(rootView, R.id.tvAttachmentName);
    this.tvAttachmentSize = find(rootView, R.id.tvAttachmentSize);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row unattached and without layout parameters from a container.
    return new ReviewAttachmentBinding((LinearLayout) inflater.inflate(R.layout.review_attachment_item, null, false));
  }

  @NonNull
  public static ReviewAttachmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is kept false, so the row is added to parent only when asked. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.review_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ReviewAttachmentBinding((LinearLayout) root);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A missing id throws with its resource name.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

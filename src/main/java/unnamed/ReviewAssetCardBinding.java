/*
 * Binds the asset card, whose root must be a LinearLayout because both inflate paths cast it. Each
 * path inflates the view tree, then the private constructor looks up the name, serial number, tag
 * and edit icon. When one is missing it throws a NullPointerException with the id's name.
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
 * Typed references for R.layout.review_asset_card (the asset a request is about, as the review shows it).
 */
public final class ReviewAssetCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView tvAssetName;
  @NonNull public final TextView tvSerialNumber;
  @NonNull public final TextView tvAssetTag;
  @NonNull public final ImageView ivEditField;

  private ReviewAssetCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvAssetName = find(rootView, R.id.tvAssetName);
    this.tvSerialNumber = find(rootView, R.id.tvSerialNumber);
    this.tvAssetTag = find(rootView, R.id.tvAssetTag);
    this.ivEditField = find(rootView, R.id.ivEditField);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAssetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays unattached.
    return new ReviewAssetCardBinding((LinearLayout) inflater.inflate(R.layout.review_asset_card, null, false));
  }

  @NonNull
  public static ReviewAssetCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the parent only supplies layout parameters. The view is added by
    // hand on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.review_asset_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ReviewAssetCardBinding((LinearLayout) root);
  }

  private static <T extends View> T find(View rootView, int id) {
    // Searches the root's descendants, not the root itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

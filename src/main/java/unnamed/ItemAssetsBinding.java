/*
 * Gives typed access to the card row of the item_assets layout. inflate builds the view tree and
 * the private constructor resolves its four child views by ID, failing at once if any is absent.
 * The card itself serves as both the root and cardAsset.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references for R.layout.item_assets.
 */
public final class ItemAssetsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull public final MaterialCardView cardAsset;
  @NonNull public final TextView textCategoryBrand;
  @NonNull public final TextView textSerialNumber;
  @NonNull public final TextView textTag;
  @NonNull public final ImageView selectedIndicator;

  /**
   * cardAsset is the root itself, so only the four children need a lookup; they are resolved in
   * field order and the first missing one throws from find.
   */
  private ItemAssetsBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.cardAsset = rootView;
    this.textCategoryBrand = find(rootView, R.id.textCategoryBrand);
    this.textSerialNumber = find(rootView, R.id.textSerialNumber);
    this.textTag = find(rootView, R.id.textTag);
    this.selectedIndicator = find(rootView, R.id.selectedIndicator);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated without attaching, so parent only supplies layout params. It is
   * added afterwards only when attachToParent is true, which then needs a non-null parent, and the
   * cast fails unless the layout's root is a MaterialCardView.
   */
  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemAssetsBinding((MaterialCardView) root);
  }

  /**
   * Turns a null lookup into a NullPointerException naming the ID's resource, so a layout missing
   * a view fails here rather than on first use.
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

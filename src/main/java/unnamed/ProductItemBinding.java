/*
 * Inflates one product row, used by the exchange review's list, and keeps its three text views as
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.product_item.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView textProductName;
  @NonNull public final TextView textQuantity;
  @NonNull public final TextView textReason;

  /**
   * All three texts must exist under the root; the first one missing throws before the binding
   * exists.
   */
  private ProductItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.textProductName = find(rootView, R.id.textProductName);
    this.textQuantity = find(rootView, R.id.textQuantity);
    this.textReason = find(rootView, R.id.textReason);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout parameters without attaching; the row is
    // added only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProductItemBinding((LinearLayout) root);
  }

  /**
   * Searches the root's descendants and reports a miss by resource name.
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

/*
 * Wraps the selected products layout, whose root LinearLayout is itself the products container, so
 * llProducts and getRoot return the same view. Both inflate overloads build the binding straight
 * from the inflated root, with no child lookups.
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
 * Typed references for R.layout.selected_products (the review's products to exchange).
 */
public final class SelectedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final LinearLayout llProducts;

  /**
   * llProducts is the root itself, so building this binding cannot fail on a missing child.
   */
  private SelectedProductsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.llProducts = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return new SelectedProductsBinding((LinearLayout) inflater.inflate(R.layout.selected_products, null, false));
  }

  @NonNull
  public static SelectedProductsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.selected_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelectedProductsBinding((LinearLayout) root);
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

/*
 * Inflates the product exchange card, with or without a parent, and looks up its expand icon,
 * divider and product list once, failing at the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.product_exchange_component (the products to exchange, folding).
 */
public final class ProductExchangeComponentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull public final CardView cvProducts;
  @NonNull public final ImageView ivExpand;
  @NonNull public final View vDivider;
  @NonNull public final RecyclerView rvProducts;

  private ProductExchangeComponentBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
    // The root is the card, so cvProducts and getRoot() return the same object.
    this.cvProducts = rootView;
    this.ivExpand = find(rootView, R.id.ivExpand);
    this.vDivider = find(rootView, R.id.vDivider);
    this.rvProducts = find(rootView, R.id.rvProducts);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductExchangeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached; the cast throws if the layout's root
    // is not a CardView.
    return new ProductExchangeComponentBinding((CardView) inflater.inflate(R.layout.product_exchange_component, null, false));
  }

  @NonNull
  public static ProductExchangeComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching is done by hand;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.product_exchange_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProductExchangeComponentBinding((CardView) root);
  }

  /**
   * Each missing child id throws with the id's resource name.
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

/*
 * Wraps the generic deals tab layout in typed view references, so callers reach the list, filter
 * bar and search message without id lookups. inflate creates the layout and hands its root to
 * bind; bind looks up each required child in turn and throws on the first one absent, and getRoot
 * returns the outer LinearLayout. The extras child is bound separately into a
 * DealsTabExtrasBinding and reached through it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.deals.R;
import com.dranero.android.deals.databinding.DealsTabExtrasBinding;
import com.dranero.android.shopexcommons.shared_components.ProductSearchMessageLayoutComponent;
import com.dranero.android.shopexcommons.shared_components.ProductsFilterSortComponent;

/**
 * Typed references for R.layout.deals_list_fragment_ii_generic_tab: the legacy generic deals tab (free goods, combos). Its sort/filter bar, search message, list of deal cells and load/error states.
 */
public final class DealsFragmentTabFreeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductsFilterSortComponent productsFilterSort;

  @NonNull
  public final ProductSearchMessageLayoutComponent productSearchMessageComponent;

  @NonNull
  public final RecyclerView rvFreeGoods;

  @NonNull
  public final DealsTabExtrasBinding extras;

  /**
   * Private, so instances come only from bind, with every view already found and none null.
   */
  private DealsFragmentTabFreeGoodsBinding(@NonNull LinearLayout rootView, @NonNull ProductsFilterSortComponent productsFilterSort, @NonNull ProductSearchMessageLayoutComponent productSearchMessageComponent, @NonNull RecyclerView rvFreeGoods, @NonNull DealsTabExtrasBinding extras) {
    this.rootView = rootView;
    this.productsFilterSort = productsFilterSort;
    this.productSearchMessageComponent = productSearchMessageComponent;
    this.rvFreeGoods = rvFreeGoods;
    this.extras = extras;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root's XML layout params stay unresolved against
   * any parent.
   */
  @NonNull
  public static DealsFragmentTabFreeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsFragmentTabFreeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added by hand when asked, so bind always sees the layout's
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.deals_list_fragment_ii_generic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsFragmentTabFreeGoodsBinding bind(@NonNull View rootView) {
    // Holds the id of the view last searched for, so a failure names it.
    int id;
    // A missing view breaks to the throw after this block; the return is reached only when all
    // four are found.
    missingId: {
      id = R.id.productsFilterSort;
      ProductsFilterSortComponent productsFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (productsFilterSort == null) {
        break missingId;
      }

      id = R.id.productSearchMessageComponent;
      ProductSearchMessageLayoutComponent productSearchMessageComponent = ViewBindings.findChildViewById(rootView, id);
      if (productSearchMessageComponent == null) {
        break missingId;
      }

      id = R.id.rvFreeGoods;
      RecyclerView rvFreeGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeGoods == null) {
        break missingId;
      }

      id = R.id.extras;
      View extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }
      // The extras binding checks its own views and can throw on its own missing ids.
      DealsTabExtrasBinding binding_extras = DealsTabExtrasBinding.bind(extras);

      // The root must be a LinearLayout, else the cast throws ClassCastException.
      return new DealsFragmentTabFreeGoodsBinding((LinearLayout) rootView, productsFilterSort, productSearchMessageComponent, rvFreeGoods, binding_extras);
    }
    // Turns the missing id into its full resource name, package:id/entry, e.g. ending in
    // id/rvFreeGoods, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

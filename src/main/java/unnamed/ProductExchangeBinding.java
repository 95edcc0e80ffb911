/*
 * Holds typed references to every view of the product exchange screen, all looked up once from the
 * inflated root; one nested binding wraps the toolbar view and another the header view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.product_exchange.
 */
public final class ProductExchangeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding toolbarLayout;
  @NonNull public final ProductExchangeHeaderBinding header;
  @NonNull public final ViewGroup contentLayout;
  @NonNull public final ViewGroup contentView;
  @NonNull public final LinearLayout headerContainer;
  @NonNull public final TextView helperText;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final LinearLayout itemsContainer;
  @NonNull public final Button confirmButton;
  @NonNull public final LinearLayout buttonsLayout;
  @NonNull public final Button secondaryButton;
  @NonNull public final Button tertiaryButton;

  /**
   * Lookups run in field order and the first id not found throws, so a binding is never built with
   * some views missing.
   */
  private ProductExchangeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The toolbar and header are included layouts: the view found by id is handed to its own
    // binding's bind.
    this.toolbarLayout = HeaderBinding.bind(find(rootView, R.id.toolbarLayout));
    this.header = ProductExchangeHeaderBinding.bind(find(rootView, R.id.header));
    this.contentLayout = find(rootView, R.id.contentLayout);
    this.contentView = find(rootView, R.id.contentView);
    this.headerContainer = find(rootView, R.id.headerContainer);
    this.helperText = find(rootView, R.id.helperText);
    this.scrollView = find(rootView, R.id.scrollView);
    this.itemsContainer = find(rootView, R.id.itemsContainer);
    this.confirmButton = find(rootView, R.id.confirmButton);
    this.buttonsLayout = find(rootView, R.id.buttonsLayout);
    this.secondaryButton = find(rootView, R.id.secondaryButton);
    this.tertiaryButton = find(rootView, R.id.tertiaryButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return new ProductExchangeBinding(inflater.inflate(R.layout.product_exchange, null, false));
  }

  /**
   * Searches the root's descendants, not the root itself; on a miss the exception carries the id's
   * full resource name.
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

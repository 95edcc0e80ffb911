/*
 * Wraps an already inflated header row in typed fields for its icon, title and subtitle; there is
 * no inflate, only bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.product_exchange_header (the exchange's category and sub-category).
 */
public final class ProductExchangeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final LinearLayout container;
  @NonNull public final ImageView icon;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;

  private ProductExchangeHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The row is its own container, so container and getRoot() are the same view.
    this.container = rootView;
    // Lookups stop at the first missing view, in the order icon, title, subtitle.
    this.icon = find(rootView, R.id.icon);
    this.title = find(rootView, R.id.title);
    this.subtitle = find(rootView, R.id.subtitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductExchangeHeaderBinding bind(@NonNull View rootView) {
    // Only binds; the view must already be inflated, and the cast throws if it is not a
    // LinearLayout.
    return new ProductExchangeHeaderBinding((LinearLayout) rootView);
  }

  /**
   * Throws on the first missing child id, naming its resource.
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

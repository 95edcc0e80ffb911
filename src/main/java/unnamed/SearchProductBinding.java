/*
 * Holds typed references to a search result cell's FrameLayout root and eight child views. inflate
 * inflates the layout and passes its root to bind, which looks up the children by id in a fixed
 * order. The first missing child ends bind with a NullPointerException naming that id, so a
 * binding exists only with all of them found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.OutOfStockViewComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.search_product: a classic search result's cell.
 */
public final class SearchProductBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; every child field is found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final ImageComponent itemImage;

  @NonNull
  public final LabelComponent itemName;

  @NonNull
  public final VolumeDescriptionComponent volumeDescription;

  @NonNull
  public final PriceViewComponent priceView;

  @NonNull
  public final OutOfStockViewComponent outOfStockView;

  @NonNull
  public final LabelComponent discountTitle;

  @NonNull
  public final TextView multipleDiscountsLink;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps each
   * field non-null.
   */
  private SearchProductBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardview,
      @NonNull ImageComponent itemImage, @NonNull LabelComponent itemName,
      @NonNull VolumeDescriptionComponent volumeDescription, @NonNull PriceViewComponent priceView,
      @NonNull OutOfStockViewComponent outOfStockView, @NonNull LabelComponent discountTitle,
      @NonNull TextView multipleDiscountsLink) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.volumeDescription = volumeDescription;
    this.priceView = priceView;
    this.outOfStockView = outOfStockView;
    this.discountTitle = discountTitle;
    this.multipleDiscountsLink = multipleDiscountsLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against the parent gives the root the parent's layout parameters without attaching
   * it. When attachToParent is true, the root is added afterwards, and that needs a non-null
   * parent.
   */
  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared exception
    // below. For example, if priceView is absent, cardview through volumeDescription were found,
    // id holds R.id.priceView, and the message names priceView's resource.
    missingId: {
      id = R.id.cardview;
      LinearLayout cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageComponent itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      LabelComponent itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.volumeDescription;
      VolumeDescriptionComponent volumeDescription = ViewBindings.findChildViewById(rootView, id);
      if (volumeDescription == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceViewComponent priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.outOfStockView;
      OutOfStockViewComponent outOfStockView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockView == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      LabelComponent discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.multipleDiscountsLink;
      TextView multipleDiscountsLink = ViewBindings.findChildViewById(rootView, id);
      if (multipleDiscountsLink == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // FrameLayout.
      return new SearchProductBinding((FrameLayout) rootView, cardview, itemImage, itemName,
          volumeDescription, priceView, outOfStockView, discountTitle, multipleDiscountsLink);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the image, title, volume, price and quantity selector of one
 * product_list_item row. Either inflate overload creates the row and hands its root to bind. bind
 * looks up the five ids in field order and either returns a binding with all of them set or
 * throws, naming the first missing id. Each call yields a new binding tied to the views it was
 * given.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantitySelectorComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.product_list_item: a product row: image, title, volume, price and quantity.
 */
public final class ProductListItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming root to LinearLayout, so rows with another
   * root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageComponent image;

  @NonNull
  public final LabelComponent title;

  @NonNull
  public final VolumeDescriptionComponent volume;

  @NonNull
  public final PriceViewComponent price;

  /**
   * The quantitySelector id is looked up last, so a missing selector is reported only after the
   * four display views have been found.
   */
  @NonNull
  public final QuantitySelectorComponent quantitySelector;

  /**
   * Private and called only from bind once every lookup has returned non-null.
   */
  private ProductListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageComponent image, @NonNull LabelComponent title, @NonNull VolumeDescriptionComponent volume, @NonNull PriceViewComponent price, @NonNull QuantitySelectorComponent quantitySelector) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.volume = volume;
    this.price = price;
    this.quantitySelector = quantitySelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The row is attached below only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share id, so the break reports the first view that was absent. If image and
    // title exist but volume does not, the message names R.id.volume and price and
    // quantitySelector are never searched.
    missingId: {
      id = R.id.image;
      ImageComponent image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      LabelComponent title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.volume;
      VolumeDescriptionComponent volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.price;
      PriceViewComponent price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantitySelector;
      QuantitySelectorComponent quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      return new ProductListItemBinding((LinearLayout) rootView, image, title, volume, price, quantitySelector);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

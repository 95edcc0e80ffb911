/*
 * Binds the price_view layout's texts, arrow image and price-per-sellable component onto a parent
 * container. inflate first rejects a null parent, then attaches the layout's contents to that
 * parent and binds the parent as the root. bind looks up the seven children in order and throws,
 * naming the first id it cannot find. Callers receive a new binding holding only these references.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.shopexcommons.components.PricePerSellableComponent;

/**
 * Typed references for R.layout.price_view: the price view's texts (price, range, original price, order-by date), arrow and price per sellable unit.
 */
public final class PriceViewBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because bind casts the root to ViewGroup. After inflate, it is the parent
   * passed in.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView realPrice;

  /**
   * lowestPrice and highestPrice are separate TextViews with their own ids, so both must exist
   * even when only one price is shown.
   */
  @NonNull
  public final TextView lowestPrice;

  @NonNull
  public final TextView highestPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView orderBy;

  @NonNull
  public final PricePerSellableComponent pricePerSellable;

  private PriceViewBinding(@NonNull ViewGroup rootView, @NonNull TextView realPrice, @NonNull TextView lowestPrice, @NonNull TextView highestPrice, @NonNull TextView originalPrice, @NonNull ImageView arrow, @NonNull TextView orderBy, @NonNull PricePerSellableComponent pricePerSellable) {
    this.rootView = rootView;
    this.realPrice = realPrice;
    this.lowestPrice = lowestPrice;
    this.highestPrice = highestPrice;
    this.originalPrice = originalPrice;
    this.arrow = arrow;
    this.orderBy = orderBy;
    this.pricePerSellable = pricePerSellable;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" instead of letting the inflater or a later lookup fail
    // with a less specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated content to parent. That is
    // why bind is then given parent, not a new root.
    inflater.inflate(R.layout.price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding the id that failed. For example, if the
    // four TextViews and arrow exist but orderBy does not, the exception names R.id.orderBy.
    missingId: {
      id = R.id.realPrice;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.lowestPrice;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.highestPrice;
      TextView highestPrice = ViewBindings.findChildViewById(rootView, id);
      if (highestPrice == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.orderBy;
      TextView orderBy = ViewBindings.findChildViewById(rootView, id);
      if (orderBy == null) {
        break missingId;
      }

      id = R.id.pricePerSellable;
      PricePerSellableComponent pricePerSellable = ViewBindings.findChildViewById(rootView, id);
      if (pricePerSellable == null) {
        break missingId;
      }

      // The cast to ViewGroup throws ClassCastException if a non-group view was passed to bind.
      return new PriceViewBinding((ViewGroup) rootView, realPrice, lowestPrice, highestPrice, originalPrice, arrow, orderBy, pricePerSellable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

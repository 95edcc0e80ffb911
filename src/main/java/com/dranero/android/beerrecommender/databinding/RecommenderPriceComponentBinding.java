/*
 * Gives typed access to the price component's views: the real price, a per-sellable price
 * component, the original price, an arrow image and an order-by text. There is a single inflate,
 * which takes a parent and an attach flag, so callers always state both. bind looks up the five
 * views by ID in that order. It either returns a binding with all of them set or throws a
 * NullPointerException naming the first absent ID.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beerrecommender.R;
import com.dranero.android.shopexcommons.components.PricePerSellableComponent;

/**
 * Typed references for R.layout.recommender_price_component, the price component's views.
 */
public final class RecommenderPriceComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewRealPrice;

  /**
   * Typed as a component class from another package. The layout must place that class, or a
   * subclass, under this ID; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PricePerSellableComponent componentPricePerSellable;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final ImageView imgViewArrow;

  @NonNull
  public final TextView textViewOrderBy;

  private RecommenderPriceComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewRealPrice,
      @NonNull PricePerSellableComponent componentPricePerSellable,
      @NonNull TextView textViewOriginalPrice, @NonNull ImageView imgViewArrow,
      @NonNull TextView textViewOrderBy) {
    this.rootView = rootView;
    this.textViewRealPrice = textViewRealPrice;
    this.componentPricePerSellable = componentPricePerSellable;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.imgViewArrow = imgViewArrow;
    this.textViewOrderBy = textViewOrderBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderPriceComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root, which bind needs, while parent still provides
    // layout params; a null parent is allowed as long as attachToParent is false.
    View root = inflater.inflate(R.layout.recommender_price_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderPriceComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that lookup. If imgViewArrow is absent, the
    // message names it and textViewOrderBy is never looked up.
    missingId: {
      id = R.id.textViewRealPrice;
      TextView textViewRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewRealPrice == null) {
        break missingId;
      }

      id = R.id.componentPricePerSellable;
      PricePerSellableComponent componentPricePerSellable = ViewBindings.findChildViewById(rootView, id);
      if (componentPricePerSellable == null) {
        break missingId;
      }

      id = R.id.textViewOriginalPrice;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.imgViewArrow;
      ImageView imgViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgViewArrow == null) {
        break missingId;
      }

      id = R.id.textViewOrderBy;
      TextView textViewOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderBy == null) {
        break missingId;
      }

      return new RecommenderPriceComponentBinding((LinearLayout) rootView, textViewRealPrice,
          componentPricePerSellable, textViewOriginalPrice, imgViewArrow, textViewOrderBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

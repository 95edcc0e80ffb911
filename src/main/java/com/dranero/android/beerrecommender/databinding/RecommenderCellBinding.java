/*
 * Holds typed references to each child of the recommendation card, plus two pieces of per-card
 * state: the bound item and the quantity field's digit limit. bind casts the root to
 * MaterialCardView, then resolves ten child views in a fixed order and stops at the first id that
 * is absent; both inflate overloads end there. After construction, setMaxQuantity is the one
 * member that reaches into the view tree again. It looks the quantity field up inside the quantity
 * editor and replaces that field's input filters. The item setter only stores a reference.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;
import com.dranero.android.beerrecommender.data.model.ASItemModel;
import com.dranero.android.beerrecommender.components.PriceComponent;
import com.dranero.android.beerrecommender.ui.components.DealsMessageComponent;
import com.dranero.android.beerrecommender.ui.components.ItemInfoComponent;
import com.dranero.android.beerrecommender.ui.components.OutOfStockComponent;
import com.dranero.android.beerrecommender.ui.components.ProductImageComponent;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references for R.layout.recommender_cell, a recommendation card of the classic views: its title and divider in lists, image, info, price, deals message, out-of-stock message, dates chip, replacement link and quantity editor. The card binds its item and the quantity's digit count as the data binding did.
 */
public final class RecommenderCellBinding implements ViewBinding {
  /**
   * This is the same object as cardView, because bind uses the root view for both; neither field
   * refers to a child.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView recommenderCellTittle;

  @NonNull
  public final View recommenderCellListDivider;

  @NonNull
  public final ProductImageComponent recommenderProductImageComponent;

  @NonNull
  public final ItemInfoComponent recommenderItemInfoComponent;

  @NonNull
  public final PriceComponent priceComponent;

  @NonNull
  public final DealsMessageComponent recommenderDealsMessageComponent;

  @NonNull
  public final OutOfStockComponent recommenderOutOfStockComponent;

  @NonNull
  public final ComposeView advancedDateChip;

  @NonNull
  public final ComposeView oosReplacementContainerView;

  @NonNull
  public final LinearLayout quantityEditorComponent;

  /**
   * Null until setRecommendationItem is called; nothing in this class reads it besides the getter.
   */
  @Nullable
  private ASItemModel recommendationItem;

  /**
   * Holds 0 until it is set, and a value of 0 or less never installs a filter.
   */
  private int maxQuantity;

  /** The item the card shows (the layout's binding variable). */
  @Nullable
  public ASItemModel getRecommendationItem() {
    return recommendationItem;
  }

  /**
   * Only stores the reference; no child view is read or updated here.
   */
  public void setRecommendationItem(@Nullable ASItemModel recommendationItem) {
    this.recommendationItem = recommendationItem;
  }

  /** The most digits the quantity field takes (the layout's binding variable). */
  public int getMaxQuantity() {
    return maxQuantity;
  }

  /**
   * Stores the value first and then applies it, so getMaxQuantity reports the last requested value
   * even when the filter step is skipped. For example, setMaxQuantity(3) installs LengthFilter(3),
   * so the field keeps at most three characters, such as 999. A later setMaxQuantity(0) stores 0
   * but leaves that filter in place.
   */
  public void setMaxQuantity(int maxQuantity) {
    this.maxQuantity = maxQuantity;
    recommenderQuantityFieldMaxLength(maxQuantity);
  }

  private void recommenderQuantityFieldMaxLength(int digits) {
    // The search starts at the quantity editor rather than the card root, so it finds only a field
    // under that editor. If no such field exists, the result is null, which the check below
    // tolerates.
    android.widget.EditText field = quantityEditorComponent.findViewById(R.id.recommenderQuantityField);
    if (field != null && digits > 0) {
      // setFilters replaces the whole filter array, so any filter already on the field is dropped
      // and only the length limit remains.
      field.setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(digits)});
    }
  }

  private RecommenderCellBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull TextView recommenderCellTittle, @NonNull View recommenderCellListDivider, @NonNull ProductImageComponent recommenderProductImageComponent, @NonNull ItemInfoComponent recommenderItemInfoComponent, @NonNull PriceComponent priceComponent, @NonNull DealsMessageComponent recommenderDealsMessageComponent, @NonNull OutOfStockComponent recommenderOutOfStockComponent, @NonNull ComposeView advancedDateChip, @NonNull ComposeView oosReplacementContainerView, @NonNull LinearLayout quantityEditorComponent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recommenderCellTittle = recommenderCellTittle;
    this.recommenderCellListDivider = recommenderCellListDivider;
    this.recommenderProductImageComponent = recommenderProductImageComponent;
    this.recommenderItemInfoComponent = recommenderItemInfoComponent;
    this.priceComponent = priceComponent;
    this.recommenderDealsMessageComponent = recommenderDealsMessageComponent;
    this.recommenderOutOfStockComponent = recommenderOutOfStockComponent;
    this.advancedDateChip = advancedDateChip;
    this.oosReplacementContainerView = oosReplacementContainerView;
    this.quantityEditorComponent = quantityEditorComponent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given, but attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.recommender_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card. A root of any other type throws ClassCastException here,
      // before any id lookup, and that error bypasses the missing-id message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run in a fixed order, and each one stores its id before it is checked, so a break
      // reports the first absent child by name.
      id = R.id.recommenderCellTittle;
      TextView recommenderCellTittle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderCellTittle == null) {
        break missingId;
      }

      id = R.id.recommenderCellListDivider;
      View recommenderCellListDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommenderCellListDivider == null) {
        break missingId;
      }

      id = R.id.recommenderProductImageComponent;
      ProductImageComponent recommenderProductImageComponent = ViewBindings.findChildViewById(rootView, id);
      if (recommenderProductImageComponent == null) {
        break missingId;
      }

      id = R.id.recommenderItemInfoComponent;
      ItemInfoComponent recommenderItemInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (recommenderItemInfoComponent == null) {
        break missingId;
      }

      id = R.id.priceComponent;
      PriceComponent priceComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceComponent == null) {
        break missingId;
      }

      id = R.id.recommenderDealsMessageComponent;
      DealsMessageComponent recommenderDealsMessageComponent = ViewBindings.findChildViewById(rootView, id);
      if (recommenderDealsMessageComponent == null) {
        break missingId;
      }

      id = R.id.recommenderOutOfStockComponent;
      OutOfStockComponent recommenderOutOfStockComponent = ViewBindings.findChildViewById(rootView, id);
      if (recommenderOutOfStockComponent == null) {
        break missingId;
      }

      id = R.id.advancedDateChip;
      ComposeView advancedDateChip = ViewBindings.findChildViewById(rootView, id);
      if (advancedDateChip == null) {
        break missingId;
      }

      id = R.id.oosReplacementContainerView;
      ComposeView oosReplacementContainerView = ViewBindings.findChildViewById(rootView, id);
      if (oosReplacementContainerView == null) {
        break missingId;
      }

      id = R.id.quantityEditorComponent;
      LinearLayout quantityEditorComponent = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditorComponent == null) {
        break missingId;
      }

      return new RecommenderCellBinding((MaterialCardView) rootView, cardView, recommenderCellTittle, recommenderCellListDivider, recommenderProductImageComponent, recommenderItemInfoComponent, priceComponent, recommenderDealsMessageComponent, recommenderOutOfStockComponent, advancedDateChip, oosReplacementContainerView, quantityEditorComponent);
    }
    // Reached only through a break; the name comes from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

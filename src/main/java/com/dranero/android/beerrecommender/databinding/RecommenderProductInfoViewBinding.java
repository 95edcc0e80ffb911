/*
 * Gives typed access to the product info view: an image component, an item info component, a price
 * component and a ComposeView host. Either inflate overload inflates the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. bind looks up the four views by
 * ID, in that order, among the root's descendants. It builds the binding only when all four are
 * found; the first missing one ends the search with a NullPointerException naming its ID.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;
import com.dranero.android.beerrecommender.components.PriceComponent;
import com.dranero.android.beerrecommender.ui.components.ItemInfoComponent;
import com.dranero.android.beerrecommender.ui.components.ProductImageComponent;

/**
 * Typed references for R.layout.recommender_product_info_view: the out-of-stock product on top of its replacements (image, info, price, its out-of-stock message).
 */
public final class RecommenderProductInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductImageComponent recommenderProductImageComponent;

  @NonNull
  public final ItemInfoComponent recommenderItemInfoComponent;

  /**
   * PriceComponent comes from the components package, not from ui.components like the image and
   * info components, so the layout must use that class under this ID.
   */
  @NonNull
  public final PriceComponent beerRecommenderPriceComponent;

  /**
   * A ComposeView, so the content under this ID is supplied through Compose rather than by
   * inflating views into it.
   */
  @NonNull
  public final ComposeView oosReplacementContainerView;

  private RecommenderProductInfoViewBinding(@NonNull LinearLayout rootView, @NonNull ProductImageComponent recommenderProductImageComponent, @NonNull ItemInfoComponent recommenderItemInfoComponent, @NonNull PriceComponent beerRecommenderPriceComponent, @NonNull ComposeView oosReplacementContainerView) {
    this.rootView = rootView;
    this.recommenderProductImageComponent = recommenderProductImageComponent;
    this.recommenderItemInfoComponent = recommenderItemInfoComponent;
    this.beerRecommenderPriceComponent = beerRecommenderPriceComponent;
    this.oosReplacementContainerView = oosReplacementContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderProductInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderProductInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's root itself, which bind needs; addView below attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.recommender_product_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderProductInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.beerRecommenderPriceComponent;
      PriceComponent beerRecommenderPriceComponent = ViewBindings.findChildViewById(rootView, id);
      if (beerRecommenderPriceComponent == null) {
        break missingId;
      }

      id = R.id.oosReplacementContainerView;
      // This is the last check, so reaching the constructor means all four lookups returned views.
      // If only this lookup fails, the message names oosReplacementContainerView.
      ComposeView oosReplacementContainerView = ViewBindings.findChildViewById(rootView, id);
      if (oosReplacementContainerView == null) {
        break missingId;
      }

      return new RecommenderProductInfoViewBinding((LinearLayout) rootView, recommenderProductImageComponent, recommenderItemInfoComponent, beerRecommenderPriceComponent, oosReplacementContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

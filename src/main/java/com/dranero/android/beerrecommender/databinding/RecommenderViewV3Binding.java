/*
 * Gives typed access to a carousel block with two button components: title and subtitle texts, a
 * secondary view-all button, a primary add-all button, a DynamicHeightViewPager and its indicator.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, and hands
 * the root to bind. bind looks up the six views by ID in declaration order. The first missing ID
 * stops the search and is reported in a NullPointerException.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;
import com.dranero.android.beesdsm.components.BeesButtonPrimaryMedium;
import com.dranero.android.beesdsm.components.BeesButtonSecondaryMedium;
import com.dranero.android.sdk.customviews.DynamicHeightViewPager;
import com.dranero.android.sdk.customviews.PagerIndicatorView;

/**
 * Typed references for R.layout.recommender_view_v3: the quick order's carousel with "see all" and "add all" buttons.
 */
public final class RecommenderViewV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beerRecommenderTitle;

  @NonNull
  public final TextView beerRecommenderSubTitle;

  /**
   * Typed as BeesButtonSecondaryMedium, so the view under this ID must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BeesButtonSecondaryMedium algoSellingViewAll;

  @NonNull
  public final BeesButtonPrimaryMedium algoSellingAddAllButton;

  /**
   * The title, subtitle, pager and indicator use the same IDs as the other two carousel layouts,
   * so code that looks them up by ID works across all three.
   */
  @NonNull
  public final DynamicHeightViewPager recommenderViewPager;

  @NonNull
  public final PagerIndicatorView recommenderPagerIndicator;

  private RecommenderViewV3Binding(@NonNull LinearLayout rootView, @NonNull TextView beerRecommenderTitle, @NonNull TextView beerRecommenderSubTitle, @NonNull BeesButtonSecondaryMedium algoSellingViewAll, @NonNull BeesButtonPrimaryMedium algoSellingAddAllButton, @NonNull DynamicHeightViewPager recommenderViewPager, @NonNull PagerIndicatorView recommenderPagerIndicator) {
    this.rootView = rootView;
    this.beerRecommenderTitle = beerRecommenderTitle;
    this.beerRecommenderSubTitle = beerRecommenderSubTitle;
    this.algoSellingViewAll = algoSellingViewAll;
    this.algoSellingAddAllButton = algoSellingAddAllButton;
    this.recommenderViewPager = recommenderViewPager;
    this.recommenderPagerIndicator = recommenderPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's root, which bind needs, while a given parent still
    // supplies layout params; addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.recommender_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderViewV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beerRecommenderTitle;
      TextView beerRecommenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (beerRecommenderTitle == null) {
        break missingId;
      }

      id = R.id.beerRecommenderSubTitle;
      TextView beerRecommenderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (beerRecommenderSubTitle == null) {
        break missingId;
      }

      // Unlike the other two carousels, view-all here sits under algoSellingViewAll, so code using
      // R.id.beerRecommenderViewAll will not find it in this layout.
      id = R.id.algoSellingViewAll;
      BeesButtonSecondaryMedium algoSellingViewAll = ViewBindings.findChildViewById(rootView, id);
      if (algoSellingViewAll == null) {
        break missingId;
      }

      id = R.id.algoSellingAddAllButton;
      BeesButtonPrimaryMedium algoSellingAddAllButton = ViewBindings.findChildViewById(rootView, id);
      if (algoSellingAddAllButton == null) {
        break missingId;
      }

      id = R.id.recommenderViewPager;
      DynamicHeightViewPager recommenderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recommenderViewPager == null) {
        break missingId;
      }

      id = R.id.recommenderPagerIndicator;
      PagerIndicatorView recommenderPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPagerIndicator == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; a root that is not a LinearLayout fails
      // at this cast.
      return new RecommenderViewV3Binding((LinearLayout) rootView, beerRecommenderTitle, beerRecommenderSubTitle, algoSellingViewAll, algoSellingAddAllButton, recommenderViewPager, recommenderPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

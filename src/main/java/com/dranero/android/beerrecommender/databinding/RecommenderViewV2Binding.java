/*
 * Gives typed access to a carousel block like the classic one, plus an add-all link: title,
 * subtitle, add-all and view-all texts, a DynamicHeightViewPager and its indicator. Inflation goes
 * through the overload that takes a parent and a flag; it inflates unattached, adds the root to
 * the parent if asked, then binds it. bind looks up the six views by ID, in declaration order,
 * among the root's descendants. The first null result stops the search and raises a
 * NullPointerException naming that ID.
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
import com.dranero.android.sdk.customviews.DynamicHeightViewPager;
import com.dranero.android.sdk.customviews.PagerIndicatorView;

/**
 * Typed references for R.layout.recommender_view_v2: the quick order's carousel with its inline "add all" link.
 */
public final class RecommenderViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beerRecommenderTitle;

  @NonNull
  public final TextView beerRecommenderSubTitle;

  /**
   * The only view this layout adds to the set in recommender_view. Its other IDs match that
   * layout's, so lookups by those IDs work in both layouts.
   */
  @NonNull
  public final TextView beerRecommenderAddAllLink;

  @NonNull
  public final TextView beerRecommenderViewAll;

  @NonNull
  public final DynamicHeightViewPager recommenderViewPager;

  @NonNull
  public final PagerIndicatorView recommenderPagerIndicator;

  private RecommenderViewV2Binding(@NonNull LinearLayout rootView, @NonNull TextView beerRecommenderTitle, @NonNull TextView beerRecommenderSubTitle, @NonNull TextView beerRecommenderAddAllLink, @NonNull TextView beerRecommenderViewAll, @NonNull DynamicHeightViewPager recommenderViewPager, @NonNull PagerIndicatorView recommenderPagerIndicator) {
    this.rootView = rootView;
    this.beerRecommenderTitle = beerRecommenderTitle;
    this.beerRecommenderSubTitle = beerRecommenderSubTitle;
    this.beerRecommenderAddAllLink = beerRecommenderAddAllLink;
    this.beerRecommenderViewAll = beerRecommenderViewAll;
    this.recommenderViewPager = recommenderViewPager;
    this.recommenderPagerIndicator = recommenderPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns this layout's root rather than parent, which bind needs; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.recommender_view_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderViewV2Binding bind(@NonNull View rootView) {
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

      // Looked up third, after the title and subtitle. If both of those exist but this link does
      // not, the message names beerRecommenderAddAllLink and the later lookups are skipped.
      id = R.id.beerRecommenderAddAllLink;
      TextView beerRecommenderAddAllLink = ViewBindings.findChildViewById(rootView, id);
      if (beerRecommenderAddAllLink == null) {
        break missingId;
      }

      id = R.id.beerRecommenderViewAll;
      TextView beerRecommenderViewAll = ViewBindings.findChildViewById(rootView, id);
      if (beerRecommenderViewAll == null) {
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

      // All six lookups have succeeded by this point; the cast requires the root to be a
      // LinearLayout.
      return new RecommenderViewV2Binding((LinearLayout) rootView, beerRecommenderTitle, beerRecommenderSubTitle, beerRecommenderAddAllLink, beerRecommenderViewAll, recommenderViewPager, recommenderPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

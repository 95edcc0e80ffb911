/*
 * Binds the recommender container, whose two children are themselves bound layouts: the
 * placeholder and the carousel, each wrapped by its own binding class. bind finds each child's
 * root view by id, then hands that subtree to the nested binding's bind, so the nested lookups
 * search only inside that child. The placeholder is resolved before the carousel, and a missing
 * child id throws before any later lookup runs.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.recommender_layout: the loading placeholder and the carousel (recommender_view) of the classic recommender view.
 */
public final class RecommenderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecommenderPlaceHolderBinding recommenderPlaceHolder;

  @NonNull
  public final RecommenderViewBinding recommenderLayout;

  private RecommenderLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecommenderPlaceHolderBinding recommenderPlaceHolder, @NonNull RecommenderViewBinding recommenderLayout) {
    this.rootView = rootView;
    this.recommenderPlaceHolder = recommenderPlaceHolder;
    this.recommenderLayout = recommenderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recommender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommenderPlaceHolder;
      View recommenderPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPlaceHolderView == null) {
        break missingId;
      }
      // This runs after the placeholder root is found and before the carousel is looked up, so the
      // nested binding is built even if the carousel lookup then fails.
      RecommenderPlaceHolderBinding recommenderPlaceHolder = RecommenderPlaceHolderBinding.bind(recommenderPlaceHolderView);

      id = R.id.recommenderLayout;
      View recommenderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (recommenderLayoutView == null) {
        break missingId;
      }
      RecommenderViewBinding recommenderLayout = RecommenderViewBinding.bind(recommenderLayoutView);

      return new RecommenderLayoutBinding((FrameLayout) rootView, recommenderPlaceHolder, recommenderLayout);
    }
    // id still holds recommenderPlaceHolder or recommenderLayout, whichever lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

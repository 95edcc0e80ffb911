/*
 * Gives typed access to the views of the replacements list header, built from an inflated layout.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up the close
 * icon, the page counter and the product info view by ID, in that order. A binding is built only
 * when all three are found; otherwise the first missing ID ends the search with a
 * NullPointerException naming it.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;
import com.dranero.android.beerrecommender.ui.components.OOSReplacementPageCounterViewComponent;
import com.dranero.android.beerrecommender.ui.components.ProductInfoViewComponent;

/**
 * Typed references for R.layout.recommender_oos_replacement_header: the replacements list's header (close, page counter, the out-of-stock product).
 */
public final class RecommenderOosReplacementHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommenderHeaderOosPopupClose;

  @NonNull
  public final OOSReplacementPageCounterViewComponent recommenderHeaderOosPageCounter;

  @NonNull
  public final ProductInfoViewComponent recommenderCellHeaderContent;

  private RecommenderOosReplacementHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView recommenderHeaderOosPopupClose, @NonNull OOSReplacementPageCounterViewComponent recommenderHeaderOosPageCounter, @NonNull ProductInfoViewComponent recommenderCellHeaderContent) {
    this.rootView = rootView;
    this.recommenderHeaderOosPopupClose = recommenderHeaderOosPopupClose;
    this.recommenderHeaderOosPageCounter = recommenderHeaderOosPageCounter;
    this.recommenderCellHeaderContent = recommenderCellHeaderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderOosReplacementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderOosReplacementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params but returns the
    // root itself, not parent, and bind needs that root; a true attachToParent then calls addView,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.recommender_oos_replacement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderOosReplacementHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it just tried, so the
    // exception names the first missing view. If the close icon and the counter are found but
    // recommenderCellHeaderContent is not, the message names recommenderCellHeaderContent.
    missingId: {
      id = R.id.recommenderHeaderOosPopupClose;
      ImageView recommenderHeaderOosPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (recommenderHeaderOosPopupClose == null) {
        break missingId;
      }

      id = R.id.recommenderHeaderOosPageCounter;
      OOSReplacementPageCounterViewComponent recommenderHeaderOosPageCounter = ViewBindings.findChildViewById(rootView, id);
      if (recommenderHeaderOosPageCounter == null) {
        break missingId;
      }

      id = R.id.recommenderCellHeaderContent;
      ProductInfoViewComponent recommenderCellHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (recommenderCellHeaderContent == null) {
        break missingId;
      }

      return new RecommenderOosReplacementHeaderBinding((LinearLayout) rootView, recommenderHeaderOosPopupClose, recommenderHeaderOosPageCounter, recommenderCellHeaderContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the out-of-stock message in a component whose children are inflated
 * straight into it. inflate adds the layout's views to the given parent and then binds the parent
 * itself, so getRoot returns the container, not a view of the layout. bind throws a
 * NullPointerException naming the ID if the message view is absent.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.recommender_out_of_stock_component (merged into its component): the out-of-stock message.
 */
public final class RecommenderOutOfStockComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView recommenderOutOfStock;

  private RecommenderOutOfStockComponentBinding(@NonNull View rootView, @NonNull TextView recommenderOutOfStock) {
    this.rootView = rootView;
    this.recommenderOutOfStock = recommenderOutOfStock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderOutOfStockComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is required, and this check makes a
    // null parent fail here, by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recommender_out_of_stock_component, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommenderOutOfStockComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommenderOutOfStock;
      TextView recommenderOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (recommenderOutOfStock == null) {
        break missingId;
      }

      return new RecommenderOutOfStockComponentBinding((View) rootView, recommenderOutOfStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

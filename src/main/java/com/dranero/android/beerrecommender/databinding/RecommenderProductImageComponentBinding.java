/*
 * Gives typed access to the product image in a component whose children are inflated straight into
 * it. inflate adds the layout's views to the required parent and then binds that parent, so
 * getRoot returns the container rather than a view of the layout. bind throws a
 * NullPointerException naming the image ID if that view is not among the root's descendants.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.recommender_product_image_component (merged into its component): the product's image.
 */
public final class RecommenderProductImageComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView recommenderProductImage;

  private RecommenderProductImageComponentBinding(@NonNull View rootView, @NonNull AppCompatImageView recommenderProductImage) {
    this.rootView = rootView;
    this.recommenderProductImage = recommenderProductImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderProductImageComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation is required because the layout's views go straight into parent;
    // bind then searches parent's children for the image.
    inflater.inflate(R.layout.recommender_product_image_component, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommenderProductImageComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommenderProductImage;
      AppCompatImageView recommenderProductImage = ViewBindings.findChildViewById(rootView, id);
      if (recommenderProductImage == null) {
        break missingId;
      }

      return new RecommenderProductImageComponentBinding((View) rootView, recommenderProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

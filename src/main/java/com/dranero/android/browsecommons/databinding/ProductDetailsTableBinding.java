/*
 * Binds the title label and detail list of the product_details_table layout onto a caller's
 * container. inflate attaches the layout's contents to the given parent and binds that parent, so
 * getRoot returns the caller's view. bind requires both children and throws a NullPointerException
 * naming whichever id was not found first.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;
import com.dranero.android.shopexcommons.shared_components.ListComponent;
import unnamed.DetailItemProps;
import unnamed.ProductDetailItemView;
import unnamed.StabilityHolder;
import unnamed.StyleBase;

/**
 * Typed references for R.layout.product_details_table: the details title and their list.
 */
public final class ProductDetailsTableBinding implements ViewBinding {
  /**
   * Left uncast, so any View is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelComponent labelTitle;

  /**
   * The list is typed with its item view, props, holder and style parameters. Because Java erases
   * generics, these type arguments are not checked when bind assigns the view.
   */
  @NonNull
  public final ListComponent<ProductDetailItemView, DetailItemProps, StabilityHolder, StyleBase> listDetails;

  private ProductDetailsTableBinding(@NonNull View rootView, @NonNull LabelComponent labelTitle, @NonNull ListComponent<ProductDetailItemView, DetailItemProps, StabilityHolder, StyleBase> listDetails) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.listDetails = listDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsTableBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches the inflated content to parent, which is why parent, not a new root, is handed to
    // bind.
    inflater.inflate(R.layout.product_details_table, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailsTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelTitle;
      LabelComponent labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.listDetails;
      // The inferred result type only checks at runtime that the view is a ListComponent. A
      // mismatch in its type arguments would surface later, where items are used.
      ListComponent<ProductDetailItemView, DetailItemProps, StabilityHolder, StyleBase> listDetails = ViewBindings.findChildViewById(rootView, id);
      if (listDetails == null) {
        break missingId;
      }

      return new ProductDetailsTableBinding(rootView, labelTitle, listDetails);
    }
    // id still holds labelTitle or listDetails, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

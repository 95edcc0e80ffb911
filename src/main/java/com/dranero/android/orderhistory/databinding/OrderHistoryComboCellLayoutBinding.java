/*
 * Holds the root LinearLayout and five TextViews of a combo line. inflate builds the layout and
 * passes it to bind. bind checks the five ids in order and either returns a fully populated
 * binding or throws NullPointerException naming the first id it could not find. Callers can
 * therefore read every field without null checks.
 */
package com.dranero.android.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.orderhistory.R;

/**
 * Typed references for R.layout.order_history_combo_cell_layout: a combo line of the legacy order details. All are
 * required; bind names the first one missing.
 */
public final class OrderHistoryComboCellLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderHistoryComboCellLayoutItemFirstQuantity;

  @NonNull
  public final TextView orderHistoryComboCellLayoutItemFirstTotal;

  @NonNull
  public final TextView orderHistoryComboCellLayoutName;

  @NonNull
  public final TextView orderHistoryComboCellLayoutUnitLabel;

  @NonNull
  public final TextView orderHistoryComboCellLayoutUnitPrice;

  /**
   * Private, so only bind creates instances, after all five views have been found.
   */
  private OrderHistoryComboCellLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView orderHistoryComboCellLayoutItemFirstQuantity, @NonNull TextView orderHistoryComboCellLayoutItemFirstTotal, @NonNull TextView orderHistoryComboCellLayoutName, @NonNull TextView orderHistoryComboCellLayoutUnitLabel, @NonNull TextView orderHistoryComboCellLayoutUnitPrice) {
    this.rootView = rootView;
    this.orderHistoryComboCellLayoutItemFirstQuantity = orderHistoryComboCellLayoutItemFirstQuantity;
    this.orderHistoryComboCellLayoutItemFirstTotal = orderHistoryComboCellLayoutItemFirstTotal;
    this.orderHistoryComboCellLayoutName = orderHistoryComboCellLayoutName;
    this.orderHistoryComboCellLayoutUnitLabel = orderHistoryComboCellLayoutUnitLabel;
    this.orderHistoryComboCellLayoutUnitPrice = orderHistoryComboCellLayoutUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryComboCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_history_combo_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryComboCellLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    // A break anywhere in this block skips the rest of the lookups and the return, and lands on
    // the throw below.
    missingId: {
      id = R.id.order_history_combo_cell_layout_item_first_quantity;
      // Checked first, so when several views are absent this is the one reported.
      TextView orderHistoryComboCellLayoutItemFirstQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryComboCellLayoutItemFirstQuantity == null) {
        break missingId;
      }
      id = R.id.order_history_combo_cell_layout_item_first_total;
      TextView orderHistoryComboCellLayoutItemFirstTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryComboCellLayoutItemFirstTotal == null) {
        break missingId;
      }
      id = R.id.order_history_combo_cell_layout_name;
      TextView orderHistoryComboCellLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryComboCellLayoutName == null) {
        break missingId;
      }
      id = R.id.order_history_combo_cell_layout_unit_label;
      TextView orderHistoryComboCellLayoutUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryComboCellLayoutUnitLabel == null) {
        break missingId;
      }
      id = R.id.order_history_combo_cell_layout_unit_price;
      TextView orderHistoryComboCellLayoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryComboCellLayoutUnitPrice == null) {
        break missingId;
      }
      // All five view arguments are TextViews passed by position. Swapping two of them still
      // compiles but binds the wrong view, so the order must follow the constructor. The root must
      // also be a LinearLayout or the cast throws.
      return new OrderHistoryComboCellLayoutBinding((LinearLayout) rootView, orderHistoryComboCellLayoutItemFirstQuantity, orderHistoryComboCellLayoutItemFirstTotal, orderHistoryComboCellLayoutName, orderHistoryComboCellLayoutUnitLabel, orderHistoryComboCellLayoutUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in
    // id/order_history_combo_cell_layout_name when the name view is the first absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

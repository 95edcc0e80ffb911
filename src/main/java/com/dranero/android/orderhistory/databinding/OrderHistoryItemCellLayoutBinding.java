/*
 * Holds the root ConstraintLayout and seventeen other view references for one product line.
 * Sixteen of them are looked up by id; container is the root itself. inflate builds the layout and
 * hands it to bind. bind checks the sixteen ids in a fixed order and either returns a binding with
 * every field set or throws NullPointerException naming the first id not found. Twelve of the
 * looked-up views are TextViews, and the other four are typed ConstraintLayout, ImageView,
 * LinearLayout and plain View.
 */
package com.dranero.android.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.orderhistory.R;

/**
 * Typed references for R.layout.order_history_item_cell_layout: a product line of the legacy order details (its root is
 * the container). All are required; bind names the first one missing.
 */
public final class OrderHistoryItemCellLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view, so container and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView orderHistoryItemCellLayoutDiscountPercentage;

  @NonNull
  public final TextView orderHistoryItemCellLayoutItemFirstQuantity;

  @NonNull
  public final TextView orderHistoryItemCellLayoutItemFirstTotal;

  @NonNull
  public final TextView orderHistoryItemCellLayoutItemPrice;

  @NonNull
  public final TextView orderHistoryItemCellLayoutItemSecondQuantity;

  @NonNull
  public final TextView orderHistoryItemCellLayoutItemSecondTotal;

  @NonNull
  public final TextView orderHistoryItemCellLayoutItems;

  @NonNull
  public final TextView orderHistoryItemCellLayoutName;

  @NonNull
  public final TextView orderHistoryItemCellLayoutOriginalItemPrice;

  @NonNull
  public final TextView orderHistoryItemCellLayoutPricePerUnit;

  @NonNull
  public final TextView orderHistoryItemCellLayoutUnitLabel;

  /**
   * A nested layout that is required like the text views; a view of another class under its id
   * fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout orderHistoryItemCellLayoutUnitPriceContainer;

  /**
   * Required together with the layout and the title below; a layout without any one of the three
   * cannot be bound.
   */
  @NonNull
  public final ImageView orderHistoryItemExpirationDateIcon;

  @NonNull
  public final LinearLayout orderHistoryItemExpirationDateLayout;

  @NonNull
  public final TextView orderHistoryItemExpirationDateTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View orderHistorySeparator;

  /**
   * Private, so bind is the only way to get an instance, with all sixteen lookups already
   * non-null.
   */
  private OrderHistoryItemCellLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView orderHistoryItemCellLayoutDiscountPercentage, @NonNull TextView orderHistoryItemCellLayoutItemFirstQuantity, @NonNull TextView orderHistoryItemCellLayoutItemFirstTotal, @NonNull TextView orderHistoryItemCellLayoutItemPrice, @NonNull TextView orderHistoryItemCellLayoutItemSecondQuantity, @NonNull TextView orderHistoryItemCellLayoutItemSecondTotal, @NonNull TextView orderHistoryItemCellLayoutItems, @NonNull TextView orderHistoryItemCellLayoutName, @NonNull TextView orderHistoryItemCellLayoutOriginalItemPrice, @NonNull TextView orderHistoryItemCellLayoutPricePerUnit, @NonNull TextView orderHistoryItemCellLayoutUnitLabel, @NonNull ConstraintLayout orderHistoryItemCellLayoutUnitPriceContainer, @NonNull ImageView orderHistoryItemExpirationDateIcon, @NonNull LinearLayout orderHistoryItemExpirationDateLayout, @NonNull TextView orderHistoryItemExpirationDateTitle, @NonNull View orderHistorySeparator) {
    this.rootView = rootView;
    this.container = container;
    this.orderHistoryItemCellLayoutDiscountPercentage = orderHistoryItemCellLayoutDiscountPercentage;
    this.orderHistoryItemCellLayoutItemFirstQuantity = orderHistoryItemCellLayoutItemFirstQuantity;
    this.orderHistoryItemCellLayoutItemFirstTotal = orderHistoryItemCellLayoutItemFirstTotal;
    this.orderHistoryItemCellLayoutItemPrice = orderHistoryItemCellLayoutItemPrice;
    this.orderHistoryItemCellLayoutItemSecondQuantity = orderHistoryItemCellLayoutItemSecondQuantity;
    this.orderHistoryItemCellLayoutItemSecondTotal = orderHistoryItemCellLayoutItemSecondTotal;
    this.orderHistoryItemCellLayoutItems = orderHistoryItemCellLayoutItems;
    this.orderHistoryItemCellLayoutName = orderHistoryItemCellLayoutName;
    this.orderHistoryItemCellLayoutOriginalItemPrice = orderHistoryItemCellLayoutOriginalItemPrice;
    this.orderHistoryItemCellLayoutPricePerUnit = orderHistoryItemCellLayoutPricePerUnit;
    this.orderHistoryItemCellLayoutUnitLabel = orderHistoryItemCellLayoutUnitLabel;
    this.orderHistoryItemCellLayoutUnitPriceContainer = orderHistoryItemCellLayoutUnitPriceContainer;
    this.orderHistoryItemExpirationDateIcon = orderHistoryItemExpirationDateIcon;
    this.orderHistoryItemExpirationDateLayout = orderHistoryItemExpirationDateLayout;
    this.orderHistoryItemExpirationDateTitle = orderHistoryItemExpirationDateTitle;
    this.orderHistorySeparator = orderHistorySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout and binds it in one step; no binding is returned for a layout that lacks a
   * required view.
   */
  @NonNull
  public static OrderHistoryItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_history_item_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, for example a row inflated elsewhere.
   */
  @NonNull
  public static OrderHistoryItemCellLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was missing.
    int id;
    // A break anywhere in this block skips the remaining lookups and the return, and goes straight
    // to the throw.
    missingId: {
      // First in the order, so when several views are absent this one is the one reported.
      id = R.id.order_history_item_cell_layout_discount_percentage;
      // The result is cast to this variable's type at the call, so a different view class under
      // this id throws ClassCastException at this line.
      TextView orderHistoryItemCellLayoutDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutDiscountPercentage == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_item_first_quantity;
      TextView orderHistoryItemCellLayoutItemFirstQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutItemFirstQuantity == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_item_first_total;
      TextView orderHistoryItemCellLayoutItemFirstTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutItemFirstTotal == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_item_price;
      TextView orderHistoryItemCellLayoutItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutItemPrice == null) {
        break missingId;
      }
      // The second quantity and second total are looked up independently of the first pair, and
      // each one is required.
      id = R.id.order_history_item_cell_layout_item_second_quantity;
      TextView orderHistoryItemCellLayoutItemSecondQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutItemSecondQuantity == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_item_second_total;
      TextView orderHistoryItemCellLayoutItemSecondTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutItemSecondTotal == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_items;
      TextView orderHistoryItemCellLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutItems == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_name;
      TextView orderHistoryItemCellLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutName == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_original_item_price;
      TextView orderHistoryItemCellLayoutOriginalItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutOriginalItemPrice == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_price_per_unit;
      TextView orderHistoryItemCellLayoutPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutPricePerUnit == null) {
        break missingId;
      }
      id = R.id.order_history_item_cell_layout_unit_label;
      TextView orderHistoryItemCellLayoutUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutUnitLabel == null) {
        break missingId;
      }
      // Cast to ConstraintLayout here; a different ViewGroup under this id throws
      // ClassCastException rather than being reported as missing.
      id = R.id.order_history_item_cell_layout_unit_price_container;
      ConstraintLayout orderHistoryItemCellLayoutUnitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemCellLayoutUnitPriceContainer == null) {
        break missingId;
      }
      id = R.id.order_history_item_expiration_date_icon;
      // Any ImageView or subclass passes; other view classes fail at the cast.
      ImageView orderHistoryItemExpirationDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemExpirationDateIcon == null) {
        break missingId;
      }
      id = R.id.order_history_item_expiration_date_layout;
      LinearLayout orderHistoryItemExpirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemExpirationDateLayout == null) {
        break missingId;
      }
      id = R.id.order_history_item_expiration_date_title;
      TextView orderHistoryItemExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemExpirationDateTitle == null) {
        break missingId;
      }
      id = R.id.order_history_separator;
      // Because the type is View, this lookup can only fail by being absent, never by its class.
      View orderHistorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySeparator == null) {
        break missingId;
      }
      // Casts the root a second time instead of looking up a child, so both casts throw if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;
      // The arguments are positional and most are TextViews, so swapping two of them still
      // compiles but binds the wrong view; the order must follow the constructor's parameters.
      return new OrderHistoryItemCellLayoutBinding((ConstraintLayout) rootView, container, orderHistoryItemCellLayoutDiscountPercentage, orderHistoryItemCellLayoutItemFirstQuantity, orderHistoryItemCellLayoutItemFirstTotal, orderHistoryItemCellLayoutItemPrice, orderHistoryItemCellLayoutItemSecondQuantity, orderHistoryItemCellLayoutItemSecondTotal, orderHistoryItemCellLayoutItems, orderHistoryItemCellLayoutName, orderHistoryItemCellLayoutOriginalItemPrice, orderHistoryItemCellLayoutPricePerUnit, orderHistoryItemCellLayoutUnitLabel, orderHistoryItemCellLayoutUnitPriceContainer, orderHistoryItemExpirationDateIcon, orderHistoryItemExpirationDateLayout, orderHistoryItemExpirationDateTitle, orderHistorySeparator);
    }
    // Produces the full resource name, for example one ending in id/order_history_separator when
    // the separator is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

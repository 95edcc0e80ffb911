/*
 * Gives typed, non-null access to the views of one inflated order summary layout, so callers reach
 * them as fields instead of looking each one up by ID. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child under that root
 * in a fixed order, then either builds the binding from all of them or throws, naming the first ID
 * it could not find. The root is kept privately and returned by getRoot, and it must be a
 * LinearLayout because bind casts it without checking. Apart from those view references, the
 * binding holds no state.
 */
package com.dranero.android.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.orderhistory.R;

/**
 * Typed references for R.layout.order_history_summary_layout: the legacy order details' summary (status, delivery,
 * placement date, order number, vendor, total, Pix status and payment button). All are required; bind names the first
 * one missing.
 */
public final class OrderHistorySummaryLayoutBinding implements ViewBinding {
  /**
   * The view that bind was called on, kept private and exposed only through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns. Hiding a view in the layout
   * only changes its visibility, but removing its ID makes bind throw.
   */
  @NonNull
  public final ImageView ivOrderPixStatus;

  @NonNull
  public final LinearLayout llOrderEditStatus;

  @NonNull
  public final LinearLayout llOrderPixStatus;

  @NonNull
  public final Button orderHistorySummaryBtnPayWithPix;

  @NonNull
  public final TextView orderHistorySummaryLayoutDeliveryDate;

  @NonNull
  public final Button orderHistorySummaryLayoutEditDeliveryDate;

  @NonNull
  public final TextView orderHistorySummaryLayoutInformationStatus;

  @NonNull
  public final TextView orderHistorySummaryLayoutInformationTitle;

  @NonNull
  public final LinearLayout orderHistorySummaryLayoutLinearLayoutOrderId;

  @NonNull
  public final LinearLayout orderHistorySummaryLayoutLinearLayoutOrdered;

  @NonNull
  public final LinearLayout orderHistorySummaryLayoutLinearLayoutVendor;

  @NonNull
  public final TextView orderHistorySummaryLayoutOrderId;

  @NonNull
  public final TextView orderHistorySummaryLayoutOrderTotal;

  @NonNull
  public final TextView orderHistorySummaryLayoutOrderedDate;

  @NonNull
  public final TextView orderHistorySummaryLayoutVendorName;

  @NonNull
  public final TextView tvOrderPixStatus;

  /**
   * Private, so a binding can only come from bind, which has already confirmed that every view
   * exists; the constructor only stores its arguments.
   */
  private OrderHistorySummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderPixStatus, @NonNull LinearLayout llOrderEditStatus, @NonNull LinearLayout llOrderPixStatus, @NonNull Button orderHistorySummaryBtnPayWithPix, @NonNull TextView orderHistorySummaryLayoutDeliveryDate, @NonNull Button orderHistorySummaryLayoutEditDeliveryDate, @NonNull TextView orderHistorySummaryLayoutInformationStatus, @NonNull TextView orderHistorySummaryLayoutInformationTitle, @NonNull LinearLayout orderHistorySummaryLayoutLinearLayoutOrderId, @NonNull LinearLayout orderHistorySummaryLayoutLinearLayoutOrdered, @NonNull LinearLayout orderHistorySummaryLayoutLinearLayoutVendor, @NonNull TextView orderHistorySummaryLayoutOrderId, @NonNull TextView orderHistorySummaryLayoutOrderTotal, @NonNull TextView orderHistorySummaryLayoutOrderedDate, @NonNull TextView orderHistorySummaryLayoutVendorName, @NonNull TextView tvOrderPixStatus) {
    this.rootView = rootView;
    this.ivOrderPixStatus = ivOrderPixStatus;
    this.llOrderEditStatus = llOrderEditStatus;
    this.llOrderPixStatus = llOrderPixStatus;
    this.orderHistorySummaryBtnPayWithPix = orderHistorySummaryBtnPayWithPix;
    this.orderHistorySummaryLayoutDeliveryDate = orderHistorySummaryLayoutDeliveryDate;
    this.orderHistorySummaryLayoutEditDeliveryDate = orderHistorySummaryLayoutEditDeliveryDate;
    this.orderHistorySummaryLayoutInformationStatus = orderHistorySummaryLayoutInformationStatus;
    this.orderHistorySummaryLayoutInformationTitle = orderHistorySummaryLayoutInformationTitle;
    this.orderHistorySummaryLayoutLinearLayoutOrderId = orderHistorySummaryLayoutLinearLayoutOrderId;
    this.orderHistorySummaryLayoutLinearLayoutOrdered = orderHistorySummaryLayoutLinearLayoutOrdered;
    this.orderHistorySummaryLayoutLinearLayoutVendor = orderHistorySummaryLayoutLinearLayoutVendor;
    this.orderHistorySummaryLayoutOrderId = orderHistorySummaryLayoutOrderId;
    this.orderHistorySummaryLayoutOrderTotal = orderHistorySummaryLayoutOrderTotal;
    this.orderHistorySummaryLayoutOrderedDate = orderHistorySummaryLayoutOrderedDate;
    this.orderHistorySummaryLayoutVendorName = orderHistorySummaryLayoutVendorName;
    this.tvOrderPixStatus = tvOrderPixStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching forced off, then adds the root by hand, so bind always receives the
   * layout's own root and not the parent that an attaching inflate would return. With
   * attachToParent false, parent only supplies layout parameters and may be null; with it true, a
   * null parent makes addView throw.
   */
  @NonNull
  public static OrderHistorySummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_summary_layout, parent, false);
    // The view is added before bind runs, so if bind throws, the view stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing view, not only one fresh from inflate; each lookup searches beneath
   * rootView rather than matching rootView itself.
   */
  @NonNull
  public static OrderHistorySummaryLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks straight to the error code after this block, and the block is left
    // normally only through the return at its end. For example, if iv_order_pix_status is found
    // but ll_order_edit_status is not, the break fires with id set to ll_order_edit_status, and no
    // later view is looked up.
    missingId: {
      id = R.id.iv_order_pix_status;
      ImageView ivOrderPixStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPixStatus == null) {
        break missingId;
      }
      id = R.id.ll_order_edit_status;
      LinearLayout llOrderEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderEditStatus == null) {
        break missingId;
      }
      id = R.id.ll_order_pix_status;
      LinearLayout llOrderPixStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPixStatus == null) {
        break missingId;
      }
      id = R.id.order_history_summary_btn_pay_with_pix;
      Button orderHistorySummaryBtnPayWithPix = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryBtnPayWithPix == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_delivery_date;
      TextView orderHistorySummaryLayoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutDeliveryDate == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_edit_delivery_date;
      Button orderHistorySummaryLayoutEditDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutEditDeliveryDate == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_information_status;
      TextView orderHistorySummaryLayoutInformationStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutInformationStatus == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_information_title;
      TextView orderHistorySummaryLayoutInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutInformationTitle == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_linear_layout_order_id;
      LinearLayout orderHistorySummaryLayoutLinearLayoutOrderId = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutLinearLayoutOrderId == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_linear_layout_ordered;
      LinearLayout orderHistorySummaryLayoutLinearLayoutOrdered = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutLinearLayoutOrdered == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_linear_layout_vendor;
      LinearLayout orderHistorySummaryLayoutLinearLayoutVendor = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutLinearLayoutVendor == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_order_id;
      TextView orderHistorySummaryLayoutOrderId = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutOrderId == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_order_total;
      TextView orderHistorySummaryLayoutOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutOrderTotal == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_ordered_date;
      TextView orderHistorySummaryLayoutOrderedDate = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutOrderedDate == null) {
        break missingId;
      }
      id = R.id.order_history_summary_layout_vendor_name;
      TextView orderHistorySummaryLayoutVendorName = ViewBindings.findChildViewById(rootView, id);
      if (orderHistorySummaryLayoutVendorName == null) {
        break missingId;
      }
      id = R.id.tv_order_pix_status;
      TextView tvOrderPixStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPixStatus == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root.
      return new OrderHistorySummaryLayoutBinding((LinearLayout) rootView, ivOrderPixStatus, llOrderEditStatus, llOrderPixStatus, orderHistorySummaryBtnPayWithPix, orderHistorySummaryLayoutDeliveryDate, orderHistorySummaryLayoutEditDeliveryDate, orderHistorySummaryLayoutInformationStatus, orderHistorySummaryLayoutInformationTitle, orderHistorySummaryLayoutLinearLayoutOrderId, orderHistorySummaryLayoutLinearLayoutOrdered, orderHistorySummaryLayoutLinearLayoutVendor, orderHistorySummaryLayoutOrderId, orderHistorySummaryLayoutOrderTotal, orderHistorySummaryLayoutOrderedDate, orderHistorySummaryLayoutVendorName, tvOrderPixStatus);
    }
    // Turns the numeric ID into its resource name for the message; getResourceName itself throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view fails when it is
    // bound, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

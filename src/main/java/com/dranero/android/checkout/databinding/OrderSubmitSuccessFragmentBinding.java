/*
 * Holds typed references to the root FrameLayout and seventeen views of the order-submit success
 * layout. inflate builds the layout and hands it to bind; bind looks the ids up in declaration
 * order, throws naming the first id it cannot find, and otherwise passes all of them to the
 * private constructor. No listeners or text are set on any view in this class.
 */
package com.dranero.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.order_submit_success_fragment: the truck, the order's number, delivery, payment and total, and the ways back.
 */
public final class OrderSubmitSuccessFragmentBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * backgroundView, contentVendor and contentValuesPaymentMethod are typed as plain View, so any
   * class with those ids fits; every other field must match its declared class.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView truckImage;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final View contentVendor;

  @NonNull
  public final ImageView iconBEES;

  @NonNull
  public final TextView tvLabelVendor;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView warning3PMessage;

  @NonNull
  public final View contentValuesPaymentMethod;

  @NonNull
  public final ImageView paymentMethodOptionIcon;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final TextView total;

  /**
   * navigationLink is a TextView and continueButton a Button; this class only holds them and sets
   * no click handling on either.
   */
  @NonNull
  public final TextView navigationLink;

  @NonNull
  public final Button continueButton;

  /**
   * Private; bind is its only caller, so every field it sets is non-null.
   */
  private OrderSubmitSuccessFragmentBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull ImageView truckImage, @NonNull TextView confirmationMessage, @NonNull TextView orderNumber, @NonNull View contentVendor, @NonNull ImageView iconBEES, @NonNull TextView tvLabelVendor, @NonNull ImageView iconCalendar, @NonNull TextView deliveryDate, @NonNull TextView deliveryFee, @NonNull TextView warning3PMessage, @NonNull View contentValuesPaymentMethod, @NonNull ImageView paymentMethodOptionIcon, @NonNull TextView paymentMethodDescription, @NonNull TextView total, @NonNull TextView navigationLink, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.truckImage = truckImage;
    this.confirmationMessage = confirmationMessage;
    this.orderNumber = orderNumber;
    this.contentVendor = contentVendor;
    this.iconBEES = iconBEES;
    this.tvLabelVendor = tvLabelVendor;
    this.iconCalendar = iconCalendar;
    this.deliveryDate = deliveryDate;
    this.deliveryFee = deliveryFee;
    this.warning3PMessage = warning3PMessage;
    this.contentValuesPaymentMethod = contentValuesPaymentMethod;
    this.paymentMethodOptionIcon = paymentMethodOptionIcon;
    this.paymentMethodDescription = paymentMethodDescription;
    this.total = total;
    this.navigationLink = navigationLink;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static OrderSubmitSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSubmitSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, which bind expects;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.order_submit_success_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSubmitSuccessFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can report the id of the failed lookup.
    int id;
    // Each break lands after this block; only a full pass through all seventeen checks reaches the
    // return.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.truckImage;
      // As with every lookup here, a view with this id whose class is not ImageView makes the
      // implicit cast of the generic result throw ClassCastException.
      ImageView truckImage = ViewBindings.findChildViewById(rootView, id);
      if (truckImage == null) {
        break missingId;
      }

      id = R.id.confirmationMessage;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.contentVendor;
      View contentVendor = ViewBindings.findChildViewById(rootView, id);
      if (contentVendor == null) {
        break missingId;
      }

      id = R.id.iconBEES;
      ImageView iconBEES = ViewBindings.findChildViewById(rootView, id);
      if (iconBEES == null) {
        break missingId;
      }

      id = R.id.tvLabelVendor;
      TextView tvLabelVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVendor == null) {
        break missingId;
      }

      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.deliveryFee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      // Example: if every earlier view is present but warning3PMessage is not, id still equals
      // R.id.warning3PMessage when the block is left, and the message ends with that id's resource
      // name.
      id = R.id.warning3PMessage;
      TextView warning3PMessage = ViewBindings.findChildViewById(rootView, id);
      if (warning3PMessage == null) {
        break missingId;
      }

      id = R.id.contentValuesPaymentMethod;
      View contentValuesPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (contentValuesPaymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodOptionIcon;
      ImageView paymentMethodOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodOptionIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescription;
      TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.navigationLink;
      TextView navigationLink = ViewBindings.findChildViewById(rootView, id);
      if (navigationLink == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all seventeen views were found.
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new OrderSubmitSuccessFragmentBinding((FrameLayout) rootView, backgroundView, truckImage, confirmationMessage, orderNumber, contentVendor, iconBEES, tvLabelVendor, iconCalendar, deliveryDate, deliveryFee, warning3PMessage, contentValuesPaymentMethod, paymentMethodOptionIcon, paymentMethodDescription, total, navigationLink, continueButton);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root LinearLayout and six child views of the delivery-date edit layout. inflate builds
 * the layout and hands it to bind. bind looks each child up by id in a fixed order and then does
 * one of two things: it returns a binding holding all six, or it throws naming the first id that
 * was not found. A returned binding therefore never has a null field.
 */
package com.dranero.android.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beesdsm.components.customviews.calendar.CustomCalendar;
import com.dranero.android.orderhistory.R;

/**
 * Typed references for R.layout.delivery_date_edit_hexa_fragment: an order's delivery-date edit with
 * its loader, load error, calendar (in its scroll view), submit error and confirm button. All are
 * required; bind names the first one missing.
 */
public final class DeliveryDateEditHexaFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as the concrete LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCalendar deliveryDateEditCalendar;

  @NonNull
  public final Button deliveryDateEditConfirm;

  @NonNull
  public final TextView deliveryDateEditGeneralError;

  @NonNull
  public final ProgressBar deliveryDateEditLoading;

  @NonNull
  public final ScrollView deliveryDateEditScrollview;

  @NonNull
  public final TextView deliveryDateEditSubmitError;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private DeliveryDateEditHexaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCalendar deliveryDateEditCalendar, @NonNull Button deliveryDateEditConfirm,
      @NonNull TextView deliveryDateEditGeneralError, @NonNull ProgressBar deliveryDateEditLoading,
      @NonNull ScrollView deliveryDateEditScrollview, @NonNull TextView deliveryDateEditSubmitError) {
    this.rootView = rootView;
    this.deliveryDateEditCalendar = deliveryDateEditCalendar;
    this.deliveryDateEditConfirm = deliveryDateEditConfirm;
    this.deliveryDateEditGeneralError = deliveryDateEditGeneralError;
    this.deliveryDateEditLoading = deliveryDateEditLoading;
    this.deliveryDateEditScrollview = deliveryDateEditScrollview;
    this.deliveryDateEditSubmitError = deliveryDateEditSubmitError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDateEditHexaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the view is
    // added separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.delivery_date_edit_hexa_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDateEditHexaFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any break leaves this labeled block, skipping both the remaining lookups and the return, and
    // lands on the error path.
    missingId: {
      id = R.id.deliveryDateEditCalendar;
      // findChildViewById searches the root's descendants. Its result is cast to this variable's
      // type, so a view of another class under this id throws ClassCastException instead of being
      // reported as missing.
      CustomCalendar deliveryDateEditCalendar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateEditCalendar == null) {
        break missingId;
      }
      id = R.id.deliveryDateEditConfirm;
      Button deliveryDateEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateEditConfirm == null) {
        break missingId;
      }
      id = R.id.deliveryDateEditGeneralError;
      TextView deliveryDateEditGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateEditGeneralError == null) {
        break missingId;
      }
      id = R.id.deliveryDateEditLoading;
      ProgressBar deliveryDateEditLoading = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateEditLoading == null) {
        break missingId;
      }
      id = R.id.deliveryDateEditScrollview;
      ScrollView deliveryDateEditScrollview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateEditScrollview == null) {
        break missingId;
      }
      id = R.id.deliveryDateEditSubmitError;
      TextView deliveryDateEditSubmitError = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateEditSubmitError == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DeliveryDateEditHexaFragmentBinding((LinearLayout) rootView, deliveryDateEditCalendar,
          deliveryDateEditConfirm, deliveryDateEditGeneralError, deliveryDateEditLoading,
          deliveryDateEditScrollview, deliveryDateEditSubmitError);
    }
    // Gives the full resource name, for example one ending in id/deliveryDateEditConfirm when the
    // confirm button is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

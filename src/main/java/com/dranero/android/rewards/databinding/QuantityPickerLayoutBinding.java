/*
 * Binds a merge layout for a quantity picker: minus and plus Buttons around an EditText. inflate
 * adds the views to a required parent and binds that parent, so getRoot returns the caller's own
 * ViewGroup rather than a new view.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_quantity_picker_layout: a redeem card's quantity, minus, the typed quantity and plus.
 */
public final class QuantityPickerLayoutBinding implements ViewBinding {
  /**
   * The parent the merge content went into, not a view created by this layout.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final EditText quantityEditText;

  @NonNull
  public final Button plusButton;

  private QuantityPickerLayoutBinding(@NonNull ViewGroup rootView,
      @NonNull Button minusButton,
      @NonNull EditText quantityEditText,
      @NonNull Button plusButton) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.quantityEditText = quantityEditText;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Merges the picker's views directly into parent; the return value is parent, so bind is
    // called on parent.
    inflater.inflate(R.layout.rewards_quantity_picker_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static QuantityPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is minus, text, plus; the first missing id is the one reported, for example
    // id/quantityEditText if only the EditText is absent.
    missingId: {
      id = R.id.minusButton;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      EditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.plusButton;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // bind may also be called directly; the cast then throws ClassCastException unless rootView
      // is a ViewGroup.
      return new QuantityPickerLayoutBinding((ViewGroup) rootView, minusButton, quantityEditText, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

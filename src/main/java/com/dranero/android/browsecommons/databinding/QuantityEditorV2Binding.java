/*
 * Builds typed handles to the second quantity editor layout, by inflating it or by binding a view
 * inflated from it. Both inflate overloads finish in bind, which resolves five required
 * descendants in a fixed order and throws naming the first one missing, so every built instance
 * holds only non-null views. Unlike the first editor binding, quantityEditorComponent here is a
 * LinearLayout and the button's container is looked up as buttonTouchArea.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.browsecommons.shared_components.LabelButtonComponent;
import com.dranero.android.browsecommons.shared_components.QuantitySelectorComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.quantity_editor_v2: the quantity editor: selector, add button and its touch area, message.
 */
public final class QuantityEditorV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up below the root rather than being the root, so it is a different view from getRoot()
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout quantityEditorComponent;

  @NonNull
  public final QuantitySelectorComponent quantitySelector;

  @NonNull
  public final FrameLayout buttonTouchArea;

  @NonNull
  public final LabelButtonComponent buttonUpdateTruck;

  @NonNull
  public final LabelComponent messageArea;

  private QuantityEditorV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout quantityEditorComponent, @NonNull QuantitySelectorComponent quantitySelector, @NonNull FrameLayout buttonTouchArea, @NonNull LabelButtonComponent buttonUpdateTruck, @NonNull LabelComponent messageArea) {
    this.rootView = rootView;
    this.quantityEditorComponent = quantityEditorComponent;
    this.quantitySelector = quantitySelector;
    this.buttonTouchArea = buttonTouchArea;
    this.buttonUpdateTruck = buttonUpdateTruck;
    this.messageArea = messageArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityEditorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityEditorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // without adding it. The manual addView below then needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.quantity_editor_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityEditorV2Binding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces repeated throws: any failed lookup breaks out with id still set to
    // that view's ID, and the code after the block turns it into a resource name for the
    // exception.
    missingId: {
      id = R.id.quantityEditorComponent;
      LinearLayout quantityEditorComponent = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditorComponent == null) {
        break missingId;
      }

      id = R.id.quantitySelector;
      QuantitySelectorComponent quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.buttonTouchArea;
      FrameLayout buttonTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonTouchArea == null) {
        break missingId;
      }

      id = R.id.buttonUpdateTruck;
      LabelButtonComponent buttonUpdateTruck = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateTruck == null) {
        break missingId;
      }

      id = R.id.messageArea;
      LabelComponent messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the layout's LinearLayout root; another root
      // type fails here after all lookups pass.
      return new QuantityEditorV2Binding((LinearLayout) rootView, quantityEditorComponent, quantitySelector, buttonTouchArea, buttonUpdateTruck, messageArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

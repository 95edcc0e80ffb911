/*
 * Builds typed handles to the quantity editor layout's views, either by inflating the layout or by
 * binding a view already inflated from it. Both inflate overloads end in bind, which looks up five
 * required children by ID below the LinearLayout root and throws if any is absent, so a built
 * instance always holds non-null references. Instances are immutable and share no state.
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
 * Typed references for R.layout.browse_quantity_editor: the browse commons' quantity editor (selector, add/update button in its area, message, component container).
 */
public final class QuantityEditorBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts it to LinearLayout, so binding a view whose root
   * is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuantitySelectorComponent quantitySelector;

  @NonNull
  public final FrameLayout buttonArea;

  @NonNull
  public final LabelButtonComponent buttonUpdateTruck;

  @NonNull
  public final LabelComponent messageArea;

  @NonNull
  public final FrameLayout quantityEditorComponent;

  private QuantityEditorBinding(@NonNull LinearLayout rootView, @NonNull QuantitySelectorComponent quantitySelector, @NonNull FrameLayout buttonArea, @NonNull LabelButtonComponent buttonUpdateTruck, @NonNull LabelComponent messageArea, @NonNull FrameLayout quantityEditorComponent) {
    this.rootView = rootView;
    this.quantitySelector = quantitySelector;
    this.buttonArea = buttonArea;
    this.buttonUpdateTruck = buttonUpdateTruck;
    this.messageArea = messageArea;
    this.quantityEditorComponent = quantityEditorComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.browse_quantity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first view not
    // found. If both buttonArea and messageArea were missing, the message would name buttonArea.
    missingId: {
      id = R.id.quantitySelector;
      QuantitySelectorComponent quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      FrameLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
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

      id = R.id.quantityEditorComponent;
      FrameLayout quantityEditorComponent = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditorComponent == null) {
        break missingId;
      }

      return new QuantityEditorBinding((LinearLayout) rootView, quantitySelector, buttonArea, buttonUpdateTruck, messageArea, quantityEditorComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the deal_cell layout. inflate loads the layout and hands
 * its root to bind. bind looks up each required child by id and builds the binding, or throws
 * naming the first id it cannot find. All eight children are required, so a layout that lacks one
 * fails at bind time and not at first use.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.browsecommons.shared_components.DiscountCuesComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.deal_cell: a deal cell: title, image, texts, volume, price, cues, quantity editor and view more.
 */
public final class DealCellBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelComponent title;

  @NonNull
  public final ImageComponent image;

  @NonNull
  public final LabelComponent additionalText;

  @NonNull
  public final VolumeDescriptionComponent volumetry;

  @NonNull
  public final PriceViewComponent price;

  @NonNull
  public final DiscountCuesComponent discountCues;

  @NonNull
  public final QuantityEditorComponent quantityEditor;

  @NonNull
  public final LabelComponent viewMore;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private DealCellBinding(@NonNull LinearLayout rootView, @NonNull LabelComponent title, @NonNull ImageComponent image, @NonNull LabelComponent additionalText, @NonNull VolumeDescriptionComponent volumetry, @NonNull PriceViewComponent price, @NonNull DiscountCuesComponent discountCues, @NonNull QuantityEditorComponent quantityEditor, @NonNull LabelComponent viewMore) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.additionalText = additionalText;
    this.volumetry = volumetry;
    this.price = price;
    this.discountCues = discountCues;
    this.quantityEditor = quantityEditor;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so the
    // inflated root is returned rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.deal_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCellBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below. Only a complete set of views
    // reaches the constructor.
    missingId: {
      id = R.id.title;
      LabelComponent title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image;
      ImageComponent image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.additionalText;
      LabelComponent additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.volumetry;
      VolumeDescriptionComponent volumetry = ViewBindings.findChildViewById(rootView, id);
      if (volumetry == null) {
        break missingId;
      }

      id = R.id.price;
      PriceViewComponent price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.discountCues;
      DiscountCuesComponent discountCues = ViewBindings.findChildViewById(rootView, id);
      if (discountCues == null) {
        break missingId;
      }

      id = R.id.quantityEditor;
      QuantityEditorComponent quantityEditor = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditor == null) {
        break missingId;
      }

      id = R.id.viewMore;
      LabelComponent viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DealCellBinding((LinearLayout) rootView, title, image, additionalText, volumetry, price, discountCues, quantityEditor, viewMore);
    }
    // The last id tried is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

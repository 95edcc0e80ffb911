/*
 * Gives typed access to the ten child views of the product_cell layout: the advanced-date chip,
 * image, name, volume, price, discount title, multiple-deals label, discount cues, pallet chip and
 * quantity editor. The inflate overloads create the tree and route its root through bind. bind
 * checks the ids one by one in field order and either returns a binding with every field set or
 * throws a NullPointerException naming the first missing id. A binding holds only these
 * references, created fresh on each call.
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
import com.dranero.android.browsecommons.shared_components.ChipComponent;
import com.dranero.android.browsecommons.shared_components.DiscountCuesComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.product_cell: a product cell: expiry chip, image, name, volume, price, deal texts, cues, pallet chip and quantity editor.
 */
public final class ProductCellBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedDateChipComponent advancedDate;

  @NonNull
  public final ImageComponent image;

  /**
   * productName, discountTitle and multipleDeals share the type LabelComponent. They are told
   * apart only by their ids, so each id must stay unique in the layout.
   */
  @NonNull
  public final LabelComponent productName;

  @NonNull
  public final VolumeDescriptionComponent volumetry;

  @NonNull
  public final PriceViewComponent price;

  @NonNull
  public final LabelComponent discountTitle;

  @NonNull
  public final LabelComponent multipleDeals;

  @NonNull
  public final DiscountCuesComponent discountCues;

  @NonNull
  public final ChipComponent palletsInfo;

  @NonNull
  public final QuantityEditorComponent productQuantityEditor;

  private ProductCellBinding(@NonNull LinearLayout rootView, @NonNull AdvancedDateChipComponent advancedDate, @NonNull ImageComponent image, @NonNull LabelComponent productName, @NonNull VolumeDescriptionComponent volumetry, @NonNull PriceViewComponent price, @NonNull LabelComponent discountTitle, @NonNull LabelComponent multipleDeals, @NonNull DiscountCuesComponent discountCues, @NonNull ChipComponent palletsInfo, @NonNull QuantityEditorComponent productQuantityEditor) {
    this.rootView = rootView;
    this.advancedDate = advancedDate;
    this.image = image;
    this.productName = productName;
    this.volumetry = volumetry;
    this.price = price;
    this.discountTitle = discountTitle;
    this.multipleDeals = multipleDeals;
    this.discountCues = discountCues;
    this.palletsInfo = palletsInfo;
    this.productQuantityEditor = productQuantityEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own top view, which bind then casts.
    // Parent only supplies layout params here.
    View root = inflater.inflate(R.layout.product_cell, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCellBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first absent view. If productName, discountTitle and multipleDeals
    // all exist but discountCues does not, id holds R.id.discountCues when the block is left.
    missingId: {
      id = R.id.advancedDate;
      AdvancedDateChipComponent advancedDate = ViewBindings.findChildViewById(rootView, id);
      if (advancedDate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageComponent image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.productName;
      LabelComponent productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      id = R.id.discountTitle;
      LabelComponent discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.multipleDeals;
      LabelComponent multipleDeals = ViewBindings.findChildViewById(rootView, id);
      if (multipleDeals == null) {
        break missingId;
      }

      id = R.id.discountCues;
      DiscountCuesComponent discountCues = ViewBindings.findChildViewById(rootView, id);
      if (discountCues == null) {
        break missingId;
      }

      id = R.id.palletsInfo;
      ChipComponent palletsInfo = ViewBindings.findChildViewById(rootView, id);
      if (palletsInfo == null) {
        break missingId;
      }

      id = R.id.productQuantityEditor;
      QuantityEditorComponent productQuantityEditor = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityEditor == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three LabelComponent arguments
      // could be swapped without a compile error.
      return new ProductCellBinding((LinearLayout) rootView, advancedDate, image, productName, volumetry, price, discountTitle, multipleDeals, discountCues, palletsInfo, productQuantityEditor);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight child components of a top deals cell, built either by inflating
 * the layout or by binding an existing view from it. Both inflate overloads end in bind, which
 * looks the children up one by one below the LinearLayout root in the order chip, image, title,
 * volume, price, discount cues, quantity editor, view more. The first lookup that returns null
 * stops the search and becomes a NullPointerException naming that ID, so an instance exists only
 * when all eight are present. The fields are final and public, so holders read them directly and
 * cannot swap them.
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
import com.dranero.android.browsecommons.shared_components.TopDealsChipComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.top_deals_cell: the top deals cell (chip, image, title, volume, price, discount cues, quantity editor, view-more label).
 */
public final class TopDealsCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopDealsChipComponent topDealsChip;

  @NonNull
  public final ImageComponent topDealsImage;

  /**
   * This and topDealsViewMore share the LabelComponent type, so only their IDs in bind tell them
   * apart.
   */
  @NonNull
  public final LabelComponent topDealsTitle;

  @NonNull
  public final VolumeDescriptionComponent topDealsVolumetry;

  @NonNull
  public final PriceViewComponent topDealsPrice;

  @NonNull
  public final DiscountCuesComponent topDealsDiscountCues;

  @NonNull
  public final QuantityEditorComponent topDealsQuantityEditor;

  @NonNull
  public final LabelComponent topDealsViewMore;

  private TopDealsCellBinding(@NonNull LinearLayout rootView, @NonNull TopDealsChipComponent topDealsChip, @NonNull ImageComponent topDealsImage, @NonNull LabelComponent topDealsTitle, @NonNull VolumeDescriptionComponent topDealsVolumetry, @NonNull PriceViewComponent topDealsPrice, @NonNull DiscountCuesComponent topDealsDiscountCues, @NonNull QuantityEditorComponent topDealsQuantityEditor, @NonNull LabelComponent topDealsViewMore) {
    this.rootView = rootView;
    this.topDealsChip = topDealsChip;
    this.topDealsImage = topDealsImage;
    this.topDealsTitle = topDealsTitle;
    this.topDealsVolumetry = topDealsVolumetry;
    this.topDealsPrice = topDealsPrice;
    this.topDealsDiscountCues = topDealsDiscountCues;
    this.topDealsQuantityEditor = topDealsQuantityEditor;
    this.topDealsViewMore = topDealsViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDealsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDealsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.top_deals_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDealsCellBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup so that, after any break, the code below the block
    // knows which view was missing. With topDealsPrice and topDealsViewMore both absent, the
    // message names topDealsPrice because it is checked earlier.
    missingId: {
      id = R.id.topDealsChip;
      TopDealsChipComponent topDealsChip = ViewBindings.findChildViewById(rootView, id);
      if (topDealsChip == null) {
        break missingId;
      }

      id = R.id.topDealsImage;
      ImageComponent topDealsImage = ViewBindings.findChildViewById(rootView, id);
      if (topDealsImage == null) {
        break missingId;
      }

      id = R.id.topDealsTitle;
      LabelComponent topDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (topDealsTitle == null) {
        break missingId;
      }

      id = R.id.topDealsVolumetry;
      VolumeDescriptionComponent topDealsVolumetry = ViewBindings.findChildViewById(rootView, id);
      if (topDealsVolumetry == null) {
        break missingId;
      }

      id = R.id.topDealsPrice;
      PriceViewComponent topDealsPrice = ViewBindings.findChildViewById(rootView, id);
      if (topDealsPrice == null) {
        break missingId;
      }

      id = R.id.topDealsDiscountCues;
      DiscountCuesComponent topDealsDiscountCues = ViewBindings.findChildViewById(rootView, id);
      if (topDealsDiscountCues == null) {
        break missingId;
      }

      id = R.id.topDealsQuantityEditor;
      QuantityEditorComponent topDealsQuantityEditor = ViewBindings.findChildViewById(rootView, id);
      if (topDealsQuantityEditor == null) {
        break missingId;
      }

      id = R.id.topDealsViewMore;
      LabelComponent topDealsViewMore = ViewBindings.findChildViewById(rootView, id);
      if (topDealsViewMore == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the bound view to be a
      // LinearLayout.
      return new TopDealsCellBinding((LinearLayout) rootView, topDealsChip, topDealsImage, topDealsTitle, topDealsVolumetry, topDealsPrice, topDealsDiscountCues, topDealsQuantityEditor, topDealsViewMore);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

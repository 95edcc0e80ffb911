/*
 * Collects typed references to the ten child views of the pdp_component layout: the advanced-date
 * frame, icon and chip, image, title, volume, price, pallet chip, deals alert and quantity editor.
 * The inflate overloads create the tree and pass its root to bind. bind resolves the ten ids in
 * declaration order and builds the binding only when all of them are present. The first missing id
 * stops the search and is reported in a NullPointerException. Each binding keeps the references it
 * was given for as long as the caller holds it.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.customviews.AlertMessageView;
import com.dranero.android.browsecommons.R;
import com.dranero.android.browsecommons.shared_components.ChipComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorV2Component;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.pdp_component: a product's details: expiry chip, image, title, volume, price, pallet chip, deals error and quantity editor.
 */
public final class PdpComponentBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved separately from advancedDateIcon and adInfo. Each of the three has its own id and its
   * own null check.
   */
  @NonNull
  public final RelativeLayout advancedDateFrame;

  @NonNull
  public final ImageView advancedDateIcon;

  @NonNull
  public final AdvancedDateChipComponent adInfo;

  @NonNull
  public final ImageComponent imageComponent;

  @NonNull
  public final LabelComponent titleComponent;

  @NonNull
  public final VolumeDescriptionComponent volumeInfoComponent;

  @NonNull
  public final PriceViewComponent priceComponent;

  @NonNull
  public final ChipComponent palletsInfo;

  @NonNull
  public final AlertMessageView dealsErrorMessage;

  @NonNull
  public final QuantityEditorV2Component quantityEditorComponent;

  /**
   * Private and reached only from bind, so the non-null guarantee on every field rests on bind's
   * checks rather than on this constructor.
   */
  private PdpComponentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout advancedDateFrame, @NonNull ImageView advancedDateIcon, @NonNull AdvancedDateChipComponent adInfo, @NonNull ImageComponent imageComponent, @NonNull LabelComponent titleComponent, @NonNull VolumeDescriptionComponent volumeInfoComponent, @NonNull PriceViewComponent priceComponent, @NonNull ChipComponent palletsInfo, @NonNull AlertMessageView dealsErrorMessage, @NonNull QuantityEditorV2Component quantityEditorComponent) {
    this.rootView = rootView;
    this.advancedDateFrame = advancedDateFrame;
    this.advancedDateIcon = advancedDateIcon;
    this.adInfo = adInfo;
    this.imageComponent = imageComponent;
    this.titleComponent = titleComponent;
    this.volumeInfoComponent = volumeInfoComponent;
    this.priceComponent = priceComponent;
    this.palletsInfo = palletsInfo;
    this.dealsErrorMessage = dealsErrorMessage;
    this.quantityEditorComponent = quantityEditorComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps the returned root the layout's own
    // top view, so bind can cast it. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.pdp_component, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. A null parent with attachToParent set fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpComponentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and share id. If the first six views exist but palletsInfo
    // does not, the break happens with id set to R.id.palletsInfo, and the later lookups never
    // run.
    missingId: {
      id = R.id.advancedDateFrame;
      RelativeLayout advancedDateFrame = ViewBindings.findChildViewById(rootView, id);
      if (advancedDateFrame == null) {
        break missingId;
      }

      id = R.id.advancedDateIcon;
      ImageView advancedDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (advancedDateIcon == null) {
        break missingId;
      }

      id = R.id.adInfo;
      AdvancedDateChipComponent adInfo = ViewBindings.findChildViewById(rootView, id);
      if (adInfo == null) {
        break missingId;
      }

      id = R.id.imageComponent;
      ImageComponent imageComponent = ViewBindings.findChildViewById(rootView, id);
      if (imageComponent == null) {
        break missingId;
      }

      id = R.id.titleComponent;
      LabelComponent titleComponent = ViewBindings.findChildViewById(rootView, id);
      if (titleComponent == null) {
        break missingId;
      }

      id = R.id.volumeInfoComponent;
      VolumeDescriptionComponent volumeInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (volumeInfoComponent == null) {
        break missingId;
      }

      id = R.id.priceComponent;
      PriceViewComponent priceComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceComponent == null) {
        break missingId;
      }

      id = R.id.palletsInfo;
      ChipComponent palletsInfo = ViewBindings.findChildViewById(rootView, id);
      if (palletsInfo == null) {
        break missingId;
      }

      id = R.id.dealsErrorMessage;
      AlertMessageView dealsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (dealsErrorMessage == null) {
        break missingId;
      }

      id = R.id.quantityEditorComponent;
      QuantityEditorV2Component quantityEditorComponent = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditorComponent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two same-typed references
      // here would not be caught by the compiler.
      return new PdpComponentBinding((LinearLayout) rootView, advancedDateFrame, advancedDateIcon, adInfo, imageComponent, titleComponent, volumeInfoComponent, priceComponent, palletsInfo, dealsErrorMessage, quantityEditorComponent);
    }
    // The id left by the failing lookup is resolved to its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the redeem card layout, whose root is a FrameLayout, to fourteen final view fields. A
 * one-argument inflate serves detached use and a three-argument one may attach to a parent; both
 * end in bind. bind runs one lookup per field in declaration order and builds the binding only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first missing id.
 * The binding only hands out references and holds no other state.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.hexadsm.textbutton.TextButton;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.base.custom_views.QuantityPickerLayout;
import com.dranero.android.rewards.compose.components.RewardsButton;

/**
 * Typed references for R.layout.rewards_combo_item: a redeem card: image, title, package, points, limit, stock, the partner's badge, the quantity or its dropdown, the add button, the alert and the veil of a card that cannot be redeemed.
 */
public final class ComboItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView comboImage;

  @NonNull
  public final TextView comboTitle;

  /**
   * Bound as a LinearLayout. Like every field, it is found by searching the whole tree under the
   * root, so nesting in the XML does not change how bind finds it.
   */
  @NonNull
  public final LinearLayout comboPackageContent;

  @NonNull
  public final TextView comboPackage;

  @NonNull
  public final TextView comboPackageType;

  @NonNull
  public final TextView comboPoints;

  @NonNull
  public final TextView comboLimit;

  @NonNull
  public final TextView comboStock;

  @NonNull
  public final TextButton dt3pBadge;

  @NonNull
  public final QuantityPickerLayout comboQuantitySelector;

  /**
   * dropDownComposeView and comboAlertComposeView are both ComposeViews and show nothing until
   * content is set on them.
   */
  @NonNull
  public final ComposeView dropDownComposeView;

  @NonNull
  public final RewardsButton addButton;

  @NonNull
  public final ComposeView comboAlertComposeView;

  /**
   * Typed as a plain View, so any view type at this id will bind.
   */
  @NonNull
  public final View comboOpacityView;

  private ComboItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView comboImage,
      @NonNull TextView comboTitle,
      @NonNull LinearLayout comboPackageContent,
      @NonNull TextView comboPackage,
      @NonNull TextView comboPackageType,
      @NonNull TextView comboPoints,
      @NonNull TextView comboLimit,
      @NonNull TextView comboStock,
      @NonNull TextButton dt3pBadge,
      @NonNull QuantityPickerLayout comboQuantitySelector,
      @NonNull ComposeView dropDownComposeView,
      @NonNull RewardsButton addButton,
      @NonNull ComposeView comboAlertComposeView,
      @NonNull View comboOpacityView) {
    this.rootView = rootView;
    this.comboImage = comboImage;
    this.comboTitle = comboTitle;
    this.comboPackageContent = comboPackageContent;
    this.comboPackage = comboPackage;
    this.comboPackageType = comboPackageType;
    this.comboPoints = comboPoints;
    this.comboLimit = comboLimit;
    this.comboStock = comboStock;
    this.dt3pBadge = dt3pBadge;
    this.comboQuantitySelector = comboQuantitySelector;
    this.dropDownComposeView = dropDownComposeView;
    this.addButton = addButton;
    this.comboAlertComposeView = comboAlertComposeView;
    this.comboOpacityView = comboOpacityView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from the inflater, so layout_ attributes on
    // the root element in the XML are ignored until the view is added with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand; attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.rewards_combo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboItemBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in field order, and the first null jumps past the constructor with id
    // set to that view. Example: if comboStock and dt3pBadge are both missing, the block stops at
    // comboStock, the eighth lookup, and only that id is reported.
    missingId: {
      id = R.id.comboImage;
      ImageView comboImage = ViewBindings.findChildViewById(rootView, id);
      if (comboImage == null) {
        break missingId;
      }

      id = R.id.comboTitle;
      TextView comboTitle = ViewBindings.findChildViewById(rootView, id);
      if (comboTitle == null) {
        break missingId;
      }

      id = R.id.comboPackageContent;
      LinearLayout comboPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (comboPackageContent == null) {
        break missingId;
      }

      id = R.id.comboPackage;
      TextView comboPackage = ViewBindings.findChildViewById(rootView, id);
      if (comboPackage == null) {
        break missingId;
      }

      id = R.id.comboPackageType;
      TextView comboPackageType = ViewBindings.findChildViewById(rootView, id);
      if (comboPackageType == null) {
        break missingId;
      }

      id = R.id.comboPoints;
      TextView comboPoints = ViewBindings.findChildViewById(rootView, id);
      if (comboPoints == null) {
        break missingId;
      }

      id = R.id.comboLimit;
      TextView comboLimit = ViewBindings.findChildViewById(rootView, id);
      if (comboLimit == null) {
        break missingId;
      }

      id = R.id.comboStock;
      TextView comboStock = ViewBindings.findChildViewById(rootView, id);
      if (comboStock == null) {
        break missingId;
      }

      id = R.id.dt3pBadge;
      TextButton dt3pBadge = ViewBindings.findChildViewById(rootView, id);
      if (dt3pBadge == null) {
        break missingId;
      }

      id = R.id.comboQuantitySelector;
      QuantityPickerLayout comboQuantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (comboQuantitySelector == null) {
        break missingId;
      }

      id = R.id.dropDownComposeView;
      ComposeView dropDownComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownComposeView == null) {
        break missingId;
      }

      id = R.id.addButton;
      RewardsButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.comboAlertComposeView;
      ComposeView comboAlertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (comboAlertComposeView == null) {
        break missingId;
      }

      id = R.id.comboOpacityView;
      View comboOpacityView = ViewBindings.findChildViewById(rootView, id);
      if (comboOpacityView == null) {
        break missingId;
      }

      // All fourteen views were found; the cast throws ClassCastException if the inflated root is
      // not a FrameLayout.
      return new ComboItemBinding((FrameLayout) rootView, comboImage, comboTitle, comboPackageContent, comboPackage, comboPackageType, comboPoints, comboLimit, comboStock, dt3pBadge, comboQuantitySelector, dropDownComposeView, addButton, comboAlertComposeView, comboOpacityView);
    }
    // The reported name ends in id/comboStock in the example above; the message names one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

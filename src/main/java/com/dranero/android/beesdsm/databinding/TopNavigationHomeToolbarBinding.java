/*
 * Binds the top_navigation_home_toolbar layout to typed references for its brand frame, header,
 * header text, selector icon and icon-button row. inflate creates the tree and delegates to bind;
 * bind either finds all five required children and builds an immutable instance, or throws naming
 * the first id that is missing.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopNavigationHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout toolbarBrand;

  @NonNull
  public final ConstraintLayout toolbarHeader;

  @NonNull
  public final TextView toolbarHeaderText;

  @NonNull
  public final FrameLayout toolbarHeaderTextSelectorIcon;

  @NonNull
  public final LinearLayout toolbarIconButtons;

  /**
   * Only bind calls this constructor, so each field is known to be non-null; the first two
   * arguments are a FrameLayout and a ConstraintLayout, and the order must match the call in bind.
   */
  private TopNavigationHomeToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout toolbarBrand, @NonNull ConstraintLayout toolbarHeader,
      @NonNull TextView toolbarHeaderText, @NonNull FrameLayout toolbarHeaderTextSelectorIcon,
      @NonNull LinearLayout toolbarIconButtons) {
    this.rootView = rootView;
    this.toolbarBrand = toolbarBrand;
    this.toolbarHeader = toolbarHeader;
    this.toolbarHeaderText = toolbarHeaderText;
    this.toolbarHeaderTextSelectorIcon = toolbarHeaderTextSelectorIcon;
    this.toolbarIconButtons = toolbarIconButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are derived from the root's layout attributes; the
    // caller supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attachToParent decides attachment through the addView call
    // alone; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.top_navigation_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavigationHomeToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Setting id before the lookup lets the error after the block report this entry if the frame
      // is absent.
      id = R.id.toolbar_brand;
      // The local is named toolbarBrandImage but is stored in the toolbarBrand field through the
      // constructor call below.
      FrameLayout toolbarBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrandImage == null) {
        break missingId;
      }

      id = R.id.toolbar_header;
      ConstraintLayout toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_header_text;
      TextView toolbarHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderText == null) {
        break missingId;
      }

      id = R.id.toolbar_header_text_selector_icon;
      FrameLayout toolbarHeaderTextSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderTextSelectorIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_buttons;
      LinearLayout toolbarIconButtons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconButtons == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class causes a ClassCastException
      // here, after all children were found.
      return new TopNavigationHomeToolbarBinding((ConstraintLayout) rootView, toolbarBrandImage,
          toolbarHeader, toolbarHeaderText, toolbarHeaderTextSelectorIcon, toolbarIconButtons);
    }
    // Reached only via a break, when id still holds the failed entry; the message reads "Missing
    // required view with ID: " followed by "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the toolbar_bees layout to typed references for the 26 child views that callers use to
 * reach its title, subtitle, account text, search field and icon buttons. Callers use either
 * inflate, which creates the view tree and then delegates to bind, or bind directly on a tree that
 * already exists. bind looks up every required id under the root and either builds one instance
 * holding all of them or throws, so no partly filled binding ever exists. After construction the
 * references never change, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.beesdsm.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, because the constructor is private, so every public field is
 * guaranteed non-null once a caller holds a binding.
 */
public final class ToolbarBeesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOptionsToolbar;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without a
   * ClassCastException during binding.
   */
  @NonNull
  public final View searchFieldExtraSpace;

  @NonNull
  public final TextView toolbarBeesAccount;

  @NonNull
  public final LinearLayout toolbarBeesClose;

  @NonNull
  public final ImageView toolbarBeesCloseImage;

  @NonNull
  public final LinearLayout toolbarBeesFilter;

  @NonNull
  public final LinearLayout toolbarBeesParIcon;

  @NonNull
  public final ImageView toolbarBeesParIconImage;

  @NonNull
  public final LinearLayout toolbarBeesSearch;

  /**
   * The text field wrapper and its inner edit text (below) are bound by separate id lookups, so
   * each reference stays valid even if the nesting in the layout changes.
   */
  @NonNull
  public final TextInputLayout toolbarBeesSearchField;

  @NonNull
  public final ImageView toolbarBeesSearchFilter;

  @NonNull
  public final ImageView toolbarBeesSearchImage;

  @NonNull
  public final TextInputEditText toolbarBeesSearchInputEditText;

  @NonNull
  public final LinearLayout toolbarBeesSettings;

  @NonNull
  public final ImageView toolbarBeesSettingsImage;

  @NonNull
  public final TextView toolbarBeesSettingsText;

  @NonNull
  public final TextView toolbarBeesSubtitle;

  @NonNull
  public final TextView toolbarBeesTitle;

  @NonNull
  public final LinearLayout toolbarBeesTruck;

  @NonNull
  public final ImageView toolbarBeesTruckImage;

  @NonNull
  public final TextView toolbarBeesTruckText;

  @NonNull
  public final LinearLayout toolbarCheckmarkIcon;

  @NonNull
  public final ImageView toolbarCheckmarkIconImage;

  @NonNull
  public final LinearLayout toolbarEditIcon;

  @NonNull
  public final ImageView toolbarRioEditIconImage;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  /**
   * Arguments are positional and many share a type (LinearLayout, ImageView, TextView), so
   * swapping two of them in the call inside bind would still compile but would wire the wrong view
   * to a field.
   */
  private ToolbarBeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOptionsToolbar, @NonNull View searchFieldExtraSpace,
      @NonNull TextView toolbarBeesAccount, @NonNull LinearLayout toolbarBeesClose,
      @NonNull ImageView toolbarBeesCloseImage, @NonNull LinearLayout toolbarBeesFilter,
      @NonNull LinearLayout toolbarBeesParIcon, @NonNull ImageView toolbarBeesParIconImage,
      @NonNull LinearLayout toolbarBeesSearch, @NonNull TextInputLayout toolbarBeesSearchField,
      @NonNull ImageView toolbarBeesSearchFilter, @NonNull ImageView toolbarBeesSearchImage,
      @NonNull TextInputEditText toolbarBeesSearchInputEditText,
      @NonNull LinearLayout toolbarBeesSettings, @NonNull ImageView toolbarBeesSettingsImage,
      @NonNull TextView toolbarBeesSettingsText, @NonNull TextView toolbarBeesSubtitle,
      @NonNull TextView toolbarBeesTitle, @NonNull LinearLayout toolbarBeesTruck,
      @NonNull ImageView toolbarBeesTruckImage, @NonNull TextView toolbarBeesTruckText,
      @NonNull LinearLayout toolbarCheckmarkIcon, @NonNull ImageView toolbarCheckmarkIconImage,
      @NonNull LinearLayout toolbarEditIcon, @NonNull ImageView toolbarRioEditIconImage,
      @NonNull LinearLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.constraintOptionsToolbar = constraintOptionsToolbar;
    this.searchFieldExtraSpace = searchFieldExtraSpace;
    this.toolbarBeesAccount = toolbarBeesAccount;
    this.toolbarBeesClose = toolbarBeesClose;
    this.toolbarBeesCloseImage = toolbarBeesCloseImage;
    this.toolbarBeesFilter = toolbarBeesFilter;
    this.toolbarBeesParIcon = toolbarBeesParIcon;
    this.toolbarBeesParIconImage = toolbarBeesParIconImage;
    this.toolbarBeesSearch = toolbarBeesSearch;
    this.toolbarBeesSearchField = toolbarBeesSearchField;
    this.toolbarBeesSearchFilter = toolbarBeesSearchFilter;
    this.toolbarBeesSearchImage = toolbarBeesSearchImage;
    this.toolbarBeesSearchInputEditText = toolbarBeesSearchInputEditText;
    this.toolbarBeesSettings = toolbarBeesSettings;
    this.toolbarBeesSettingsImage = toolbarBeesSettingsImage;
    this.toolbarBeesSettingsText = toolbarBeesSettingsText;
    this.toolbarBeesSubtitle = toolbarBeesSubtitle;
    this.toolbarBeesTitle = toolbarBeesTitle;
    this.toolbarBeesTruck = toolbarBeesTruck;
    this.toolbarBeesTruckImage = toolbarBeesTruckImage;
    this.toolbarBeesTruckText = toolbarBeesTruckText;
    this.toolbarCheckmarkIcon = toolbarCheckmarkIcon;
    this.toolbarCheckmarkIconImage = toolbarCheckmarkIconImage;
    this.toolbarEditIcon = toolbarEditIcon;
    this.toolbarRioEditIconImage = toolbarRioEditIconImage;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  /**
   * Returns the exact view passed to bind, so callers add this to a parent or hand it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no LayoutParams from the root's layout_*
   * attributes; a caller that attaches the root later must supply its own params.
   */
  @NonNull
  public static ToolbarBeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to create fitting LayoutParams and, when attachToParent is true, as
   * the target of addView; passing true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ToolbarBeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that attaching happens in just one place, the addView call
    // below, and the return value is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_bees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any caller-supplied view, so a
    // layout missing an id fails here at once.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all required ids and whose root is a ConstraintLayout;
   * lookups run in declaration order, so when several ids are missing the error names the first
   * one checked.
   */
  @NonNull
  public static ToolbarBeesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw after
    // the block, without repeating the error code 26 times.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // for example, if toolbar_bees_close_image is absent, id stays at that value and the message
      // names it.
      id = R.id.constraintOptionsToolbar;
      // findChildViewById is generic, so the result is cast to the declared local type; a view of
      // another class under this id causes a ClassCastException instead of a null.
      ConstraintLayout constraintOptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintOptionsToolbar == null) {
        break missingId;
      }

      id = R.id.search_field_extra_space;
      View searchFieldExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldExtraSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_account;
      TextView toolbarBeesAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_close;
      LinearLayout toolbarBeesClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesClose == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_close_image;
      ImageView toolbarBeesCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesCloseImage == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_filter;
      LinearLayout toolbarBeesFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_par_icon;
      LinearLayout toolbarBeesParIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesParIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_par_icon_image;
      ImageView toolbarBeesParIconImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesParIconImage == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_search;
      LinearLayout toolbarBeesSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_search_field;
      TextInputLayout toolbarBeesSearchField = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSearchField == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_search_filter;
      ImageView toolbarBeesSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSearchFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_search_image;
      ImageView toolbarBeesSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSearchImage == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_search_input_edit_text;
      TextInputEditText toolbarBeesSearchInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSearchInputEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_settings;
      LinearLayout toolbarBeesSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_settings_image;
      ImageView toolbarBeesSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSettingsImage == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_settings_text;
      TextView toolbarBeesSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSettingsText == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_subtitle;
      TextView toolbarBeesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_title;
      TextView toolbarBeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_truck;
      LinearLayout toolbarBeesTruck = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesTruck == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_truck_image;
      ImageView toolbarBeesTruckImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesTruckImage == null) {
        break missingId;
      }

      id = R.id.toolbar_bees_truck_text;
      TextView toolbarBeesTruckText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeesTruckText == null) {
        break missingId;
      }

      id = R.id.toolbar_checkmark_icon;
      LinearLayout toolbarCheckmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckmarkIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_checkmark_icon_image;
      ImageView toolbarCheckmarkIconImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckmarkIconImage == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_icon;
      LinearLayout toolbarEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_rio_edit_icon_image;
      ImageView toolbarRioEditIconImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRioEditIconImage == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found, so a layout whose root is not
      // a ConstraintLayout fails with a ClassCastException here.
      return new ToolbarBeesBinding((ConstraintLayout) rootView, constraintOptionsToolbar,
          searchFieldExtraSpace, toolbarBeesAccount, toolbarBeesClose, toolbarBeesCloseImage,
          toolbarBeesFilter, toolbarBeesParIcon, toolbarBeesParIconImage, toolbarBeesSearch,
          toolbarBeesSearchField, toolbarBeesSearchFilter, toolbarBeesSearchImage,
          toolbarBeesSearchInputEditText, toolbarBeesSettings, toolbarBeesSettingsImage,
          toolbarBeesSettingsText, toolbarBeesSubtitle, toolbarBeesTitle, toolbarBeesTruck,
          toolbarBeesTruckImage, toolbarBeesTruckText, toolbarCheckmarkIcon,
          toolbarCheckmarkIconImage, toolbarEditIcon, toolbarRioEditIconImage, toolbarTitleLayout);
    }
    // getResourceName turns the numeric id into a readable "package:id/entry" string, so a missing
    // toolbar_bees_title yields a message ending in "id/toolbar_bees_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails loudly rather than returning null, so callers never need null checks on the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

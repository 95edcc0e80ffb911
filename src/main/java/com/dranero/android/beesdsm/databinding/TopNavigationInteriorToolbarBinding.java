/*
 * Binds the top_navigation_interior_toolbar layout to typed references for its header container,
 * back icon, header text, selector row and three ComposeView hosts. inflate creates the tree and
 * passes it to bind, which looks up nine required children in order and throws on the first
 * missing one. The interiorToolbarRoot field comes from the root itself rather than from a lookup,
 * so it and getRoot return the same object. The binding only holds references: it sets no
 * composable content and adds no listeners.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopNavigationInteriorToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A ComposeView host; this binding gives callers the reference but sets no content on it.
   */
  @NonNull
  public final ComposeView headerCustomView;

  @NonNull
  public final ComposeView interiorSearch;

  @NonNull
  public final FrameLayout interiorToolbarBackIcon;

  @NonNull
  public final TextView interiorToolbarHeader;

  @NonNull
  public final ComposeView interiorToolbarMenu;

  /**
   * Set from the root passed to bind, not from an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout interiorToolbarRoot;

  @NonNull
  public final LinearLayout interiorToolbarSelectorContainer;

  @NonNull
  public final FrameLayout interiorToolbarSelectorIcon;

  @NonNull
  public final TextView interiorToolbarSelectorText;

  /**
   * Three parameters are ComposeView and two are LinearLayout, FrameLayout or TextView, so the
   * positional order in bind's call must match this list exactly or views would be swapped without
   * a compile error.
   */
  private TopNavigationInteriorToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull ComposeView headerCustomView,
      @NonNull ComposeView interiorSearch, @NonNull FrameLayout interiorToolbarBackIcon,
      @NonNull TextView interiorToolbarHeader, @NonNull ComposeView interiorToolbarMenu,
      @NonNull ConstraintLayout interiorToolbarRoot,
      @NonNull LinearLayout interiorToolbarSelectorContainer,
      @NonNull FrameLayout interiorToolbarSelectorIcon, @NonNull TextView interiorToolbarSelectorText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerCustomView = headerCustomView;
    this.interiorSearch = interiorSearch;
    this.interiorToolbarBackIcon = interiorToolbarBackIcon;
    this.interiorToolbarHeader = interiorToolbarHeader;
    this.interiorToolbarMenu = interiorToolbarMenu;
    this.interiorToolbarRoot = interiorToolbarRoot;
    this.interiorToolbarSelectorContainer = interiorToolbarSelectorContainer;
    this.interiorToolbarSelectorIcon = interiorToolbarSelectorIcon;
    this.interiorToolbarSelectorText = interiorToolbarSelectorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationInteriorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams until the caller
    // attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationInteriorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the single addView below is the only attach step; it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_navigation_interior_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavigationInteriorToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was not found;
      // for example, a missing interior_search leaves id at that entry.
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerCustomView;
      // This id is written in camelCase in the layout, unlike the snake_case ids around it, so
      // renaming either side breaks the lookup.
      ComposeView headerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (headerCustomView == null) {
        break missingId;
      }

      id = R.id.interior_search;
      ComposeView interiorSearch = ViewBindings.findChildViewById(rootView, id);
      if (interiorSearch == null) {
        break missingId;
      }

      id = R.id.interior_toolbar_back_icon;
      FrameLayout interiorToolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolbarBackIcon == null) {
        break missingId;
      }

      id = R.id.interior_toolbar_header;
      TextView interiorToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolbarHeader == null) {
        break missingId;
      }

      id = R.id.interior_toolbar_menu;
      ComposeView interiorToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolbarMenu == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up by id; a root that is not a
      // ConstraintLayout throws a ClassCastException here, before the remaining three lookups run.
      ConstraintLayout interiorToolbarRoot = (ConstraintLayout) rootView;

      id = R.id.interior_toolbar_selector_container;
      LinearLayout interiorToolbarSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolbarSelectorContainer == null) {
        break missingId;
      }

      id = R.id.interior_toolbar_selector_icon;
      FrameLayout interiorToolbarSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolbarSelectorIcon == null) {
        break missingId;
      }

      id = R.id.interior_toolbar_selector_text;
      TextView interiorToolbarSelectorText = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolbarSelectorText == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts yield the same
      // object passed in as rootView.
      return new TopNavigationInteriorToolbarBinding((ConstraintLayout) rootView, headerContainer,
          headerCustomView, interiorSearch, interiorToolbarBackIcon, interiorToolbarHeader,
          interiorToolbarMenu, interiorToolbarRoot, interiorToolbarSelectorContainer,
          interiorToolbarSelectorIcon, interiorToolbarSelectorText);
    }
    // Turns the failed numeric id into a "package:id/entry" name so the thrown message points to
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

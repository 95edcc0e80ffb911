/*
 * Binds the top_navigation_layout layout, whose root is a CoordinatorLayout, to typed references
 * for its app bar, collapsing toolbar, Toolbar, an extension FrameLayout and three ComposeView
 * hosts. inflate creates the tree and passes it to bind; bind either finds all seven required
 * children and builds an immutable instance, or throws naming the first missing id.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dranero.android.beesdsm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopNavigationLayoutBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, not a ConstraintLayout as in the other toolbar bindings, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout internalExtensionView;

  /**
   * Three of the fields (this and the two that follow) are ComposeView hosts; the binding only
   * exposes them and sets no content.
   */
  @NonNull
  public final ComposeView internalImageView;

  @NonNull
  public final ComposeView internalView;

  @NonNull
  public final ComposeView mainView;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private TopNavigationLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout internalExtensionView, @NonNull ComposeView internalImageView,
      @NonNull ComposeView internalView, @NonNull ComposeView mainView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.internalExtensionView = internalExtensionView;
    this.internalImageView = internalImageView;
    this.internalView = internalView;
    this.mainView = mainView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its XML attributes until a caller
    // attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.top_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavigationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id on the first view found missing;
      // for example, a layout lacking collapsingToolbar stops here with that id.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.internalExtensionView;
      FrameLayout internalExtensionView = ViewBindings.findChildViewById(rootView, id);
      if (internalExtensionView == null) {
        break missingId;
      }

      id = R.id.internalImageView;
      ComposeView internalImageView = ViewBindings.findChildViewById(rootView, id);
      if (internalImageView == null) {
        break missingId;
      }

      id = R.id.internalView;
      ComposeView internalView = ViewBindings.findChildViewById(rootView, id);
      if (internalView == null) {
        break missingId;
      }

      id = R.id.mainView;
      ComposeView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root of any class other than
      // CoordinatorLayout throws a ClassCastException here.
      return new TopNavigationLayoutBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, internalExtensionView, internalImageView, internalView, mainView,
          toolbar);
    }
    // Builds the error text from the failed id's resource name, so the NullPointerException
    // message identifies the missing view as "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

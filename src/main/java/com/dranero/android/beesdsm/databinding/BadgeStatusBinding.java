/*
 * Holds typed references to the badge layout's root and its two children. inflate creates the
 * layout and hands the root to bind, which finds each child by id and returns the binding only
 * when both are present.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.badge_status: the rounded badge and its text. Both children are
 * required; bind names the first one missing.
 */
public final class BadgeStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badgeContent;

  @NonNull
  public final TextView badgeTextView;

  private BadgeStatusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badgeContent,
      @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.badgeContent = badgeContent;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own view, not the parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.badge_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of this block tells the error which
    // view was missing.
    missingId: {
      id = R.id.badgeContent;
      FrameLayout badgeContent = ViewBindings.findChildViewById(rootView, id);
      if (badgeContent == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails on this cast.
      return new BadgeStatusBinding((FrameLayout) rootView, badgeContent, badgeTextView);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

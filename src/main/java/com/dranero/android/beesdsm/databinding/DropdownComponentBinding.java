/*
 * Gives code typed access to the eight child views of the dropdown component. inflate builds the
 * layout and hands its root to bind. bind searches beneath the root for each id in field order and
 * returns a holder only when all eight are found; otherwise it throws, naming the first one
 * absent. The holder keeps the root, a LinearLayout, for getRoot.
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

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.dropdown_component: the label, the dropdown box with its left icon,
 * text and right icon, the error icon and message, and the hint. All are required; bind names the
 * first one missing.
 */
public final class DropdownComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout dropdownComponent;

  @NonNull
  public final FrameLayout iconLeft;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout iconRight;

  @NonNull
  public final FrameLayout iconError;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView hintTextView;

  private DropdownComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelTextView,
      @NonNull LinearLayout dropdownComponent,
      @NonNull FrameLayout iconLeft,
      @NonNull TextView textView,
      @NonNull FrameLayout iconRight,
      @NonNull FrameLayout iconError,
      @NonNull TextView errorMessage,
      @NonNull TextView hintTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.dropdownComponent = dropdownComponent;
    this.iconLeft = iconLeft;
    this.textView = textView;
    this.iconRight = iconRight;
    this.iconError = iconError;
    this.errorMessage = errorMessage;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. The layout is attached
    // separately below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dropdown_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then searches, so a break out of this labelled block leaves id
    // naming the view that was not found, and the code after the block reports it. For example, if
    // iconRight is missing, id is R.id.iconRight, and the later lookups for iconError,
    // errorMessage and hintTextView are never made.
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.dropdownComponent;
      LinearLayout dropdownComponent = ViewBindings.findChildViewById(rootView, id);
      if (dropdownComponent == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      FrameLayout iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.iconRight;
      FrameLayout iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconError;
      FrameLayout iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even when all eight children exist.
      return new DropdownComponentBinding((LinearLayout) rootView, labelTextView, dropdownComponent, iconLeft, textView, iconRight, iconError, errorMessage, hintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field, so every field of a returned holder is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

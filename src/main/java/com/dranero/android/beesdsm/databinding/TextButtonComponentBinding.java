/*
 * Gives typed access to the text button's leading icon holder, text and trailing icon holder.
 * Either inflate overload builds the layout and passes its root to bind. bind searches for the
 * three ids in order and returns a holder, or throws naming the first one absent. The root must be
 * a ConstraintLayout, because bind casts it.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.text_button_component: the leading icon holder, the text and the
 * trailing icon holder. All are required; bind names the first one missing.
 */
public final class TextButtonComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leadingIcon;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final FrameLayout trailingIcon;

  private TextButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leadingIcon,
      @NonNull AppCompatTextView textView,
      @NonNull FrameLayout trailingIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.textView = textView;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes are ignored until it is
    // added to a parent that gives it its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. addView below attaches
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.text_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leadingIcon;
      FrameLayout leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      FrameLayout trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      return new TextButtonComponentBinding((ConstraintLayout) rootView, leadingIcon, textView, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left over from the failed step names the missing view. For a layout lacking
    // trailingIcon, the message ends with its resource name, a package:id/trailingIcon string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the sheet top bar, whose root is a LinearLayout holding a back arrow, a
 * clear-all link and a title. inflate builds the layout unattached and adds it to the parent only
 * when asked. bind then finds the three children in order and throws, naming the first id it
 * cannot find.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.compose.generic.GenericTextLink;

/**
 * Typed references for R.layout.rewards_bottom_sheet_top_bar_component: the sheet's back arrow, clear-all link and title.
 */
public final class BottomSheetTopBarComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final GenericTextLink clearAllLink;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetTopBarComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView,
      @NonNull GenericTextLink clearAllLink,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.clearAllLink = clearAllLink;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTopBarComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopBarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a non-null parent is still used to make the root's layout
    // params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.rewards_bottom_sheet_top_bar_component, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here, so a true flag needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTopBarComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view not found. The order
    // back arrow, link, title decides which id the error names when several are missing.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.clearAllLink;
      GenericTextLink clearAllLink = ViewBindings.findChildViewById(rootView, id);
      if (clearAllLink == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast expects the root to be the layout's LinearLayout; binding any other kind of view
      // fails here with a ClassCastException.
      return new BottomSheetTopBarComponentBinding((LinearLayout) rootView, backImageView, clearAllLink, titleTextView);
    }
    // getResourceName turns the int id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

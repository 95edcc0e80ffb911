/*
 * Binds the filter bottom sheet layout, under a LinearLayout root, to its top bar, a
 * FragmentContainerView and an apply button. inflate, with or without a parent, produces the root
 * and hands it to bind. bind looks up the three ids in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.base.custom_views.BottomSheetTopBarComponent;
import com.dranero.android.rewards.compose.components.RewardsButton;

/**
 * Typed references for R.layout.rewards_filter_bottom_sheet: the rewards filter sheet's top bar, its pages' nav host and the apply button.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetTopBarComponent filterTopBar;

  /**
   * A FragmentContainerView; this binding only finds the container and places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView filterNavHost;

  @NonNull
  public final RewardsButton applyButton;

  private FilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTopBarComponent filterTopBar,
      @NonNull FragmentContainerView filterNavHost,
      @NonNull RewardsButton applyButton) {
    this.rootView = rootView;
    this.filterTopBar = filterTopBar;
    this.filterNavHost = filterNavHost;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the sheet's root is built detached and keeps no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: filterTopBar, filterNavHost, applyButton. If only applyButton is
    // missing, the first two pass and the message ends in id/applyButton.
    missingId: {
      id = R.id.filterTopBar;
      BottomSheetTopBarComponent filterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (filterTopBar == null) {
        break missingId;
      }

      id = R.id.filterNavHost;
      FragmentContainerView filterNavHost = ViewBindings.findChildViewById(rootView, id);
      if (filterNavHost == null) {
        break missingId;
      }

      id = R.id.applyButton;
      RewardsButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new FilterBottomSheetBinding((LinearLayout) rootView, filterTopBar, filterNavHost, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a filter list row, a LinearLayout holding a TextView label and a ComposeView badge, to
 * final fields. inflate builds the row, and bind finds both children or throws naming the missing
 * one.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_filter_list_item: a filter of the sheet's list, with the badge of its checked items.
 */
public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterCategoryLabel;

  /**
   * Empty until Compose content is set on it with setContent.
   */
  @NonNull
  public final ComposeView filterBadge;

  private FilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterCategoryLabel,
      @NonNull ComposeView filterBadge) {
    this.rootView = rootView;
    this.filterCategoryLabel = filterCategoryLabel;
    this.filterBadge = filterBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for rows built without a parent; the root then gets no LayoutParams
    // from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups. If filterCategoryLabel is missing, the block stops there with id at
    // R.id.filterCategoryLabel, so filterBadge is never looked up.
    missingId: {
      id = R.id.filterCategoryLabel;
      TextView filterCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryLabel == null) {
        break missingId;
      }

      id = R.id.filterBadge;
      ComposeView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      // Both views were found; throws ClassCastException if the root is not a LinearLayout.
      return new FilterListItemBinding((LinearLayout) rootView, filterCategoryLabel, filterBadge);
    }
    // The message carries the full resource name, ending in id/filterCategoryLabel in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout row holding a Flow helper and two FilterSortButton views. inflate
 * builds the row and calls bind, which requires all three ids and throws with the first missing
 * one's resource name.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.base.custom_views.FilterSortButton;

/**
 * Typed references for R.layout.rewards_filter_sort_button_layout: a rewards list's filter and sort buttons in a row.
 */
public final class FilterSortButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper, not a container: it arranges the views it references while
   * they stay direct children of the root.
   */
  @NonNull
  public final Flow buttonsFlow;

  /**
   * filterButton and sortButton share a type, so only their ids tell them apart.
   */
  @NonNull
  public final FilterSortButton filterButton;

  @NonNull
  public final FilterSortButton sortButton;

  private FilterSortButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow buttonsFlow,
      @NonNull FilterSortButton filterButton,
      @NonNull FilterSortButton sortButton) {
    this.rootView = rootView;
    this.buttonsFlow = buttonsFlow;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_filter_sort_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSortButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Flow is looked up first, so a layout missing it reports id/buttonsFlow even if a button is
    // also missing.
    missingId: {
      id = R.id.buttonsFlow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.filterButton;
      FilterSortButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      FilterSortButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which a Flow also needs in order to work.
      return new FilterSortButtonLayoutBinding((ConstraintLayout) rootView, buttonsFlow, filterButton, sortButton);
    }
    // id is the id of the view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

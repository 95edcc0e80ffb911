/*
 * Gives typed access to the replacements sheet: the recycler list, the empty-state block and the
 * button row. bind looks up each one by ID under the given root. The empty-state view is an
 * included layout, so once it is found it is handed to that layout's own binding class, and the
 * nested binding is stored instead of the raw view. A missing ID aborts with a
 * NullPointerException naming it.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;
import com.dranero.android.beerrecommender.ui.components.OOSReplacementButtons;

/**
 * Typed references for R.layout.recommender_popup_oos_replacement: the replacements sheet (list, empty state, previous/next and add buttons).
 */
public final class RecommenderPopupOosReplacementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recommendationList;

  /**
   * A nested binding, not a view, built in bind from the view that carries the
   * oosReplacementEmptyList ID.
   */
  @NonNull
  public final RecommenderOosReplacementEmptyListBinding oosReplacementEmptyList;

  @NonNull
  public final OOSReplacementButtons oosReplacementButtons;

  private RecommenderPopupOosReplacementBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recommendationList, @NonNull RecommenderOosReplacementEmptyListBinding oosReplacementEmptyList, @NonNull OOSReplacementButtons oosReplacementButtons) {
    this.rootView = rootView;
    this.recommendationList = recommendationList;
    this.oosReplacementEmptyList = oosReplacementEmptyList;
    this.oosReplacementButtons = oosReplacementButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderPopupOosReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderPopupOosReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's root for bind; a true attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recommender_popup_oos_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderPopupOosReplacementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommendationList;
      RecyclerView recommendationList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationList == null) {
        break missingId;
      }

      id = R.id.oosReplacementEmptyList;
      // The included block is first found as a plain View, so a missing include is reported here
      // with its own ID before the nested binding is attempted.
      View oosReplacementEmptyListView = ViewBindings.findChildViewById(rootView, id);
      if (oosReplacementEmptyListView == null) {
        break missingId;
      }
      RecommenderOosReplacementEmptyListBinding oosReplacementEmptyList = RecommenderOosReplacementEmptyListBinding.bind(oosReplacementEmptyListView);

      // The lookup order is list, empty state, then buttons, so when several views are missing the
      // message names the earliest one in that order.
      id = R.id.oos_replacement_buttons;
      OOSReplacementButtons oosReplacementButtons = ViewBindings.findChildViewById(rootView, id);
      if (oosReplacementButtons == null) {
        break missingId;
      }

      return new RecommenderPopupOosReplacementBinding((FrameLayout) rootView, recommendationList, oosReplacementEmptyList, oosReplacementButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

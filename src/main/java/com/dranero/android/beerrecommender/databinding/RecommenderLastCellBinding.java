/*
 * Exposes the last cell's two text views as typed fields over a LinearLayout root. Both inflate
 * overloads funnel into bind, which resolves the subtitle and then the entire-order link, and
 * throws on the first that is absent. Nothing else is stored, so the binding is only a set of view
 * references.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.recommender_last_cell: the classic carousel's last page, its text and the link to the entire order.
 */
public final class RecommenderLastCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastCardSubtitle;

  @NonNull
  public final TextView beerRecommenderViewEntireOrder;

  private RecommenderLastCellBinding(@NonNull LinearLayout rootView, @NonNull TextView lastCardSubtitle, @NonNull TextView beerRecommenderViewEntireOrder) {
    this.rootView = rootView;
    this.lastCardSubtitle = lastCardSubtitle;
    this.beerRecommenderViewEntireOrder = beerRecommenderViewEntireOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderLastCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderLastCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given; attaching happens only through the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recommender_last_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderLastCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is checked first, so if both views are absent the error names
      // lastCardSubtitle.
      id = R.id.lastCardSubtitle;
      TextView lastCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lastCardSubtitle == null) {
        break missingId;
      }

      id = R.id.beerRecommenderViewEntireOrder;
      TextView beerRecommenderViewEntireOrder = ViewBindings.findChildViewById(rootView, id);
      if (beerRecommenderViewEntireOrder == null) {
        break missingId;
      }

      return new RecommenderLastCellBinding((LinearLayout) rootView, lastCardSubtitle, beerRecommenderViewEntireOrder);
    }
    // Only a break reaches this point, and id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beerrecommender.R;
import com.dranero.android.beerrecommender.components.PriceComponent;

/**
 * Typed references for R.layout.recommender_cell, a recommendation card of the classic views.
 */
public final class RecommenderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceComponent priceComponent;

  private RecommenderCellBinding(@NonNull LinearLayout rootView,
      @NonNull PriceComponent priceComponent) {
    this.rootView = rootView;
    this.priceComponent = priceComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommender_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.priceComponent;
      PriceComponent priceComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceComponent == null) {
        break missingId;
      }

      return new RecommenderCellBinding((LinearLayout) rootView, priceComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

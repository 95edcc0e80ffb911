/*
 * Gathers the list screen's recycler, search message, loading indicator and sort and filter bar
 * into one object over a FrameLayout root. The ways in are the three-argument inflate, or bind on
 * an existing root. bind finds the four children in order and throws on the first absent id, so a
 * partly built binding is never returned. The references are final, and the binding holds nothing
 * else.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;
import com.dranero.android.shopexcommons.shared_components.ProductSearchMessageLayoutComponent;
import com.dranero.android.shopexcommons.shared_components.ProductsFilterSortComponent;

/**
 * Typed references for R.layout.recommender_fragment_list: the legacy recommender screens' list with the sort and
 * filter bar over it, the search message and the loading indicator.
 */
public final class RecommenderFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recommendationList;

  @NonNull
  public final ProductSearchMessageLayoutComponent productSearchMessageComponent;

  @NonNull
  public final ProgressBar searchLoadingLayout;

  @NonNull
  public final ProductsFilterSortComponent productsFilterSort;

  private RecommenderFragmentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recommendationList,
      @NonNull ProductSearchMessageLayoutComponent productSearchMessageComponent,
      @NonNull ProgressBar searchLoadingLayout, @NonNull ProductsFilterSortComponent productsFilterSort) {
    this.rootView = rootView;
    this.recommendationList = recommendationList;
    this.productSearchMessageComponent = productSearchMessageComponent;
    this.searchLoadingLayout = searchLoadingLayout;
    this.productsFilterSort = productsFilterSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters. The false flag
    // leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recommender_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderFragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommendationList;
      // findChildViewById is generic, so the cast to each field's type happens at this assignment.
      // A child that has the right id but a different view class fails with ClassCastException,
      // not with the missing-id error.
      RecyclerView recommendationList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationList == null) {
        break missingId;
      }

      id = R.id.productSearchMessageComponent;
      ProductSearchMessageLayoutComponent productSearchMessageComponent = ViewBindings.findChildViewById(rootView, id);
      if (productSearchMessageComponent == null) {
        break missingId;
      }

      id = R.id.searchLoadingLayout;
      ProgressBar searchLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingLayout == null) {
        break missingId;
      }

      id = R.id.productsFilterSort;
      ProductsFilterSortComponent productsFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (productsFilterSort == null) {
        break missingId;
      }

      // All four children were found, so every @NonNull field receives a non-null view.
      return new RecommenderFragmentListBinding((FrameLayout) rootView, recommendationList,
          productSearchMessageComponent, searchLoadingLayout, productsFilterSort);
    }
    // This turns the failing id into its resource name. For example, when the loading indicator is
    // absent, the message ends with the app package followed by :id/searchLoadingLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

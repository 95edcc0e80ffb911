/*
 * Wraps the list header layout, which this binding treats as a bare LinearLayout with no child
 * references. bind skips any id lookup: it only null-checks the root and casts it, so the header
 * exposes nothing but getRoot.
 */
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

/**
 * Typed references for R.layout.recommender_list_header: the place of the entire order's sort and filter bar in its list.
 */
public final class RecommenderListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecommenderListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens through the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recommender_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderListHeaderBinding bind(@NonNull View rootView) {
    // This enforces the @NonNull contract at run time, because the annotation alone does not stop
    // a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new RecommenderListHeaderBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the empty replacement list layout as a LinearLayout root with no child references. Both
 * inflate overloads reach bind, which does no id lookup. It null-checks the root and casts it, so
 * getRoot is the only view this binding offers.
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
 * Typed references for R.layout.recommender_oos_replacement_empty_list: shown when an out-of-stock product has no replacements.
 */
public final class RecommenderOosReplacementEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecommenderOosReplacementEmptyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderOosReplacementEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderOosReplacementEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; when attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.recommender_oos_replacement_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderOosReplacementEmptyListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block a null argument at run time, so this check does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new RecommenderOosReplacementEmptyListBinding((LinearLayout) rootView);
  }
}

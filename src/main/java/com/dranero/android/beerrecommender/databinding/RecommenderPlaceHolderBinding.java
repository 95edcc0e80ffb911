/*
 * Wraps the placeholder layout's root FrameLayout and looks up no child views, so the binding
 * holds only that root.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.recommender_place_holder: the grey block shown while the quick order loads.
 */
public final class RecommenderPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecommenderPlaceHolderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false gives the root the parent's layout params while still returning the root
    // itself; addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recommender_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderPlaceHolderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what rejects a null root, because the
    // cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RecommenderPlaceHolderBinding((FrameLayout) rootView);
  }
}

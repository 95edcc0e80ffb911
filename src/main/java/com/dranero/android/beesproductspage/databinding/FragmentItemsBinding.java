/*
 * Gives the product list screen typed references to a paging list, a loading bar, an error panel
 * and its retry button. They are looked up once when the binding is made, so code can toggle them
 * without searching the view tree. inflate builds the views and then runs the same checks as bind.
 * bind tries the ids in the order list, loading, errorView, tryAgainBtn, stops at the first absent
 * one and throws with that id's name.
 */
package com.dranero.android.beesproductspage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesproductspage.R;
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingComponent;

/**
 * Typed references for R.layout.fragment_items: the legacy product list, its loading and its error with retry.
 */
public final class FragmentItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PagingComponent list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final Button tryAgainBtn;

  private FragmentItemsBinding(@NonNull FrameLayout rootView, @NonNull PagingComponent list,
      @NonNull ProgressBar loading, @NonNull LinearLayout errorView, @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.errorView = errorView;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, and whether the root is attached is left to the
    // flag.
    View root = inflater.inflate(R.layout.fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break points at exactly the view that was missing.
    missingId: {
      id = R.id.list;
      PagingComponent list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root must be a FrameLayout.
      return new FragmentItemsBinding((FrameLayout) rootView, list, loading, errorView, tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers see a
    // missing layout child as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

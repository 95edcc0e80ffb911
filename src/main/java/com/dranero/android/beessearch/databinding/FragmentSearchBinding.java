/*
 * Holds typed references to the search layout's field, search button, retry button and result
 * list. `inflate` builds the layout and `bind` resolves the four children by id. A missing child
 * ends `bind` with a NullPointerException that names the missing view's resource name.
 */
package com.dranero.android.beessearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beessearch.R;

/**
 * Typed references for R.layout.fragment_search: the classic search's field, its button, its retry and its results.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button tryAgainBtn;

  @NonNull
  public final RecyclerView results;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull Button searchButton, @NonNull Button tryAgainBtn, @NonNull RecyclerView results) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.tryAgainBtn = tryAgainBtn;
    this.results = results;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only so that it gets the parent's layout params; it is added to the
    // parent only when `attachToParent` is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so the first failed lookup leaves `id` on the missing view.
    // For example, without `tryAgainBtn`, the message names `R.id.tryAgainBtn`'s resource name.
    missingId: {
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      id = R.id.results;
      RecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, searchInput, searchButton, tryAgainBtn, results);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the points history screen's layout: a FrameLayout root holding the transaction
 * RecyclerView, an included empty-state view and a ComposeView for the spinner. bind looks these
 * up in order: list, empty view, spinner. For the empty view it binds the nested children through
 * RewardsTransactionHistoryEmptyViewBinding, so the nested title and description must exist as
 * well. Any missing view ends in a NullPointerException naming its id.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.rewards.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.rewards_transaction_history_fragment: the points history's list,
 * its empty state and the Compose view that draws the spinner.
 */
public final class RewardsTransactionHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView transactionHistoryRecyclerView;

  @NonNull
  public final RewardsTransactionHistoryEmptyViewBinding transactionHistoryEmptyView;

  @NonNull
  public final ComposeView spinner;

  private RewardsTransactionHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transactionHistoryRecyclerView,
      @NonNull RewardsTransactionHistoryEmptyViewBinding transactionHistoryEmptyView,
      @NonNull ComposeView spinner) {
    this.rootView = rootView;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
    this.transactionHistoryEmptyView = transactionHistoryEmptyView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsTransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching with addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.rewards_transaction_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsTransactionHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transactionHistoryRecyclerView;
      RecyclerView transactionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionHistoryEmptyView;
      // Found as a plain View because the included layout's root stands in for it; its own binding
      // is made next.
      View transactionHistoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryEmptyView == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException, naming the nested id, if title or
      // description is missing. That happens before spinner is even looked up.
      RewardsTransactionHistoryEmptyViewBinding transactionHistoryEmptyViewBinding =
          RewardsTransactionHistoryEmptyViewBinding.bind(transactionHistoryEmptyView);

      // Looked up after the nested bind, so a missing spinner is reported only once the empty view
      // is complete.
      id = R.id.spinner;
      ComposeView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new RewardsTransactionHistoryFragmentBinding((FrameLayout) rootView,
          transactionHistoryRecyclerView, transactionHistoryEmptyViewBinding, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

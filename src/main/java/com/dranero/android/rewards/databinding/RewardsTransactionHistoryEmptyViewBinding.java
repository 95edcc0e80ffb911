/*
 * Wraps the points history's empty-state layout in a binding with typed fields: a LinearLayout
 * root with a required title and description TextView. inflate builds the view tree and passes its
 * root to bind. bind looks up the title first and then the description. The first one missing
 * stops the lookup and throws, so a binding only exists when both views are present.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.rewards.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.rewards_transaction_history_empty_view: the points history's
 * empty state, its title and description.
 */
public final class RewardsTransactionHistoryEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private RewardsTransactionHistoryEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsTransactionHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must not be null, or addView fails. The returned
    // binding is the same either way, because the root is added after inflation.
    View root = inflater.inflate(R.layout.rewards_transaction_history_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsTransactionHistoryEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when the title was found; id now tracks this lookup for the error below.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new RewardsTransactionHistoryEmptyViewBinding((LinearLayout) rootView, title, description);
    }
    // Resolves the failed id to its resource name, of the form package:id/name, so the exception
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

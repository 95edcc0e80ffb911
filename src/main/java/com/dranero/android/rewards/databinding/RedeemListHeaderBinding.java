/*
 * Binds the list header's one text view under a parent that the caller supplies, in the same way
 * as the footer binding. inflate attaches the layout's views to that parent, bind looks the header
 * text view up among the parent's descendants, and getRoot returns the parent.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_redeem_list_header: the redeem list's header, the account's points.
 */
public final class RedeemListHeaderBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView headerTextView;

  private RedeemListHeaderBinding(@NonNull ViewGroup rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected before inflating, since the views need a parent to be attached to and bound
    // from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rewards_redeem_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static RedeemListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      return new RedeemListHeaderBinding((ViewGroup) rootView, headerTextView);
    }
    // This is reached only through the break. getResourceName turns the numeric id into its full
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

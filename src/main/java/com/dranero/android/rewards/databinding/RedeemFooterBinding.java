/*
 * Binds the footer's one text view under a parent that the caller supplies. inflate adds the
 * layout's views directly to that parent and then binds against it, so getRoot returns the
 * caller's parent. bind throws with the missing view's resource name when the text view is absent.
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
 * Typed references for R.layout.rewards_redeem_footer: the redeem list's footer, the points its chosen rewards cost of those the account has.
 */
public final class RedeemFooterBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView pointsTextView;

  private RedeemFooterBinding(@NonNull ViewGroup rootView,
      @NonNull TextView pointsTextView) {
    this.rootView = rootView;
    this.pointsTextView = pointsTextView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views and returns the parent,
    // which is why bind receives parent itself.
    inflater.inflate(R.layout.rewards_redeem_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static RedeemFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when the lookup returns null, the break carries the
    // failing id to the error message below.
    missingId: {
      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      return new RedeemFooterBinding((ViewGroup) rootView, pointsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

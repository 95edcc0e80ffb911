/*
 * Holds the redeem list layout's nine views below a LinearLayout root. The no-parent inflate
 * delegates to the three-argument one, which inflates detached, optionally attaches to a parent
 * and always finishes in bind. bind checks the ids in a fixed order. It either returns a binding
 * whose every field is non-null or throws a NullPointerException naming the first absent id.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.base.custom_views.FilterSortButtonLayout;
import com.dranero.android.rewards.ui.redeem.RedeemFooterComponent;
import com.dranero.android.rewards.ui.redeem.RedeemListHeaderComponent;

/**
 * Typed references for R.layout.rewards_club_b_redeem_list_fragment: the redeem list: the points header, the filter and sort buttons, the redeemables, the empty states, the spinner and the footer of the points chosen.
 */
public final class RewardsClubBRedeemListFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type throws ClassCastException
   * after all the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MotionLayout redeemMotionLayout;

  /**
   * This is a custom header view type. The lookup assigns to it without a type check, so a view of
   * another class under R.id.redeemHeader throws ClassCastException.
   */
  @NonNull
  public final RedeemListHeaderComponent redeemHeader;

  @NonNull
  public final FilterSortButtonLayout redeemFilterSortContainer;

  @NonNull
  public final RecyclerView redeemList;

  /**
   * bind requires both empty states, this one and legacyRedeemEmptyState, so the layout must
   * contain each.
   */
  @NonNull
  public final ComposeView redeemEmptyStateCompose;

  @NonNull
  public final TextView legacyRedeemEmptyState;

  @NonNull
  public final ComposeView redeemLoadingCompose;

  /**
   * The same holds for the footer: this view and redeemFooterComponentCompose must both be
   * present.
   */
  @NonNull
  public final RedeemFooterComponent redeemFooterComponent;

  @NonNull
  public final ComposeView redeemFooterComponentCompose;

  private RewardsClubBRedeemListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MotionLayout redeemMotionLayout,
      @NonNull RedeemListHeaderComponent redeemHeader,
      @NonNull FilterSortButtonLayout redeemFilterSortContainer,
      @NonNull RecyclerView redeemList,
      @NonNull ComposeView redeemEmptyStateCompose,
      @NonNull TextView legacyRedeemEmptyState,
      @NonNull ComposeView redeemLoadingCompose,
      @NonNull RedeemFooterComponent redeemFooterComponent,
      @NonNull ComposeView redeemFooterComponentCompose) {
    this.rootView = rootView;
    this.redeemMotionLayout = redeemMotionLayout;
    this.redeemHeader = redeemHeader;
    this.redeemFilterSortContainer = redeemFilterSortContainer;
    this.redeemList = redeemList;
    this.redeemEmptyStateCompose = redeemEmptyStateCompose;
    this.legacyRedeemEmptyState = legacyRedeemEmptyState;
    this.redeemLoadingCompose = redeemLoadingCompose;
    this.redeemFooterComponent = redeemFooterComponent;
    this.redeemFooterComponentCompose = redeemFooterComponentCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsClubBRedeemListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsClubBRedeemListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only takes layout parameters from parent. addView
    // below does the attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rewards_club_b_redeem_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsClubBRedeemListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if redeemMotionLayout through redeemList are found but redeemEmptyStateCompose is
    // absent, the fifth lookup breaks with id equal to R.id.redeemEmptyStateCompose. That name is
    // what the exception reports.
    missingId: {
      id = R.id.redeemMotionLayout;
      MotionLayout redeemMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemMotionLayout == null) {
        break missingId;
      }

      id = R.id.redeemHeader;
      RedeemListHeaderComponent redeemHeader = ViewBindings.findChildViewById(rootView, id);
      if (redeemHeader == null) {
        break missingId;
      }

      id = R.id.redeemFilterSortContainer;
      FilterSortButtonLayout redeemFilterSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (redeemFilterSortContainer == null) {
        break missingId;
      }

      id = R.id.redeemList;
      RecyclerView redeemList = ViewBindings.findChildViewById(rootView, id);
      if (redeemList == null) {
        break missingId;
      }

      id = R.id.redeemEmptyStateCompose;
      ComposeView redeemEmptyStateCompose = ViewBindings.findChildViewById(rootView, id);
      if (redeemEmptyStateCompose == null) {
        break missingId;
      }

      id = R.id.legacyRedeemEmptyState;
      TextView legacyRedeemEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (legacyRedeemEmptyState == null) {
        break missingId;
      }

      id = R.id.redeemLoadingCompose;
      ComposeView redeemLoadingCompose = ViewBindings.findChildViewById(rootView, id);
      if (redeemLoadingCompose == null) {
        break missingId;
      }

      id = R.id.redeemFooterComponent;
      // Like the header, the footer lookup relies on the assigned type. Only a
      // RedeemFooterComponent, or a subclass of it, passes without a ClassCastException.
      RedeemFooterComponent redeemFooterComponent = ViewBindings.findChildViewById(rootView, id);
      if (redeemFooterComponent == null) {
        break missingId;
      }

      id = R.id.redeemFooterComponentCompose;
      ComposeView redeemFooterComponentCompose = ViewBindings.findChildViewById(rootView, id);
      if (redeemFooterComponentCompose == null) {
        break missingId;
      }

      return new RewardsClubBRedeemListFragmentBinding((LinearLayout) rootView, redeemMotionLayout, redeemHeader, redeemFilterSortContainer, redeemList, redeemEmptyStateCompose, legacyRedeemEmptyState, redeemLoadingCompose, redeemFooterComponent, redeemFooterComponentCompose);
    }
    // getResourceName gives the full name of the failing id for the message, so no partly filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

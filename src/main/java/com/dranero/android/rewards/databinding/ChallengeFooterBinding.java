/*
 * Binds the challenge footer layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the views and calls bind, which checks every required id in order and builds the binding
 * only if none is missing. Otherwise it throws a NullPointerException with the missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.compose.components.RewardsButton;
import com.dranero.android.rewards.ui.challenges.ChallengeStatusInfoComponent;

/**
 * Typed references for R.layout.rewards_challenge_footer: a challenge's footer: its status, the quantity it needs and its action buttons.
 */
public final class ChallengeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final ChallengeStatusInfoComponent statusInfoComponent;

  /**
   * A ComposeView, which shows nothing until Compose content is set on it with setContent.
   */
  @NonNull
  public final ComposeView quantityRequiredLabel;

  /**
   * challengeButton and challengeAddAllProductsButton share the RewardsButton type, so only the id
   * tells them apart; swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final RewardsButton challengeButton;

  @NonNull
  public final RewardsButton challengeAddAllProductsButton;

  private ChallengeFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footerTitle,
      @NonNull ChallengeStatusInfoComponent statusInfoComponent,
      @NonNull ComposeView quantityRequiredLabel,
      @NonNull RewardsButton challengeButton,
      @NonNull RewardsButton challengeAddAllProductsButton) {
    this.rootView = rootView;
    this.footerTitle = footerTitle;
    this.statusInfoComponent = statusInfoComponent;
    this.quantityRequiredLabel = quantityRequiredLabel;
    this.challengeButton = challengeButton;
    this.challengeAddAllProductsButton = challengeAddAllProductsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's LayoutParams without
    // adding it; a null parent drops the root's layout_ attributes from the XML.
    View root = inflater.inflate(R.layout.rewards_challenge_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: footerTitle, statusInfoComponent, quantityRequiredLabel, then
    // the two buttons. The first null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.statusInfoComponent;
      ChallengeStatusInfoComponent statusInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoComponent == null) {
        break missingId;
      }

      id = R.id.quantityRequiredLabel;
      ComposeView quantityRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityRequiredLabel == null) {
        break missingId;
      }

      id = R.id.challengeButton;
      RewardsButton challengeButton = ViewBindings.findChildViewById(rootView, id);
      if (challengeButton == null) {
        break missingId;
      }

      id = R.id.challengeAddAllProductsButton;
      RewardsButton challengeAddAllProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (challengeAddAllProductsButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's return type.
      return new ChallengeFooterBinding((LinearLayout) rootView, footerTitle, statusInfoComponent, quantityRequiredLabel, challengeButton, challengeAddAllProductsButton);
    }
    // Only reached by a break, so id is the id that failed; for a missing challengeButton the
    // message ends in id/challengeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the challenge details layout: ten direct views plus two included layouts that get their
 * own bindings. bind walks the ids in order. For the image placeholder and the photo sample
 * container, it finds the included view and then delegates to that layout's bind, which checks its
 * own children. The resulting object holds the nested bindings rather than their root views, so
 * callers reach the placeholder label or the sample images through them.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.ui.challenges.ChallengeFooterComponent;
import com.dranero.android.rewards.ui.challenges.ChallengePillsComponent;

/**
 * Typed references for R.layout.rewards_club_b_challenge_details_fragment: a challenge's details: image (or placeholder), photo samples, pills, title, description, products, the footer (view or Compose), the alert and the spinner.
 */
public final class RewardsClubBChallengeDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView challengeDetailsLayout;

  @NonNull
  public final ImageView challengeImage;

  /**
   * A nested binding over the included placeholder. Its getRoot is the view found under
   * R.id.challengeCardImagePlaceholder, and its label is reached as
   * challengeCardImagePlaceholder.label.
   */
  @NonNull
  public final RewardsChallengeDetailsImagePlaceholderBinding challengeCardImagePlaceholder;

  /**
   * Also a nested binding: the good and bad sample images are reached through it, not as fields of
   * this class.
   */
  @NonNull
  public final RewardsClubBPhotoChallengeContainerBinding rewardsClubBPhotoChallengeContainer;

  @NonNull
  public final ChallengePillsComponent challengeHeader;

  @NonNull
  public final TextView challengeTitle;

  @NonNull
  public final TextView challengeDescription;

  @NonNull
  public final ComposeView productListComposeView;

  /**
   * bind requires both footerComponent and footerComponentComposeView, so the layout must contain
   * both footer views.
   */
  @NonNull
  public final ChallengeFooterComponent footerComponent;

  @NonNull
  public final ComposeView footerComponentComposeView;

  @NonNull
  public final ComposeView challengeDetailsAlert;

  @NonNull
  public final ComposeView loadingComposeView;

  private RewardsClubBChallengeDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView challengeDetailsLayout,
      @NonNull ImageView challengeImage,
      @NonNull RewardsChallengeDetailsImagePlaceholderBinding challengeCardImagePlaceholder,
      @NonNull RewardsClubBPhotoChallengeContainerBinding rewardsClubBPhotoChallengeContainer,
      @NonNull ChallengePillsComponent challengeHeader,
      @NonNull TextView challengeTitle,
      @NonNull TextView challengeDescription,
      @NonNull ComposeView productListComposeView,
      @NonNull ChallengeFooterComponent footerComponent,
      @NonNull ComposeView footerComponentComposeView,
      @NonNull ComposeView challengeDetailsAlert,
      @NonNull ComposeView loadingComposeView) {
    this.rootView = rootView;
    this.challengeDetailsLayout = challengeDetailsLayout;
    this.challengeImage = challengeImage;
    this.challengeCardImagePlaceholder = challengeCardImagePlaceholder;
    this.rewardsClubBPhotoChallengeContainer = rewardsClubBPhotoChallengeContainer;
    this.challengeHeader = challengeHeader;
    this.challengeTitle = challengeTitle;
    this.challengeDescription = challengeDescription;
    this.productListComposeView = productListComposeView;
    this.footerComponent = footerComponent;
    this.footerComponentComposeView = footerComponentComposeView;
    this.challengeDetailsAlert = challengeDetailsAlert;
    this.loadingComposeView = loadingComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsClubBChallengeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout parameters. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rewards_club_b_challenge_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsClubBChallengeDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first, so the first absent view decides
      // the message.
      id = R.id.challengeDetailsLayout;
      ScrollView challengeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.challengeImage;
      ImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.challengeCardImagePlaceholder;
      // This is typed as View because only the included root is needed here. Its class is checked
      // later by the nested bind's FrameLayout cast.
      View challengeCardImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImagePlaceholder == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked. If the placeholder's label is
      // missing, the nested NullPointerException names R.id.label and propagates out of this
      // method; the break and the error code below are not involved.
      RewardsChallengeDetailsImagePlaceholderBinding challengeCardImagePlaceholderBinding = RewardsChallengeDetailsImagePlaceholderBinding.bind(challengeCardImagePlaceholder);

      id = R.id.rewardsClubBPhotoChallengeContainer;
      View rewardsClubBPhotoChallengeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsClubBPhotoChallengeContainer == null) {
        break missingId;
      }
      // Same delegation: a missing sample container or sample image inside the included layout
      // throws from the nested bind, naming that inner id. Both included layouts need FrameLayout
      // roots, or the nested casts fail.
      RewardsClubBPhotoChallengeContainerBinding rewardsClubBPhotoChallengeContainerBinding = RewardsClubBPhotoChallengeContainerBinding.bind(rewardsClubBPhotoChallengeContainer);

      id = R.id.challengeHeader;
      ChallengePillsComponent challengeHeader = ViewBindings.findChildViewById(rootView, id);
      if (challengeHeader == null) {
        break missingId;
      }

      id = R.id.challengeTitle;
      TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.challengeDescription;
      TextView challengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.productListComposeView;
      ComposeView productListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (productListComposeView == null) {
        break missingId;
      }

      id = R.id.footerComponent;
      ChallengeFooterComponent footerComponent = ViewBindings.findChildViewById(rootView, id);
      if (footerComponent == null) {
        break missingId;
      }

      id = R.id.footerComponentComposeView;
      ComposeView footerComponentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (footerComponentComposeView == null) {
        break missingId;
      }

      id = R.id.challengeDetailsAlert;
      ComposeView challengeDetailsAlert = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailsAlert == null) {
        break missingId;
      }

      id = R.id.loadingComposeView;
      ComposeView loadingComposeView = ViewBindings.findChildViewById(rootView, id);
      if (loadingComposeView == null) {
        break missingId;
      }

      // Reached only after every lookup and both nested binds succeed; the outer root must also be
      // a FrameLayout.
      return new RewardsClubBChallengeDetailsFragmentBinding((FrameLayout) rootView, challengeDetailsLayout, challengeImage, challengeCardImagePlaceholderBinding, rewardsClubBPhotoChallengeContainerBinding, challengeHeader, challengeTitle, challengeDescription, productListComposeView, footerComponent, footerComponentComposeView, challengeDetailsAlert, loadingComposeView);
    }
    // Example: if everything up to productListComposeView is found but footerComponent is absent,
    // id holds R.id.footerComponent here, and the message is built from its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

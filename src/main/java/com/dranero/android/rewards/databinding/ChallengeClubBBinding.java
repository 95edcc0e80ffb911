/*
 * Finds the challenge card's views once and keeps them in final fields. inflate builds the layout
 * and passes its root to bind. bind looks up each required child in a fixed order and either calls
 * the private constructor or throws, naming the first id it could not find.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;
import com.dranero.android.rewards.ui.challenges.ChallengePillsComponent;
import com.dranero.android.rewards.ui.challenges.ChallengeStatusInfoComponent;

/**
 * Typed references for R.layout.rewards_challenge_club_b: a challenge card of a list: image (or its placeholder), title, pills and footer.
 */
public final class ChallengeClubBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout challengeCardLayout;

  @NonNull
  public final ImageView challengeCardImage;

  /**
   * Holds the stub, not what it inflates to: an inflated ViewStub leaves the hierarchy, so bind
   * must run before the stub is inflated or this lookup fails.
   */
  @NonNull
  public final ViewStub challengeCardImagePlaceholder;

  @NonNull
  public final TextView challengeCardTitle;

  @NonNull
  public final ChallengePillsComponent challengePillsComponent;

  @NonNull
  public final ChallengeStatusInfoComponent challengeFooterComponent;

  private ChallengeClubBBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout challengeCardLayout,
      @NonNull ImageView challengeCardImage,
      @NonNull ViewStub challengeCardImagePlaceholder,
      @NonNull TextView challengeCardTitle,
      @NonNull ChallengePillsComponent challengePillsComponent,
      @NonNull ChallengeStatusInfoComponent challengeFooterComponent) {
    this.rootView = rootView;
    this.challengeCardLayout = challengeCardLayout;
    this.challengeCardImage = challengeCardImage;
    this.challengeCardImagePlaceholder = challengeCardImagePlaceholder;
    this.challengeCardTitle = challengeCardTitle;
    this.challengePillsComponent = challengePillsComponent;
    this.challengeFooterComponent = challengeFooterComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeClubBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams for the root, and the root is
    // added by hand below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rewards_challenge_club_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeClubBBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the error path. id keeps the last id tried, so
    // the error names the first view not found. Example: if challengeCardLayout is found but
    // challengeCardImage is not, id is left at R.id.challengeCardImage.
    missingId: {
      id = R.id.challengeCardLayout;
      ConstraintLayout challengeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardLayout == null) {
        break missingId;
      }

      id = R.id.challengeCardImage;
      ImageView challengeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImage == null) {
        break missingId;
      }

      id = R.id.challengeCardImagePlaceholder;
      ViewStub challengeCardImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.challengeCardTitle;
      TextView challengeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardTitle == null) {
        break missingId;
      }

      id = R.id.challengePillsComponent;
      ChallengePillsComponent challengePillsComponent = ViewBindings.findChildViewById(rootView, id);
      if (challengePillsComponent == null) {
        break missingId;
      }

      id = R.id.challengeFooterComponent;
      ChallengeStatusInfoComponent challengeFooterComponent = ViewBindings.findChildViewById(rootView, id);
      if (challengeFooterComponent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ChallengeClubBBinding((FrameLayout) rootView, challengeCardLayout, challengeCardImage, challengeCardImagePlaceholder, challengeCardTitle, challengePillsComponent, challengeFooterComponent);
    }
    // getResourceName gives the id's package:type/entry name, which ends in id/challengeCardImage
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo sample layout: a LinearLayout container and two ImageViews for the good and bad
 * samples, under a FrameLayout root. It can be inflated on its own. The challenge details binding
 * also calls its bind on an included view and keeps the result, so changes to these ids or to the
 * root type affect that screen too.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_club_b_photo_challenge_container: a photo challenge's good and bad sample photos.
 */
public final class RewardsClubBPhotoChallengeContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout challengePhotoSampleContainer;

  @NonNull
  public final ImageView goodSampleImage;

  @NonNull
  public final ImageView badSampleImage;

  private RewardsClubBPhotoChallengeContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout challengePhotoSampleContainer,
      @NonNull ImageView goodSampleImage,
      @NonNull ImageView badSampleImage) {
    this.rootView = rootView;
    this.challengePhotoSampleContainer = challengePhotoSampleContainer;
    this.goodSampleImage = goodSampleImage;
    this.badSampleImage = badSampleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsClubBPhotoChallengeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rewards_club_b_photo_challenge_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsClubBPhotoChallengeContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order container, good image, bad image; the first null breaks out with id
      // naming that view.
      id = R.id.challengePhotoSampleContainer;
      LinearLayout challengePhotoSampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengePhotoSampleContainer == null) {
        break missingId;
      }

      id = R.id.goodSampleImage;
      ImageView goodSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (goodSampleImage == null) {
        break missingId;
      }

      id = R.id.badSampleImage;
      ImageView badSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (badSampleImage == null) {
        break missingId;
      }

      // bind does not check that the images sit inside the container, only that all three are
      // descendants of the root.
      return new RewardsClubBPhotoChallengeContainerBinding((FrameLayout) rootView, challengePhotoSampleContainer, goodSampleImage, badSampleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

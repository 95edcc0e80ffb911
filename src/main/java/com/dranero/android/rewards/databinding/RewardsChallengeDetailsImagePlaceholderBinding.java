/*
 * Wraps the image placeholder's root FrameLayout and its label. The single inflate overload takes
 * an explicit parent argument, which may be null. The challenge details binding also calls bind on
 * the included placeholder view, and both paths require the label to exist and the root to be a
 * FrameLayout.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_challenge_details_image_placeholder: the placeholder shown while a challenge's image loads, with its label.
 */
public final class RewardsChallengeDetailsImagePlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  private RewardsChallengeDetailsImagePlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsChallengeDetailsImagePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only lends layout parameters. addView then attaches the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rewards_challenge_details_image_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsChallengeDetailsImagePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when the
      // label was found.
      return new RewardsChallengeDetailsImagePlaceholderBinding((FrameLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

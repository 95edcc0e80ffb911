/*
 * Holds typed references to the seven views the challenge list layout exposes, all below a
 * FrameLayout root. inflate creates the layout detached, optionally adds it to a parent, and hands
 * the root to bind. bind looks the views up in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. A binding is therefore only built when every
 * field is non-null.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Typed references for R.layout.rewards_challenge_list_fragment: a challenge list: its title, the filter and sort buttons, the list, the spinner and the empty states.
 */
public final class RewardsChallengeListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every field below, this is found by id among the root's descendants, so none of these
   * fields can be the root itself.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvChallengesTitle;

  @NonNull
  public final FilterSortButtonLayout challengesFilterSortContainer;

  @NonNull
  public final RecyclerView rvChallengesRecyclerView;

  @NonNull
  public final ComposeView loading;

  /**
   * bind requires both this and legacyEmptyView, so the layout must contain both empty-state
   * views.
   */
  @NonNull
  public final ComposeView clEmptyCompose;

  @NonNull
  public final TextView legacyEmptyView;

  private RewardsChallengeListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MotionLayout motionLayout,
      @NonNull TextView tvChallengesTitle,
      @NonNull FilterSortButtonLayout challengesFilterSortContainer,
      @NonNull RecyclerView rvChallengesRecyclerView,
      @NonNull ComposeView loading,
      @NonNull ComposeView clEmptyCompose,
      @NonNull TextView legacyEmptyView) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.tvChallengesTitle = tvChallengesTitle;
    this.challengesFilterSortContainer = challengesFilterSortContainer;
    this.rvChallengesRecyclerView = rvChallengesRecyclerView;
    this.loading = loading;
    this.clEmptyCompose = clEmptyCompose;
    this.legacyEmptyView = legacyEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsChallengeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters. addView then
    // attaches the root when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.rewards_challenge_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsChallengeListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the last id tried. Example: if motionLayout and tvChallengesTitle are found
    // but challengesFilterSortContainer is not, id is R.id.challengesFilterSortContainer at the
    // break, and the message names that id.
    missingId: {
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tvChallengesTitle;
      TextView tvChallengesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengesTitle == null) {
        break missingId;
      }

      id = R.id.challengesFilterSortContainer;
      // The generic return type is inferred from the variable. A view of another class under this
      // id therefore fails with ClassCastException rather than the missing-view exception.
      FilterSortButtonLayout challengesFilterSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengesFilterSortContainer == null) {
        break missingId;
      }

      id = R.id.rvChallengesRecyclerView;
      RecyclerView rvChallengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      ComposeView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.clEmptyCompose;
      ComposeView clEmptyCompose = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyCompose == null) {
        break missingId;
      }

      id = R.id.legacyEmptyView;
      TextView legacyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (legacyEmptyView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all seven lookups succeed.
      return new RewardsChallengeListFragmentBinding((FrameLayout) rootView, motionLayout, tvChallengesTitle, challengesFilterSortContainer, rvChallengesRecyclerView, loading, clEmptyCompose, legacyEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

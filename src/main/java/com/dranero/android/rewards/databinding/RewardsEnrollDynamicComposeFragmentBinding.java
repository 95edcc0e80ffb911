/*
 * Wraps the enrolment layout's FrameLayout root, exposing it twice, as getRoot and as container,
 * together with the ComposeView found inside it. Either inflate overload ends in bind. bind
 * requires the ComposeView among the root's descendants and otherwise throws with its resource
 * name.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.dranero.android.rewards.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.rewards_enroll_dynamic_compose_fragment: the enrolment page's container and the
 * Compose view that draws it.
 */
public final class RewardsEnrollDynamicComposeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the same object as rootView, because bind sets both from the root.
   */
  @NonNull
  public final FrameLayout container;

  private RewardsEnrollDynamicComposeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsEnrollDynamicComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsEnrollDynamicComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.rewards_enroll_dynamic_compose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsEnrollDynamicComposeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up. findChildViewById searches only descendants, so
      // it could never return the root.
      FrameLayout container = (FrameLayout) rootView;

      return new RewardsEnrollDynamicComposeFragmentBinding((FrameLayout) rootView, composeView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo upload success layout, a FrameLayout root holding one required Done button, to
 * typed fields. Either inflate overload inflates the layout and hands its root to bind. bind looks
 * the button up by id and builds the binding, or throws naming the id it could not find.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dranero.android.rewards.compose.components.RewardsButton;

import com.dranero.android.rewards.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.rewards_photo_upload_success_fragment: the photo upload's success page and its
 * Done button.
 */
public final class RewardsPhotoUploadSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RewardsButton doneButton;

  private RewardsPhotoUploadSuccessFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RewardsButton doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsPhotoUploadSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsPhotoUploadSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from it while
    // still returning the root itself. Attaching is then done by hand, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rewards_photo_upload_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsPhotoUploadSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the lookup that failed, so the message below
    // names that view.
    missingId: {
      id = R.id.doneButton;
      RewardsButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }


      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new RewardsPhotoUploadSuccessFragmentBinding((FrameLayout) rootView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

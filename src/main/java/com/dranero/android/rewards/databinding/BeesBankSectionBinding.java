/*
 * Gives typed access to the Bees Bank section's image and button. inflate always adds the layout's
 * views to the given parent, and the parent becomes the binding's root. bind then looks up the two
 * views in order and throws, naming the first id it cannot find.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_bees_bank_section: the hub's Bees Bank banner and its sign-up button.
 */
public final class BeesBankSectionBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView beesBankImageView;

  @NonNull
  public final Button beesBankButton;

  private BeesBankSectionBinding(@NonNull ViewGroup rootView, @NonNull ImageView beesBankImageView,
      @NonNull Button beesBankButton) {
    this.rootView = rootView;
    this.beesBankImageView = beesBankImageView;
    this.beesBankButton = beesBankButton;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BeesBankSectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the views are added to it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rewards_bees_bank_section, parent);
    // The parent is bound rather than an inflated root, because the inflated views were added
    // under that parent.
    return bind(parent);
  }

  @NonNull
  public static BeesBankSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // if the image is found but the button is not, the message names beesBankButton.
    missingId: {
      id = R.id.beesBankImageView;
      ImageView beesBankImageView = ViewBindings.findChildViewById(rootView, id);
      if (beesBankImageView == null) {
        break missingId;
      }
      id = R.id.beesBankButton;
      Button beesBankButton = ViewBindings.findChildViewById(rootView, id);
      if (beesBankButton == null) {
        break missingId;
      }

      // The cast expects the root to be a ViewGroup, which the parent passed by inflate always is.
      return new BeesBankSectionBinding((ViewGroup) rootView, beesBankImageView, beesBankButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

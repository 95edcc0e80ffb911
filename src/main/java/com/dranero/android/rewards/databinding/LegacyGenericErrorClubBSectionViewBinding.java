/*
 * Binds a merge layout, which has no root of its own: its views are inflated straight into a
 * caller's parent, and that parent becomes the binding's root. bind then finds the logo and
 * message text under it or throws naming the first missing id.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.legacy_generic_error_club_b_section_view (a merge layout): a hub section's error, its logo and message.
 */
public final class LegacyGenericErrorClubBSectionViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the merge content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView messageTextView;

  private LegacyGenericErrorClubBSectionViewBinding(@NonNull View rootView, @NonNull ImageView logo,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.logo = logo;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyGenericErrorClubBSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so null is rejected up front with a
    // NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the merged views to parent, so bind is called on parent
    // rather than on a new root.
    inflater.inflate(R.layout.legacy_generic_error_club_b_section_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LegacyGenericErrorClubBSectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // No cast: rootView is stored as given.
      return new LegacyGenericErrorClubBSectionViewBinding(rootView, logo, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the status info layout's four children under a LinearLayout root. The
 * static inflate creates the layout and delegates to bind, the only caller of the private
 * constructor. bind fails fast with the name of the first missing id, so no field is ever null.
 */
package com.dranero.android.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.rewards.R;

/**
 * Typed references for R.layout.rewards_challenge_status_info_component: a challenge card's footer: the label, or the progress bar with its quantity and what is left.
 */
public final class ChallengeStatusInfoComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerDisclaimerLabel;

  @NonNull
  public final ProgressBar footerProgressBarHorizontal;

  @NonNull
  public final TextView footerProgressBarQuantity;

  @NonNull
  public final TextView footerProgressBarCasesLeft;

  private ChallengeStatusInfoComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footerDisclaimerLabel,
      @NonNull ProgressBar footerProgressBarHorizontal,
      @NonNull TextView footerProgressBarQuantity,
      @NonNull TextView footerProgressBarCasesLeft) {
    this.rootView = rootView;
    this.footerDisclaimerLabel = footerDisclaimerLabel;
    this.footerProgressBarHorizontal = footerProgressBarHorizontal;
    this.footerProgressBarQuantity = footerProgressBarQuantity;
    this.footerProgressBarCasesLeft = footerProgressBarCasesLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStatusInfoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here, and the root is attached below only when asked.
    // With attachToParent true, a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.rewards_challenge_status_info_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStatusInfoComponentBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and each one that returns null breaks out with id set to that
    // view's id. Example: with footerProgressBarQuantity missing, the two earlier lookups pass and
    // id is left at R.id.footerProgressBarQuantity.
    missingId: {
      id = R.id.footerDisclaimerLabel;
      TextView footerDisclaimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.footerProgressBarHorizontal;
      ProgressBar footerProgressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.footerProgressBarQuantity;
      TextView footerProgressBarQuantity = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressBarQuantity == null) {
        break missingId;
      }

      id = R.id.footerProgressBarCasesLeft;
      TextView footerProgressBarCasesLeft = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressBarCasesLeft == null) {
        break missingId;
      }

      // Built only after all four views are found, so every public field is non-null; throws
      // ClassCastException if the root is not a LinearLayout.
      return new ChallengeStatusInfoComponentBinding((LinearLayout) rootView, footerDisclaimerLabel, footerProgressBarHorizontal, footerProgressBarQuantity, footerProgressBarCasesLeft);
    }
    // The missing id's full resource name goes into the message, for example one ending in
    // id/footerProgressBarQuantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the add-all confirmation dialog's inflated view and exposes its two buttons as typed
 * fields over a LinearLayout root. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing root to bind. Both paths end in bind, which looks each button up
 * by id in turn and throws on the first one that is absent. The binding holds nothing but these
 * final view references.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.dialog_confirmation_add_all, the "added all" confirmation's
 * buttons.
 */
public final class DialogConfirmationAddAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmationAddAllTrunk;

  @NonNull
  public final Button dialogConfirmationAddAllClose;

  private DialogConfirmationAddAllBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmationAddAllTrunk, @NonNull Button dialogConfirmationAddAllClose) {
    this.rootView = rootView;
    this.dialogConfirmationAddAllTrunk = dialogConfirmationAddAllTrunk;
    this.dialogConfirmationAddAllClose = dialogConfirmationAddAllClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationAddAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationAddAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_confirmation_add_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationAddAllBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before the result is tested, so a break leaves the id of the
    // first absent button for the error below.
    missingId: {
      id = R.id.dialogConfirmationAddAllTrunk;
      Button dialogConfirmationAddAllTrunk = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationAddAllTrunk == null) {
        break missingId;
      }

      id = R.id.dialogConfirmationAddAllClose;
      Button dialogConfirmationAddAllClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationAddAllClose == null) {
        break missingId;
      }

      return new DialogConfirmationAddAllBinding((LinearLayout) rootView,
          dialogConfirmationAddAllTrunk, dialogConfirmationAddAllClose);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate inflates R.layout.deals_tab_extras and passes the root to bind. bind finds five child
 * views by id, from progressBar to refetchAction, and builds the binding through the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the first id it
 * could not find, so every public field of a returned binding is set. getRoot gives back the
 * FrameLayout that the layout inflated to.
 */
package com.dranero.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.deals.R;

/**
 * Typed references for R.layout.deals_tab_extras: a legacy deals tab's progress and error with its retry.
 */
public final class DealsTabExtrasBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView errorMessage;

  /**
   * Bound as a FrameLayout, a separate view from the Button in refetchAction.
   */
  @NonNull
  public final FrameLayout shopexErrorRetryButton;

  @NonNull
  public final Button refetchAction;

  /**
   * Reached only from bind, once all five lookups have returned views.
   */
  private DealsTabExtrasBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull LinearLayout errorContent, @NonNull TextView errorMessage, @NonNull FrameLayout shopexErrorRetryButton, @NonNull Button refetchAction) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.errorContent = errorContent;
    this.errorMessage = errorMessage;
    this.shopexErrorRetryButton = shopexErrorRetryButton;
    this.refetchAction = refetchAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsTabExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsTabExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // addView then attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.deals_tab_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsTabExtrasBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which is the id reported if that lookup fails.
    int id;
    // Lookups run in field order. If both errorContent and refetchAction were missing, the break
    // would come at errorContent and the message would name it.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorContent;
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.shopexErrorRetryButton;
      FrameLayout shopexErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (shopexErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.refetchAction;
      // Assigning the lookup to a Button field throws ClassCastException if the view with this id
      // is of another type.
      Button refetchAction = ViewBindings.findChildViewById(rootView, id);
      if (refetchAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DealsTabExtrasBinding((FrameLayout) rootView, progressBar, errorContent, errorMessage, shopexErrorRetryButton, refetchAction);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate inflates R.layout.deals_tab_footer and hands the root to bind. bind resolves progress,
 * retry and buttonRetry by id, in that order, and constructs the binding. A missing view makes
 * bind throw a NullPointerException naming it, so no binding is created with an absent view.
 * getRoot returns the inflated FrameLayout.
 */
package com.dranero.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.deals.R;

/**
 * Typed references for R.layout.deals_tab_footer: the foot of a legacy deals tab's list (the next page's progress or retry).
 */
public final class DealsTabFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * retry is the LinearLayout that contains the layout's retry area, while buttonRetry is a
   * separate Button.
   */
  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final Button buttonRetry;

  /**
   * Only bind calls this, after all three views are found.
   */
  private DealsTabFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress, @NonNull LinearLayout retry, @NonNull Button buttonRetry) {
    this.rootView = rootView;
    this.progress = progress;
    this.retry = retry;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsTabFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsTabFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent, and addView
    // attaches it only on request. parent must then be non-null.
    View root = inflater.inflate(R.layout.deals_tab_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsTabFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id set to the view that was not found, skipping the
    // constructor.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so another root type fails with ClassCastException.
      return new DealsTabFooterBinding((FrameLayout) rootView, progress, retry, buttonRetry);
    }
    // For example, if buttonRetry is missing, id is R.id.buttonRetry and the message names
    // id/buttonRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the retry layout's error text and retry button, created by inflating the
 * layout or by binding an existing view. Inflation always funnels into bind, which requires both
 * children and throws NullPointerException naming the first absent ID, with errorMsg checked
 * before tryAgainBtn.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;

/**
 * Typed references for R.layout.retry_view: the paging list's error text and retry button.
 */
public final class RetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final Button tryAgainBtn;

  private RetryBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMsg, @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows parent for layout params. Attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.retry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the message after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new RetryBinding((LinearLayout) rootView, errorMsg, tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

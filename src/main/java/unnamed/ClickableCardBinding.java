/*
 * Gives typed access to R.layout.clickable_card, whose FrameLayout root holds a single required
 * FrameLayout, clickableArea. inflate always inflates detached and then attaches by hand, and both
 * routes end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.clickable_card: the card's clickable area. It is required; bind
 * names it when missing.
 */
public final class ClickableCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickableArea;

  private ClickableCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickableArea) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies only layout params. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.clickable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableCardBinding bind(@NonNull View rootView) {
    // With a single view to find, a failed lookup throws right away instead of breaking out of a
    // labelled block.
    int id = R.id.clickableArea;
    FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
    if (clickableArea == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound view itself to be a FrameLayout.
    return new ClickableCardBinding((FrameLayout) rootView, clickableArea);
  }
}

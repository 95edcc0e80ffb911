/*
 * Either inflate overload inflates R.layout.deals_fragment and hands the root to bind. bind looks
 * up the six child views by id in a fixed order and passes them, with the root, to the private
 * constructor. The first id not found ends the lookups and is named in a NullPointerException, so
 * a binding that is returned holds all six views. The fields are final and set once, and getRoot
 * returns the root LinearLayout.
 */
package com.dranero.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dranero.android.deals.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references for R.layout.deals_fragment: the legacy deals screen's tab bar, pager and load/error states.
 */
public final class DealsFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button retry;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DealsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ProgressBar progress, @NonNull LinearLayout messageContent, @NonNull TextView message, @NonNull Button retry) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progress = progress;
    this.messageContent = messageContent;
    this.message = message;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that the root's layout params come from it, and
    // attaching is done separately by addView. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.deals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsFragmentBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the constructor runs only
    // when all six views are found.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.messageContent;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DealsFragmentBinding((LinearLayout) rootView, tabLayout, viewPager, progress, messageContent, message, retry);
    }
    // For example, with no viewPager in the layout, id is R.id.viewPager here and the message ends
    // with its resource name, id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate inflates R.layout.fragment_top_deals and passes the root to bind. bind looks up the
 * single viewPager and builds the binding, or throws a NullPointerException naming the missing id.
 * getRoot returns the FrameLayout root.
 */
package com.dranero.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dranero.android.deals.R;

/**
 * Typed references for R.layout.fragment_top_deals: the top deals section's pager.
 */
public final class FragmentTopDealsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Of type androidx.viewpager.widget.ViewPager, not ViewPager2. A view of another class under
   * this id fails the cast in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentTopDealsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while attach stays false. addView attaches only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopDealsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means viewPager was missing.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentTopDealsBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

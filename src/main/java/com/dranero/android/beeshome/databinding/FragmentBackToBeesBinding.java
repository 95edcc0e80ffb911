/*
 * Gives typed access to the single required child of the back-to-bees fragment's layout. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up backToBeesContainer
 * beneath the root and throws, naming it, when absent. Otherwise it wraps the view with the root,
 * cast to FrameLayout.
 */
package com.dranero.android.beeshome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beeshome.R;

/**
 * Typed references for R.layout.fragment_back_to_bees: the bar's container, hidden until the bar
 * is shown.
 */
public final class FragmentBackToBeesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backToBeesContainer;

  private FragmentBackToBeesBinding(@NonNull FrameLayout rootView, @NonNull TextView backToBeesContainer) {
    this.rootView = rootView;
    this.backToBeesContainer = backToBeesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackToBeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackToBeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attachToParent true with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_back_to_bees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackToBeesBinding bind(@NonNull View rootView) {
    // backToBeesContainer is typed as a TextView, so the layout's view with this id must be a
    // TextView or a subclass. The lookup's generic result is cast to that type when assigned.
    int id = R.id.backToBeesContainer;
    TextView backToBeesContainer = ViewBindings.findChildViewById(rootView, id);
    if (backToBeesContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentBackToBeesBinding((FrameLayout) rootView, backToBeesContainer);
  }
}

/*
 * Gives typed access to the partner store fragment's progress container and store tile list.
 * inflate builds the layout under an optional parent and passes the root to bind. bind finds
 * progress, then storeTiles. It either returns a holder with the root cast to FrameLayout or
 * throws, naming the first one absent.
 */
package com.dranero.android.beeshome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beeshome.R;

/**
 * Typed references for R.layout.fragment_partner_store: the partner stores' carousel (hidden until
 * there are stores) and its tiles.
 */
public final class FragmentPartnerStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * progress is a LinearLayout here, not a ProgressBar as in the home binding, so code written
   * against one binding's progress field does not carry over.
   */
  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final LinearLayout storeTiles;

  private FragmentPartnerStoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout progress,
      @NonNull LinearLayout storeTiles) {
    this.rootView = rootView;
    this.progress = progress;
    this.storeTiles = storeTiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.storeTiles;
      LinearLayout storeTiles = ViewBindings.findChildViewById(rootView, id);
      if (storeTiles == null) {
        break missingId;
      }
      // Both lookups must succeed before this runs; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentPartnerStoreBinding((FrameLayout) rootView, progress, storeTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

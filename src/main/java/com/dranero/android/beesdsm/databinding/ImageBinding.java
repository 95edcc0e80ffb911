/*
 * Gives typed access to the empty-state image, the image and the Compose-hosted skeleton loader.
 * inflate attaches the layout's views to the given parent and then binds that parent. bind
 * searches the parent for the three ids in order and throws for the first one absent.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.image, a merge layout: its views are added to the parent given
 * to inflate, and that parent is the root.
 */
public final class ImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ComposeView skeletonLoader;

  private ImageBinding(@NonNull View rootView, @NonNull ImageView emptyStateImage,
      @NonNull ImageView image, @NonNull ComposeView skeletonLoader) {
    this.rootView = rootView;
    this.emptyStateImage = emptyStateImage;
    this.image = image;
    this.skeletonLoader = skeletonLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a parent and no attach flag, the inflater attaches the inflated views to parent at
    // once. There is no detached form, so this holder cannot be built before the parent exists.
    inflater.inflate(R.layout.image, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      ComposeView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container holding the three ids can
      // be bound.
      return new ImageBinding(rootView, emptyStateImage, image, skeletonLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

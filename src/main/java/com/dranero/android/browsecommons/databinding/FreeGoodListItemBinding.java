/*
 * Gives typed access to the image, title label and volume description of one free-good row. The
 * inflate overloads create the free_good_list_item tree and route its root through bind. bind
 * resolves the three children in declaration order and either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first missing id. Instances keep only
 * the references they were built with.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.free_good_list_item: a free good: image, title and volume.
 */
public final class FreeGoodListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind means only a LinearLayout root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageComponent imageComponent;

  @NonNull
  public final LabelComponent labelComponentTitle;

  /**
   * Although its name starts with labelComponent like the title field, this view is a
   * VolumeDescriptionComponent, not a LabelComponent.
   */
  @NonNull
  public final VolumeDescriptionComponent labelComponentVolume;

  private FreeGoodListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageComponent imageComponent, @NonNull LabelComponent labelComponentTitle, @NonNull VolumeDescriptionComponent labelComponentVolume) {
    this.rootView = rootView;
    this.imageComponent = imageComponent;
    this.labelComponentTitle = labelComponentTitle;
    this.labelComponentVolume = labelComponentVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeGoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeGoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand when requested, so
    // attachToParent must be false whenever parent is null.
    View root = inflater.inflate(R.layout.free_good_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeGoodListItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share id, so whichever lookup breaks first decides the message. If only
    // labelComponentVolume is absent, id is R.id.labelComponentVolume when the throw runs.
    missingId: {
      id = R.id.imageComponent;
      ImageComponent imageComponent = ViewBindings.findChildViewById(rootView, id);
      if (imageComponent == null) {
        break missingId;
      }

      id = R.id.labelComponentTitle;
      LabelComponent labelComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelComponentTitle == null) {
        break missingId;
      }

      id = R.id.labelComponentVolume;
      VolumeDescriptionComponent labelComponentVolume = ViewBindings.findChildViewById(rootView, id);
      if (labelComponentVolume == null) {
        break missingId;
      }

      return new FreeGoodListItemBinding((LinearLayout) rootView, imageComponent, labelComponentTitle, labelComponentVolume);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

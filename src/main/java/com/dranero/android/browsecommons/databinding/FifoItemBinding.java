/*
 * Holds typed references to the date chip, product image and price views of the fifo_item layout,
 * so callers can fill them without repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and either returns
 * a fully populated binding or throws, naming the first id it could not find. Every call to
 * inflate or bind returns a new instance over the views it was given.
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
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent;

/**
 * Typed references for R.layout.fifo_item: a FIFO item: date chip, image and price.
 */
public final class FifoItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to LinearLayout, so binding a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedDateChipComponent fifoDate;

  @NonNull
  public final ImageComponent fifoProductImage;

  @NonNull
  public final PriceViewComponent priceInfo;

  private FifoItemBinding(@NonNull LinearLayout rootView, @NonNull AdvancedDateChipComponent fifoDate, @NonNull ImageComponent fifoProductImage, @NonNull PriceViewComponent priceInfo) {
    this.rootView = rootView;
    this.fifoDate = fifoDate;
    this.fifoProductImage = fifoProductImage;
    this.priceInfo = priceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FifoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FifoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent, while attaching
    // is left to the explicit addView below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fifo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FifoItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found.
    // For example, if fifoDate is found but fifoProductImage is not, the exception names
    // R.id.fifoProductImage.
    missingId: {
      id = R.id.fifoDate;
      AdvancedDateChipComponent fifoDate = ViewBindings.findChildViewById(rootView, id);
      if (fifoDate == null) {
        break missingId;
      }

      id = R.id.fifoProductImage;
      ImageComponent fifoProductImage = ViewBindings.findChildViewById(rootView, id);
      if (fifoProductImage == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      PriceViewComponent priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      return new FifoItemBinding((LinearLayout) rootView, fifoDate, fifoProductImage, priceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

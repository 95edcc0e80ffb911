/*
 * Wraps the single text view of the out_of_stock layout. inflate attaches the layout's content to
 * the given parent and binds that parent as the root. bind returns a binding only when
 * outOfStockText is found below the given view and otherwise throws with its resource name.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;

/**
 * Typed references for R.layout.out_of_stock: the out-of-stock text.
 */
public final class OutOfStockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView outOfStockText;

  private OutOfStockBinding(@NonNull View rootView, @NonNull TextView outOfStockText) {
    this.rootView = rootView;
    this.outOfStockText = outOfStockText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OutOfStockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.out_of_stock, parent);
    // The parent, not the inflated result, becomes the root, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static OutOfStockBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so any failure reports R.id.outOfStockText.
    missingId: {
      id = R.id.outOfStockText;
      TextView outOfStockText = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockText == null) {
        break missingId;
      }

      return new OutOfStockBinding(rootView, outOfStockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the product details screen typed references to its detail component, pallet switch, error
 * panel and retry button inside a scrolling root. The binding is made once, either through
 * inflate, which creates the layout and then binds it, or through bind on an existing root. bind
 * checks the four ids in order, and the first missing one aborts with an exception naming it, so a
 * returned binding has no null field.
 */
package com.dranero.android.beesproductspage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesproductspage.R;
import com.dranero.android.browsecommons.shared_components.PdpComponent;
import com.dranero.android.shopexcommons.shared_components.SwitchComponent;

/**
 * Typed references for R.layout.fragment_product_details: the legacy product details, its pallet switch and its error with retry.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PdpComponent pdp;

  @NonNull
  public final SwitchComponent palletSwitch;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final Button tryAgainBtn;

  private FragmentProductDetailsBinding(@NonNull ScrollView rootView, @NonNull PdpComponent pdp,
      @NonNull SwitchComponent palletSwitch, @NonNull LinearLayout errorView, @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.pdp = pdp;
    this.palletSwitch = palletSwitch;
    this.errorView = errorView;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached here.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so breaking out reports the first view that is
    // absent.
    missingId: {
      id = R.id.pdp;
      PdpComponent pdp = ViewBindings.findChildViewById(rootView, id);
      if (pdp == null) {
        break missingId;
      }

      id = R.id.palletSwitch;
      SwitchComponent palletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (palletSwitch == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new FragmentProductDetailsBinding((ScrollView) rootView, pdp, palletSwitch, errorView, tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id: its package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

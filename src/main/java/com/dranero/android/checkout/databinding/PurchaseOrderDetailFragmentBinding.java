/*
 * Binds the purchase-order detail layout's toolbar, field list and save button to typed fields.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, then hands
 * the root to bind. bind looks up each required view by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.dranero.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.purchase_order_detail_fragment: the PO form's toolbar, its list of
 * fields and its save button.
 */
public final class PurchaseOrderDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeesToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  private PurchaseOrderDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull BeesToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while leaving the
    // adding to the next step, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.purchase_order_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before it runs, so a null result breaks out with id still
    // naming that view; views are checked toolbar, list, then button, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.toolbar;
      BeesToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PurchaseOrderDetailFragmentBinding((LinearLayout) rootView, toolbar, recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so a caller gets either a binding with
    // every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

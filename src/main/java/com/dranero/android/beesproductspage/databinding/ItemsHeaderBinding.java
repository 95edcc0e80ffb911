/*
 * Wraps the product list header layout and exposes its title, sort button and pallet switch as
 * fields fixed at bind time. inflate creates the layout and hands its root to bind. bind resolves
 * the three children in order and throws, naming the id, as soon as one is missing, so a returned
 * binding always holds all three.
 */
package com.dranero.android.beesproductspage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesproductspage.R;
import com.dranero.android.shopexcommons.shared_components.SwitchComponent;

/**
 * Typed references for R.layout.items_header: the legacy product list's header (title, sort, pallet switch).
 */
public final class ItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button sortButton;

  @NonNull
  public final SwitchComponent palletSwitch;

  private ItemsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull Button sortButton, @NonNull SwitchComponent palletSwitch) {
    this.rootView = rootView;
    this.title = title;
    this.sortButton = sortButton;
    this.palletSwitch = palletSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. The root is attached separately,
    // and only when asked.
    View root = inflater.inflate(R.layout.items_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the child that was not
    // found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sortButton;
      Button sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.palletSwitch;
      SwitchComponent palletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (palletSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemsHeaderBinding((LinearLayout) rootView, title, sortButton, palletSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the PAR edit cell's layout, whose views are merged straight into a parent. inflate adds
 * the views to the given parent, and bind then looks up both required children under that same
 * view, which becomes the binding's root. If a lookup finds nothing, binding stops and throws,
 * naming the resource of the missing view.
 */
package com.dranero.android.rio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.browsecommons.shared_components.QuantitySelectorComponent;
import com.dranero.android.rio.R;

/**
 * Typed references for R.layout.par_edit_cell_component: a legacy PAR edit list cell (name, PAR
 * value selector), merged into its component.
 */
public final class ParEditCellComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView parEditCellName;

  @NonNull
  public final QuantitySelectorComponent parEditCellParValue;

  private ParEditCellComponentBinding(@NonNull View rootView, @NonNull TextView parEditCellName, @NonNull QuantitySelectorComponent parEditCellParValue) {
    this.rootView = rootView;
    this.parEditCellName = parEditCellName;
    this.parEditCellParValue = parEditCellParValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParEditCellComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can still pass null despite the annotation, and the merged views need a parent
    // to land in, so null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.par_edit_cell_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ParEditCellComponentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view not found: for
    // example parEditCellParValue when only the name exists.
    int id;
    missingId: {
      id = R.id.parEditCellName;
      TextView parEditCellName = ViewBindings.findChildViewById(rootView, id);
      if (parEditCellName == null) {
        break missingId;
      }
      id = R.id.parEditCellParValue;
      QuantitySelectorComponent parEditCellParValue = ViewBindings.findChildViewById(rootView, id);
      if (parEditCellParValue == null) {
        break missingId;
      }
      return new ParEditCellComponentBinding(rootView, parEditCellName, parEditCellParValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

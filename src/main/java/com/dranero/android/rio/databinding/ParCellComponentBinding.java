/*
 * Holds typed references to the three views of a PAR cell whose layout is merged into a parent
 * view rather than having a root of its own. inflate adds the layout's children straight into the
 * given parent and binds that parent, so the parent becomes the binding's root. bind finds the
 * name, PAR value and quantity editor by id, and throws, naming the missing id, if any of them is
 * absent.
 */
package com.dranero.android.rio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent;
import com.dranero.android.rio.R;

/**
 * Typed references for R.layout.par_cell_component: a legacy PAR list cell (name, PAR value,
 * quantity editor), merged into its component.
 */
public final class ParCellComponentBinding implements ViewBinding {
  /**
   * A plain View, not a layout type: the root is whatever parent the cell was merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView parCellName;

  @NonNull
  public final TextView parCellParValue;

  @NonNull
  public final QuantityEditorComponent parCellQuantityEditor;

  private ParCellComponentBinding(@NonNull View rootView, @NonNull TextView parCellName, @NonNull TextView parCellParValue, @NonNull QuantityEditorComponent parCellQuantityEditor) {
    this.rootView = rootView;
    this.parCellName = parCellName;
    this.parCellParValue = parCellParValue;
    this.parCellQuantityEditor = parCellQuantityEditor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParCellComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merged layout needs a parent to land in, so a null one fails at once with a
    // NullPointerException named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag the inflated children are added to the parent, which is why
    // the parent, not a returned view, is bound next.
    inflater.inflate(R.layout.par_cell_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ParCellComponentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break reports the right one.
    int id;
    missingId: {
      id = R.id.parCellName;
      TextView parCellName = ViewBindings.findChildViewById(rootView, id);
      if (parCellName == null) {
        break missingId;
      }
      id = R.id.parCellParValue;
      TextView parCellParValue = ViewBindings.findChildViewById(rootView, id);
      if (parCellParValue == null) {
        break missingId;
      }
      id = R.id.parCellQuantityEditor;
      QuantityEditorComponent parCellQuantityEditor = ViewBindings.findChildViewById(rootView, id);
      if (parCellQuantityEditor == null) {
        break missingId;
      }
      // rootView is kept as given; it is not cast, as the cell's root may be any view.
      return new ParCellComponentBinding(rootView, parCellName, parCellParValue, parCellQuantityEditor);
    }
    // The message carries the missing view's resource name, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

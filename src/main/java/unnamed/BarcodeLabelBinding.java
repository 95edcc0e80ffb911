/*
 * Binds a layout with a barcode and two labels to typed view references. inflate builds the view
 * tree, attaches it to the parent if asked, and passes it to bind. bind looks up each required
 * child by ID, and the first child it cannot find stops the lookup and throws an exception naming
 * that ID's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranero.android.browsecommons.shared_components.BarcodeComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

public final class BarcodeLabelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BarcodeComponent barcode;

  public final LinearLayout labelContainer;

  public final LabelComponent firstLabel;

  public final LabelComponent secondLabel;

  public BarcodeLabelBinding(LinearLayout rootView, BarcodeComponent barcode,
      LinearLayout labelContainer, LabelComponent firstLabel,
      LabelComponent secondLabel) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.labelContainer = labelContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BarcodeLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes the call return the inflated view itself
    // rather than the parent, and bind relies on that when it casts the root to LinearLayout.
    View root = inflater.inflate(BarcodeLabelLayouts.barcode_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarcodeLabelBinding bind(View rootView) {
    int id;
    // id keeps the ID being checked when the block is left, so the message after the block names
    // the view that was not found.
    missingId: {
      id = BarcodeLabelIds.barcode;
      BarcodeComponent barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      // The root itself serves as the label container, so this step has no ID lookup and no null
      // check.
      LinearLayout labelContainer = (LinearLayout) rootView;

      id = BarcodeLabelIds.first_label;
      LabelComponent firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = BarcodeLabelIds.second_label;
      LabelComponent secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new BarcodeLabelBinding((LinearLayout) rootView, barcode, labelContainer, firstLabel,
          secondLabel);
    }
    // Reached only through a break, and the resource name is read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate inflates R.layout.pdp_discount_details_fragment and passes the root to bind. bind
 * resolves ten child views by id, from discountImage to discountTable, and constructs the binding
 * through the private constructor. The first absent view stops the lookups and is named in a
 * NullPointerException, so a binding that is returned has all ten fields set. Several fields use
 * component classes from the shared components package, so the layout must use those exact classes
 * under these ids. getRoot returns the ScrollView root.
 */
package com.dranero.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.shared_components.DiscountCuesComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.deals.R;

/**
 * Typed references for R.layout.pdp_discount_details_fragment: the legacy discount details (the
 * item's image, name, volume, description, price, discount cues, limits, quantity editor and the
 * discount table's container).
 */
public final class PdpDiscountDetailsFragmentBinding implements ViewBinding {
  /**
   * The inflated top view, which bind casts to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageComponent discountImage;

  @NonNull
  public final TextView discountItemName;

  /**
   * A VolumeDescriptionComponent, so a view of any other class under this id fails the assignment
   * in bind.
   */
  @NonNull
  public final VolumeDescriptionComponent discountVolume;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final PriceViewComponent discountPrice;

  /**
   * A DiscountCuesComponent, looked up like the other component fields and subject to the same
   * type rule.
   */
  @NonNull
  public final DiscountCuesComponent discountCues;

  /**
   * discountMaxQuantity and discountQuantityWarning are separate TextViews, each under its own id.
   */
  @NonNull
  public final TextView discountMaxQuantity;

  @NonNull
  public final TextView discountQuantityWarning;

  @NonNull
  public final QuantityEditorComponent discountQuantityEditor;

  /**
   * A FrameLayout bound as a container, looked up last in bind.
   */
  @NonNull
  public final FrameLayout discountTable;

  /**
   * Only bind calls this, after every one of the ten lookups has succeeded.
   */
  private PdpDiscountDetailsFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageComponent discountImage, @NonNull TextView discountItemName, @NonNull VolumeDescriptionComponent discountVolume, @NonNull TextView discountDescription, @NonNull PriceViewComponent discountPrice, @NonNull DiscountCuesComponent discountCues, @NonNull TextView discountMaxQuantity, @NonNull TextView discountQuantityWarning, @NonNull QuantityEditorComponent discountQuantityEditor, @NonNull FrameLayout discountTable) {
    this.rootView = rootView;
    this.discountImage = discountImage;
    this.discountItemName = discountItemName;
    this.discountVolume = discountVolume;
    this.discountDescription = discountDescription;
    this.discountPrice = discountPrice;
    this.discountCues = discountCues;
    this.discountMaxQuantity = discountMaxQuantity;
    this.discountQuantityWarning = discountQuantityWarning;
    this.discountQuantityEditor = discountQuantityEditor;
    this.discountTable = discountTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpDiscountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpDiscountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout params. The attach is
    // done by addView only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pdp_discount_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpDiscountDetailsFragmentBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    // Lookups run in field order. If discountCues and discountTable were both missing, the break
    // would come at discountCues, and that is the id reported.
    missingId: {
      id = R.id.discountImage;
      ImageComponent discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }
      id = R.id.discountItemName;
      TextView discountItemName = ViewBindings.findChildViewById(rootView, id);
      if (discountItemName == null) {
        break missingId;
      }
      id = R.id.discountVolume;
      VolumeDescriptionComponent discountVolume = ViewBindings.findChildViewById(rootView, id);
      if (discountVolume == null) {
        break missingId;
      }
      id = R.id.discountDescription;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }
      id = R.id.discountPrice;
      // A PriceViewComponent field, so a view of another type under discountPrice throws
      // ClassCastException here.
      PriceViewComponent discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }
      id = R.id.discountCues;
      DiscountCuesComponent discountCues = ViewBindings.findChildViewById(rootView, id);
      if (discountCues == null) {
        break missingId;
      }
      id = R.id.discountMaxQuantity;
      TextView discountMaxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (discountMaxQuantity == null) {
        break missingId;
      }
      id = R.id.discountQuantityWarning;
      TextView discountQuantityWarning = ViewBindings.findChildViewById(rootView, id);
      if (discountQuantityWarning == null) {
        break missingId;
      }
      id = R.id.discountQuantityEditor;
      // The view under discountQuantityEditor must be a QuantityEditorComponent, or the assignment
      // fails.
      QuantityEditorComponent discountQuantityEditor = ViewBindings.findChildViewById(rootView, id);
      if (discountQuantityEditor == null) {
        break missingId;
      }
      id = R.id.discountTable;
      FrameLayout discountTable = ViewBindings.findChildViewById(rootView, id);
      if (discountTable == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a different top element fails with ClassCastException.
      return new PdpDiscountDetailsFragmentBinding((ScrollView) rootView, discountImage, discountItemName, discountVolume, discountDescription, discountPrice, discountCues, discountMaxQuantity, discountQuantityWarning, discountQuantityEditor, discountTable);
    }
    // The failing id is turned into its resource name, such as id/discountCues in the example
    // above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

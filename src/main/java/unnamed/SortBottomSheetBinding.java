/*
 * Holds typed references to the sort sheet's views, found by bind() after inflate() creates the
 * layout. bind() looks up nine child views in a fixed order and builds the binding only when all
 * are found. Otherwise it throws, naming the first missing id. Callers reach the sort options
 * through the radio button fields, whose ids are noted on each field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.shopexcommons.shared_components.BottomSheetTopBarComponent;

/**
 * Typed references for R.layout.sort_bottom_sheet: the sort sheet's top bar, its radio buttons
 * (one id per sort option) and the apply button.
 */
public final class SortBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final BottomSheetTopBarComponent headerLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Bound to R.id.sort_default; the other buttons in radioGroup are the four fields below.
   */
  @NonNull
  public final RadioButton defaultRadioButton;

  /**
   * Bound to R.id.sort_product_name_asc.
   */
  @NonNull
  public final RadioButton productNameRadioButton;

  /**
   * Bound to R.id.sort_product_name_desc.
   */
  @NonNull
  public final RadioButton productNameCrescent;

  /**
   * Bound to R.id.sort_price_asc.
   */
  @NonNull
  public final RadioButton decreccentPriceRadioButton;

  /**
   * Bound to R.id.sort_price_desc.
   */
  @NonNull
  public final RadioButton crescentPriceRadioButton;

  @NonNull
  public final Button addButton;

  /**
   * Private, so instances come only from bind(), once all nine views are found.
   */
  private SortBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout sortLayout,
      @NonNull BottomSheetTopBarComponent headerLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton defaultRadioButton, @NonNull RadioButton productNameRadioButton,
      @NonNull RadioButton productNameCrescent, @NonNull RadioButton decreccentPriceRadioButton,
      @NonNull RadioButton crescentPriceRadioButton, @NonNull Button addButton) {
    this.rootView = rootView;
    this.sortLayout = sortLayout;
    this.headerLayout = headerLayout;
    this.radioGroup = radioGroup;
    this.defaultRadioButton = defaultRadioButton;
    this.productNameRadioButton = productNameRadioButton;
    this.productNameCrescent = productNameCrescent;
    this.decreccentPriceRadioButton = decreccentPriceRadioButton;
    this.crescentPriceRadioButton = crescentPriceRadioButton;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends its layout params. Attaching happens next,
    // by hand.
    View root = inflater.inflate(R.layout.sort_bottom_sheet, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id last searched, so a break leaves it naming the missing view.
    int id;
    // Any missing view breaks out of this block to the exception. A full lookup returns from
    // inside it.
    missingId: {
      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The search runs under the root, not on it. The view with this id must be a
      // BottomSheetTopBarComponent, or the assignment throws ClassCastException.
      BottomSheetTopBarComponent headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sort_default;
      RadioButton defaultRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadioButton == null) {
        break missingId;
      }

      id = R.id.sort_product_name_asc;
      RadioButton productNameRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (productNameRadioButton == null) {
        break missingId;
      }

      id = R.id.sort_product_name_desc;
      RadioButton productNameCrescent = ViewBindings.findChildViewById(rootView, id);
      if (productNameCrescent == null) {
        break missingId;
      }

      id = R.id.sort_price_asc;
      RadioButton decreccentPriceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (decreccentPriceRadioButton == null) {
        break missingId;
      }

      id = R.id.sort_price_desc;
      RadioButton crescentPriceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (crescentPriceRadioButton == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a CoordinatorLayout.
      return new SortBottomSheetBinding((CoordinatorLayout) rootView, sortLayout, headerLayout,
          radioGroup, defaultRadioButton, productNameRadioButton, productNameCrescent,
          decreccentPriceRadioButton, crescentPriceRadioButton, addButton);
    }
    // Resource name of the missing id, of the form package:id/name, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate inflates R.layout.pdp_combo_details_fragment and hands the root to bind. bind looks up
 * eleven child views by id, from comboLoading to comboFreeGoods, and passes them with the root to
 * the private constructor. The first id that yields no view ends the lookups and is named in a
 * NullPointerException, so a returned binding has every field set. Four fields use component
 * classes from the shared components package: ImageComponent, PriceViewComponent and
 * QuantityEditorComponent. getRoot returns the ScrollView that the layout inflated to.
 */
package com.dranero.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent;
import com.dranero.android.deals.R;

/**
 * Typed references for R.layout.pdp_combo_details_fragment: the legacy combo details (its load
 * state, the combo's image, texts, price and quantity editor, its items and free goods).
 */
public final class PdpComboDetailsFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like each public field here, this is non-null in any binding that bind returns.
   */
  @NonNull
  public final ProgressBar comboLoading;

  @NonNull
  public final TextView comboError;

  /**
   * Bound separately from comboLoading and comboError, so a caller can change each one's
   * visibility on its own.
   */
  @NonNull
  public final LinearLayout comboContent;

  /**
   * A shared component and not a plain ImageView, so the view under this id must be an
   * ImageComponent or the assignment in bind fails.
   */
  @NonNull
  public final ImageComponent comboImage;

  @NonNull
  public final TextView comboTitle;

  @NonNull
  public final TextView comboSubtitle;

  @NonNull
  public final TextView comboLimit;

  @NonNull
  public final PriceViewComponent comboPrice;

  @NonNull
  public final QuantityEditorComponent comboQuantityEditor;

  /**
   * comboItems and comboFreeGoods are both LinearLayouts, looked up under their own ids.
   */
  @NonNull
  public final LinearLayout comboItems;

  @NonNull
  public final LinearLayout comboFreeGoods;

  /**
   * Private, so instances exist only through bind, once all eleven views are found.
   */
  private PdpComboDetailsFragmentBinding(@NonNull ScrollView rootView, @NonNull ProgressBar comboLoading,
      @NonNull TextView comboError, @NonNull LinearLayout comboContent, @NonNull ImageComponent comboImage,
      @NonNull TextView comboTitle, @NonNull TextView comboSubtitle, @NonNull TextView comboLimit,
      @NonNull PriceViewComponent comboPrice, @NonNull QuantityEditorComponent comboQuantityEditor,
      @NonNull LinearLayout comboItems, @NonNull LinearLayout comboFreeGoods) {
    this.rootView = rootView;
    this.comboLoading = comboLoading;
    this.comboError = comboError;
    this.comboContent = comboContent;
    this.comboImage = comboImage;
    this.comboTitle = comboTitle;
    this.comboSubtitle = comboSubtitle;
    this.comboLimit = comboLimit;
    this.comboPrice = comboPrice;
    this.comboQuantityEditor = comboQuantityEditor;
    this.comboItems = comboItems;
    this.comboFreeGoods = comboFreeGoods;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpComboDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root's layout params are not taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpComboDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. addView then
    // attaches it only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.pdp_combo_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpComboDetailsFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always names the most recent id tried.
    int id;
    // Lookups follow field order. If both comboPrice and comboItems were missing, the break would
    // come at comboPrice, and only that id would be reported.
    missingId: {
      id = R.id.comboLoading;
      ProgressBar comboLoading = ViewBindings.findChildViewById(rootView, id);
      if (comboLoading == null) {
        break missingId;
      }
      id = R.id.comboError;
      TextView comboError = ViewBindings.findChildViewById(rootView, id);
      if (comboError == null) {
        break missingId;
      }
      id = R.id.comboContent;
      LinearLayout comboContent = ViewBindings.findChildViewById(rootView, id);
      if (comboContent == null) {
        break missingId;
      }
      id = R.id.comboImage;
      ImageComponent comboImage = ViewBindings.findChildViewById(rootView, id);
      if (comboImage == null) {
        break missingId;
      }
      id = R.id.comboTitle;
      TextView comboTitle = ViewBindings.findChildViewById(rootView, id);
      if (comboTitle == null) {
        break missingId;
      }
      id = R.id.comboSubtitle;
      TextView comboSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (comboSubtitle == null) {
        break missingId;
      }
      id = R.id.comboLimit;
      TextView comboLimit = ViewBindings.findChildViewById(rootView, id);
      if (comboLimit == null) {
        break missingId;
      }
      id = R.id.comboPrice;
      // Assigning to a PriceViewComponent field throws ClassCastException if the view with this id
      // has another class.
      PriceViewComponent comboPrice = ViewBindings.findChildViewById(rootView, id);
      if (comboPrice == null) {
        break missingId;
      }
      id = R.id.comboQuantityEditor;
      // The same type rule applies: the view under comboQuantityEditor must be a
      // QuantityEditorComponent.
      QuantityEditorComponent comboQuantityEditor = ViewBindings.findChildViewById(rootView, id);
      if (comboQuantityEditor == null) {
        break missingId;
      }
      id = R.id.comboItems;
      LinearLayout comboItems = ViewBindings.findChildViewById(rootView, id);
      if (comboItems == null) {
        break missingId;
      }
      id = R.id.comboFreeGoods;
      LinearLayout comboFreeGoods = ViewBindings.findChildViewById(rootView, id);
      if (comboFreeGoods == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ScrollView.
      return new PdpComboDetailsFragmentBinding((ScrollView) rootView, comboLoading, comboError,
          comboContent, comboImage, comboTitle, comboSubtitle, comboLimit, comboPrice,
          comboQuantityEditor, comboItems, comboFreeGoods);
    }
    // getResourceName turns the failing id into its resource name, such as id/comboPrice in the
    // example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

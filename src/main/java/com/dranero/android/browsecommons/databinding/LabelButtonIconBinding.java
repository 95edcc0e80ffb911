/*
 * Binds the icon and label of label_button_icon directly onto a caller-supplied container. inflate
 * adds the layout's contents to that parent and then binds the parent itself, so getRoot returns
 * the caller's container rather than a new view. bind requires both children and throws, naming
 * the id, if either is absent.
 */
package com.dranero.android.browsecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.browsecommons.R;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * Typed references for R.layout.label_button_icon: an icon and its label.
 */
public final class LabelButtonIconBinding implements ViewBinding {
  /**
   * Not cast in bind, so any View can serve as root. After inflate, this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LabelComponent labelComponent;

  private LabelButtonIconBinding(@NonNull View rootView, @NonNull AppCompatImageView icon, @NonNull LabelComponent labelComponent) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelComponent = labelComponent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelButtonIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null root attaches the inflated content to parent. That
    // is why bind searches parent instead of the returned view.
    inflater.inflate(R.layout.label_button_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static LabelButtonIconBinding bind(@NonNull View rootView) {
    int id;
    // Finding icon but not labelComponent leaves id at R.id.labelComponent, and that name goes
    // into the exception.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelComponent;
      LabelComponent labelComponent = ViewBindings.findChildViewById(rootView, id);
      if (labelComponent == null) {
        break missingId;
      }

      return new LabelButtonIconBinding(rootView, icon, labelComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dropdown field's merge layout into the given parent, which becomes the root, and
 * exposes its title, dropdown, helper text, error icon and error message. Both inflate overloads
 * add the views to the parent. bind throws an exception naming the first required view it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.custom_dropdown_field, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class CustomDropdownFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView tvTitle;
  @NonNull public final DropdownCustomView dropdown;
  @NonNull public final TextView tvHelperText;
  @NonNull public final ImageView errorIcon;
  @NonNull public final TextView errorMessage;

  private CustomDropdownFieldBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull DropdownCustomView dropdown, @NonNull TextView tvHelperText, @NonNull ImageView errorIcon, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.dropdown = dropdown;
    this.tvHelperText = tvHelperText;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes attachToParent as true, but the three-argument overload does not read the flag, so the
   * result would be the same with false.
   */
  @NonNull
  public static CustomDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * A merge layout can only be inflated into a parent, so the views are added to parent whatever
   * attachToParent says. Calling this again on the same parent adds a duplicate set, and bind
   * picks the earlier one.
   */
  @NonNull
  public static CustomDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    inflater.inflate(R.layout.custom_dropdown_field, parent);
    return bind(parent);
  }

  /**
   * The five lookups run left to right in argument order.
   */
  @NonNull
  public static CustomDropdownFieldBinding bind(@NonNull View rootView) {
    return new CustomDropdownFieldBinding(rootView, find(rootView, R.id.tvTitle), find(rootView, R.id.dropdown), find(rootView, R.id.tvHelperText), find(rootView, R.id.errorIcon), find(rootView, R.id.errorMessage));
  }

  /**
   * Searches under the root's children only. A missing id throws an exception carrying its
   * resource name instead of returning null.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

/*
 * Holds typed references to the dropdown's container, selected-text view and arrow icon once the
 * merge layout's children sit inside a caller's parent. Both inflate overloads end with the
 * children attached to that parent. bind then searches the given view for the three IDs and keeps
 * that view as the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.dropdown_custom_view, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class DropdownCustomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final LinearLayout dropdownContainer;
  @NonNull public final TextView tvSelected;
  @NonNull public final ImageView arrowIcon;

  private DropdownCustomViewBinding(@NonNull View rootView, @NonNull LinearLayout dropdownContainer, @NonNull TextView tvSelected, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.dropdownContainer = dropdownContainer;
    this.tvSelected = tvSelected;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCustomViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static DropdownCustomViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // A merge layout has no root of its own and can only be inflated into a parent, so this call
    // attaches the children to parent whatever attachToParent says.
    inflater.inflate(R.layout.dropdown_custom_view, parent);
    // parent is both where the three views are searched for and what getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static DropdownCustomViewBinding bind(@NonNull View rootView) {
    // rootView is stored without a cast, since the merged children leave the root's type to the
    // caller.
    return new DropdownCustomViewBinding(rootView, find(rootView, R.id.dropdownContainer), find(rootView, R.id.tvSelected), find(rootView, R.id.arrowIcon));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

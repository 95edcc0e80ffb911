/*
 * Holds the option row's root and checked icon. Inflate builds the view and hands it to bind,
 * which looks up the required child once and fails at once when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.option_item.
 */
public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView checkedIcon;

  private OptionItemBinding(@NonNull View rootView, @NonNull ImageView checkedIcon) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; it is added afterwards only when asked.
    View root = inflater.inflate(R.layout.option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    return new OptionItemBinding(rootView, find(rootView, R.id.checkedIcon));
  }

  /**
   * Throws NullPointerException naming the absent resource, so a layout that loses checkedIcon
   * fails here, at bind time, instead of later at first use.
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

/*
 * Binds the customer support section screen's one required child, its toolbar, wrapped as a
 * HeaderBinding. Both inflate overloads lead to bind. A toolbar id that is not found fails through
 * find with a NullPointerException naming the resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.activity_customer_support_section.
 */
public final class ActivityCustomerSupportSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding customToolbar;

  private ActivityCustomerSupportSectionBinding(@NonNull View rootView, @NonNull HeaderBinding customToolbar) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand so bind always receives the inflated root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_support_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportSectionBinding bind(@NonNull View rootView) {
    return new ActivityCustomerSupportSectionBinding((View) rootView, HeaderBinding.bind(find(rootView, R.id.customToolbar)));
  }

  /**
   * Returns the child with that id or throws, so bind never passes null on to HeaderBinding.bind.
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

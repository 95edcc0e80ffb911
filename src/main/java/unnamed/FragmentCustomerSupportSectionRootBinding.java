/*
 * Gives typed access to the customer support section layout: a FrameLayout that holds the
 * section's content and a loading ProgressBar. Either inflate overload ends in bind. bind looks
 * each child up by id through find. If a child is missing, find throws a NullPointerException that
 * names its resource, so no binding is ever built with a missing field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_customer_support_section_root.
 */
public final class FragmentCustomerSupportSectionRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final FrameLayout container;
  @NonNull public final ProgressBar progressBarLoading;

  private FragmentCustomerSupportSectionRootBinding(@NonNull View rootView, @NonNull FrameLayout container, @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.container = container;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSupportSectionRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSupportSectionRootBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so parent only supplies layout
    // parameters. When the caller asks to attach, the root is added by hand on the next line, and
    // only then bound.
    View root = inflater.inflate(R.layout.fragment_customer_support_section_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSupportSectionRootBinding bind(@NonNull View rootView) {
    return new FragmentCustomerSupportSectionRootBinding((View) rootView, find(rootView, R.id.container), find(rootView, R.id.progressBarLoading));
  }

  /**
   * Shared lookup for bind. ViewBindings.findChildViewById searches the views below rootView. On a
   * miss, getResourceName turns the int id into its full resource name, in the package:id/entry
   * form, for the exception message.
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

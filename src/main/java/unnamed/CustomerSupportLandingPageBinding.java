/*
 * Holds typed references to the title, message and button of the landing-page layout. The
 * one-argument inflate passes no parent. The three-argument form inflates without attaching and
 * adds the root to parent only when attachToParent is true, so parent must then be non-null. bind
 * resolves all three views under the root through find, which throws a NullPointerException naming
 * the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.customer_support_landing_page.
 */
public final class CustomerSupportLandingPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final AppCompatTextView title;
  @NonNull public final AppCompatTextView supportMessage;
  @NonNull public final Button button;

  private CustomerSupportLandingPageBinding(@NonNull View rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView supportMessage, @NonNull Button button) {
    this.rootView = rootView;
    this.title = title;
    this.supportMessage = supportMessage;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSupportLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSupportLandingPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes the layout params from parent, and leaves the
    // addView decision to the flag below.
    View root = inflater.inflate(R.layout.customer_support_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSupportLandingPageBinding bind(@NonNull View rootView) {
    return new CustomerSupportLandingPageBinding((View) rootView, find(rootView, R.id.title), find(rootView, R.id.supportMessage), find(rootView, R.id.button));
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

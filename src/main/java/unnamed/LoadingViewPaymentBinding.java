/*
 * Wraps the FrameLayout root of the loading_view_payment layout, which exposes no child views. The
 * single inflate overload inflates the view unattached and then adds it to the parent only when
 * asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.loading_view_payment: the payment screens' loading indicator.
 */
public final class LoadingViewPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingViewPaymentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null despite the Nullable mark, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.loading_view_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewPaymentBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a FrameLayout, or binding fails with
    // ClassCastException.
    return new LoadingViewPaymentBinding((FrameLayout) rootView);
  }
}

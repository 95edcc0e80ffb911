/*
 * Gives typed access to the payment router screen: a FrameLayout root that holds one
 * LoadingViewPaymentHexaDsm. There is no one-argument inflate. Callers pass a parent, which may be
 * null as its annotation allows, and the attach flag. bind does its single lookup inline instead
 * of through a helper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;
import com.dranero.android.checkout.paymentselection.presentation.commons.LoadingViewPaymentHexaDsm;

/**
 * Typed references for R.layout.fragment_router_payment: the payment router's loading view.
 */
public final class FragmentRouterPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingViewPaymentHexaDsm loadingView;

  private FragmentRouterPaymentBinding(@NonNull FrameLayout rootView, @NonNull LoadingViewPaymentHexaDsm loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind works on the layout's own root. When attachToParent is
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_router_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouterPaymentBinding bind(@NonNull View rootView) {
    // The id is held in a local so the same value drives both the lookup and the resource name in
    // the error message.
    int id = R.id.loadingView;
    LoadingViewPaymentHexaDsm loadingView = ViewBindings.findChildViewById(rootView, id);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentRouterPaymentBinding((FrameLayout) rootView, loadingView);
  }
}

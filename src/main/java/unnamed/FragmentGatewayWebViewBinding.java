/*
 * Gives typed access to the payment gateway screen: a FrameLayout root that holds a WebView and a
 * nested error layout binding. Only bind is offered. It casts the root and resolves both children
 * with View.findViewById before calling the private constructor.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.fragment_gateway_web_view: the gateway's page and its error.
 */
public final class FragmentGatewayWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentErrorLayoutBinding errorLayout;

  @NonNull
  public final WebView webView;

  private FragmentGatewayWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentErrorLayoutBinding errorLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayWebViewBinding bind(@NonNull View rootView) {
    // The R class is imported from the checkout module, so the layout's ids resolve there. The
    // error layout's root is passed to its own binding's bind.
    return new FragmentGatewayWebViewBinding((FrameLayout) rootView,
        PaymentErrorLayoutBinding.bind(rootView.findViewById(R.id.errorLayout)),
        rootView.findViewById(R.id.webView));
  }
}

/*
 * Holds typed views of the payment error layout: bind takes an already inflated root and exposes
 * it together with its message text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.payment_error_layout: the payment gateway's error (its container and message).
 */
public final class PaymentErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  private PaymentErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    // The container is the root LinearLayout itself, not a separate child, so both fields point at
    // one view.
    this.errorContainer = rootView;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorLayoutBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new PaymentErrorLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.errorMessage));
  }
}

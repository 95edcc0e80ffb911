/*
 * Holds typed views of the payment method layout. Either inflate overload inflates the layout and
 * passes the root to bind. Bind looks up each of the seven child views by ID in a fixed order and
 * wraps them with the root LinearLayout. The first view not found stops the lookup and is reported
 * by its resource name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.BeesButtonSecondarySmall;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.payment_method: the chosen method with its icon and change button, the add button, and the alert.
 */
public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View: bind requires only that some view with this ID exists, whatever its
   * class.
   */
  @NonNull
  public final View groupPayment;

  @NonNull
  public final ImageView paymentMethodOptionIcon;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final TextView changePaymentButton;

  @NonNull
  public final View groupPaymentButton;

  @NonNull
  public final BeesButtonSecondarySmall addPaymentButton;

  @NonNull
  public final View paymentAlertMessage;

  private PaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull View groupPayment, @NonNull ImageView paymentMethodOptionIcon, @NonNull TextView paymentMethodDescription, @NonNull TextView changePaymentButton, @NonNull View groupPaymentButton, @NonNull BeesButtonSecondarySmall addPaymentButton, @NonNull View paymentAlertMessage) {
    this.rootView = rootView;
    this.groupPayment = groupPayment;
    this.paymentMethodOptionIcon = paymentMethodOptionIcon;
    this.paymentMethodDescription = paymentMethodDescription;
    this.changePaymentButton = changePaymentButton;
    this.groupPaymentButton = groupPaymentButton;
    this.addPaymentButton = addPaymentButton;
    this.paymentAlertMessage = paymentAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked, so bind receives
    // the layout's own root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, and id always
    // holds the ID being looked for, so the code after the block can name the one that was
    // missing.
    missingId: {
      id = R.id.groupPayment;
      View groupPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.paymentMethodOptionIcon;
      ImageView paymentMethodOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodOptionIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescription;
      TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.changePaymentButton;
      TextView changePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentButton == null) {
        break missingId;
      }

      id = R.id.groupPaymentButton;
      View groupPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentButton == null) {
        break missingId;
      }

      id = R.id.addPaymentButton;
      BeesButtonSecondarySmall addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.paymentAlertMessage;
      View paymentAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentAlertMessage == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PaymentMethodBinding((LinearLayout) rootView, groupPayment, paymentMethodOptionIcon, paymentMethodDescription, changePaymentButton, groupPaymentButton, addPaymentButton, paymentAlertMessage);
    }
    // getResourceName turns the missing ID into its full resource name for the message, so a
    // missing change button yields a name ending in id/changePaymentButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

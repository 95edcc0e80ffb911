/*
 * Binds the delivery instructions view layout. inflate expands it and passes the root to bind,
 * which requires all three children and stops at the first missing one. The one-argument inflate
 * builds a detached view, leaving the caller to add it to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.delivery_instructions_view: the instructions field and its character counter.
 */
public final class DeliveryInstructionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentDeliveryInstructions;

  @NonNull
  public final EditText deliveryInstructionsEditText;

  @NonNull
  public final TextView deliveryInstructionsCounter;

  private DeliveryInstructionsViewBinding(@NonNull LinearLayout rootView, @NonNull View contentDeliveryInstructions, @NonNull EditText deliveryInstructionsEditText, @NonNull TextView deliveryInstructionsCounter) {
    this.rootView = rootView;
    this.contentDeliveryInstructions = contentDeliveryInstructions;
    this.deliveryInstructionsEditText = deliveryInstructionsEditText;
    this.deliveryInstructionsCounter = deliveryInstructionsCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInstructionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params from XML are not applied; there is no
    // parent to build them until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInstructionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_instructions_view, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInstructionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that view. For example, a layout without
    // deliveryInstructionsCounter passes the first two checks and fails on the third.
    missingId: {
      id = R.id.contentDeliveryInstructions;
      View contentDeliveryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (contentDeliveryInstructions == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsEditText;
      EditText deliveryInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsCounter;
      TextView deliveryInstructionsCounter = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsCounter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DeliveryInstructionsViewBinding((LinearLayout) rootView, contentDeliveryInstructions, deliveryInstructionsEditText, deliveryInstructionsCounter);
    }
    // The resource name of the id that was not found, used in the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

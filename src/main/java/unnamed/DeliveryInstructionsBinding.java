/*
 * Binds the delivery instructions layout. inflate expands it and calls bind, which finds the three
 * required children by id in order and fails on the first one missing. The root must be a
 * LinearLayout, and contentDeliveryInstructions is typed only as View.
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
 * Typed references for R.layout.delivery_instructions: the instructions field and its character counter.
 */
public final class DeliveryInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentDeliveryInstructions;

  @NonNull
  public final EditText editTextDeliveryInstructions;

  @NonNull
  public final TextView textCounter;

  private DeliveryInstructionsBinding(@NonNull LinearLayout rootView, @NonNull View contentDeliveryInstructions, @NonNull EditText editTextDeliveryInstructions, @NonNull TextView textCounter) {
    this.rootView = rootView;
    this.contentDeliveryInstructions = contentDeliveryInstructions;
    this.editTextDeliveryInstructions = editTextDeliveryInstructions;
    this.textCounter = textCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out before the constructor, and id keeps the id that failed, so the
    // message names it; for example, textCounter when only that one is absent.
    missingId: {
      id = R.id.contentDeliveryInstructions;
      View contentDeliveryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (contentDeliveryInstructions == null) {
        break missingId;
      }

      id = R.id.editTextDeliveryInstructions;
      EditText editTextDeliveryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeliveryInstructions == null) {
        break missingId;
      }

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeliveryInstructionsBinding((LinearLayout) rootView, contentDeliveryInstructions, editTextDeliveryInstructions, textCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, carrying the failed view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

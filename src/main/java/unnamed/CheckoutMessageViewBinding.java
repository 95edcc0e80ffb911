/*
 * Inflates or binds R.layout.checkout_message_view and returns typed references to its
 * LinearLayout root, the pricing-error AlertMessageView and the messages RecyclerView. Both
 * inflate overloads end in bind, which looks up each required child by id. If a child is missing,
 * bind throws with that view's resource name and returns no binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.customviews.AlertMessageView;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.checkout_message_view: the pricing error and the list of the order's messages.
 */
public final class CheckoutMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertMessageView pricingErrorMessage;

  @NonNull
  public final RecyclerView checkoutMessagesList;

  private CheckoutMessageViewBinding(@NonNull LinearLayout rootView, @NonNull AlertMessageView pricingErrorMessage, @NonNull RecyclerView checkoutMessagesList) {
    this.rootView = rootView;
    this.pricingErrorMessage = pricingErrorMessage;
    this.checkoutMessagesList = checkoutMessagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout params, and is attached by hand
    // afterwards. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.checkout_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path while id still holds
    // the missing view's id. Lookups run in field order, so pricingErrorMessage is the one
    // reported when both views are absent.
    missingId: {
      id = R.id.pricingErrorMessage;
      AlertMessageView pricingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pricingErrorMessage == null) {
        break missingId;
      }

      id = R.id.checkoutMessagesList;
      RecyclerView checkoutMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMessagesList == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CheckoutMessageViewBinding((LinearLayout) rootView, pricingErrorMessage, checkoutMessagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated purchase-order detail layout to typed fields. inflate turns the layout into a
 * view tree, and bind looks up each required child by id and builds the binding, so callers reach
 * the views through the fields instead of searching for them. The root must be a LinearLayout,
 * because bind casts it. A missing child makes bind throw a NullPointerException naming that id,
 * so every public field holds a view once a binding exists.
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
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.po_detail: the purchase-order number and date, the error icon and the change button.
 */
public final class PoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView purchaseOrderNumber;

  @NonNull
  public final TextView purchaseOrderDetailDate;

  @NonNull
  public final ImageView purchaseOrderNumberAndDateErrorIcon;

  @NonNull
  public final TextView changePurchaseOrderDetailButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseOrderNumber, @NonNull TextView purchaseOrderDetailDate, @NonNull ImageView purchaseOrderNumberAndDateErrorIcon, @NonNull TextView changePurchaseOrderDetailButton) {
    this.rootView = rootView;
    this.purchaseOrderNumber = purchaseOrderNumber;
    this.purchaseOrderDetailDate = purchaseOrderDetailDate;
    this.purchaseOrderNumberAndDateErrorIcon = purchaseOrderNumberAndDateErrorIcon;
    this.changePurchaseOrderDetailButton = changePurchaseOrderDetailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is passed false and the root is added by hand afterwards, so inflate returns the
    // layout's own root, not the parent, and that root is what bind receives. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.po_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A failed search breaks out of the labelled
    // block with id still naming the missing view, and the code after the block reports it.
    missingId: {
      id = R.id.purchaseOrderNumber;
      TextView purchaseOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrderNumber == null) {
        break missingId;
      }

      id = R.id.purchaseOrderDetailDate;
      TextView purchaseOrderDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrderDetailDate == null) {
        break missingId;
      }

      id = R.id.purchaseOrderNumberAndDateErrorIcon;
      ImageView purchaseOrderNumberAndDateErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrderNumberAndDateErrorIcon == null) {
        break missingId;
      }

      id = R.id.changePurchaseOrderDetailButton;
      TextView changePurchaseOrderDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (changePurchaseOrderDetailButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PoDetailBinding((LinearLayout) rootView, purchaseOrderNumber, purchaseOrderDetailDate, purchaseOrderNumberAndDateErrorIcon, changePurchaseOrderDetailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pricing row layout to typed fields. The root itself serves as headerView, so the
 * binding holds it twice, as rootView and as headerView, and bind searches only for the three
 * children: description, amount and arrow. The root must be a ConstraintLayout, and a missing
 * child makes bind throw a NullPointerException naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.pricing_item_view: the row itself (the header's click target), its
 * description and amount, and the arrow.
 */
public final class PricingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView pricingItemIvArrow;

  /**
   * Private, so bind is the only way in, after all three children are found.
   */
  private PricingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerView, @NonNull TextView descriptionText,
      @NonNull TextView amountText, @NonNull ImageView pricingItemIvArrow) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
    this.pricingItemIvArrow = pricingItemIvArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while passing false keeps inflate returning the row
    // itself, which is then added by hand. With attachToParent true, a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.pricing_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricingItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header needs no lookup because it is the root. It is cast before any search, so a root
      // of another type fails here with ClassCastException, not with the missing-id error.
      ConstraintLayout headerView = (ConstraintLayout) rootView;

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.pricingItemIvArrow;
      ImageView pricingItemIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemIvArrow == null) {
        break missingId;
      }

      return new PricingItemViewBinding((ConstraintLayout) rootView, headerView, descriptionText,
          amountText, pricingItemIvArrow);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

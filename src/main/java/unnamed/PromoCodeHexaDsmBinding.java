/*
 * Finds the promo code block's five views once, in a fixed order, and keeps them as fields;
 * inflate either leaves the block detached or attaches it by hand, then hands the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.promo_code_hexa_dsm: the promo code's header, field, apply/remove button and error icon and text.
 */
public final class PromoCodeHexaDsmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerPromoCode;

  @NonNull
  public final EditText couponEditText;

  @NonNull
  public final ImageView promoCodeErrorIcon;

  @NonNull
  public final TextView promoCodeTextViewError;

  @NonNull
  public final Button promoButton;

  /**
   * Takes views already found by bind, so it only stores them.
   */
  private PromoCodeHexaDsmBinding(@NonNull LinearLayout rootView, @NonNull TextView headerPromoCode, @NonNull EditText couponEditText, @NonNull ImageView promoCodeErrorIcon, @NonNull TextView promoCodeTextViewError, @NonNull Button promoButton) {
    this.rootView = rootView;
    this.headerPromoCode = headerPromoCode;
    this.couponEditText = couponEditText;
    this.promoCodeErrorIcon = promoCodeErrorIcon;
    this.promoCodeTextViewError = promoCodeTextViewError;
    this.promoButton = promoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeHexaDsmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the block is inflated detached, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeHexaDsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the block is attached by hand when
    // attachToParent is true, which with a null parent throws.
    View root = inflater.inflate(R.layout.promo_code_hexa_dsm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view holding these ids, not only on views from inflate.
   */
  @NonNull
  public static PromoCodeHexaDsmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of the block leaves the id of the
    // first missing view for the error; for example a missing couponEditText stops before
    // promoCodeErrorIcon is sought.
    missingId: {
      id = R.id.headerPromoCode;
      TextView headerPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (headerPromoCode == null) {
        break missingId;
      }

      id = R.id.couponEditText;
      EditText couponEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.promoCodeErrorIcon;
      ImageView promoCodeErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeErrorIcon == null) {
        break missingId;
      }

      id = R.id.promoCodeTextViewError;
      TextView promoCodeTextViewError = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextViewError == null) {
        break missingId;
      }

      id = R.id.promoButton;
      Button promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws if the root is not a LinearLayout.
      return new PromoCodeHexaDsmBinding((LinearLayout) rootView, headerPromoCode, couponEditText, promoCodeErrorIcon, promoCodeTextViewError, promoButton);
    }
    // The exception names the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

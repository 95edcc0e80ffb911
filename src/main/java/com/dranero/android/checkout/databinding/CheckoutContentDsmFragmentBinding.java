/*
 * Holds typed references to the root FrameLayout and the twenty-two views with ids in the checkout
 * content layout. An instance comes from inflate, which inflates the layout and passes it to bind,
 * or from bind directly on a view already inflated. bind looks each id up in a fixed order and
 * stops at the first one not found, throwing with that id's resource name, so a returned binding
 * holds no null field.
 */
package com.dranero.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar;
import com.dranero.android.checkout.R;
import com.dranero.android.checkout.customview.dsm.CheckoutMessageView;
import com.dranero.android.checkout.customview.hexaDsm.deliveryInstructions.DeliveryInstructionsViewHexaDsm;
import com.dranero.android.checkout.customview.dsm.DeliveryWindowView;
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector;
import com.dranero.android.checkout.customview.dsm.EmptiesView;
import com.dranero.android.checkout.customview.dsm.FreeGoodsView;
import com.dranero.android.checkout.customview.dsm.OrderItemsView;
import com.dranero.android.checkout.customview.dsm.OrderSummaryView;
import com.dranero.android.checkout.customview.dsm.PaymentMethodView;
import com.dranero.android.checkout.customview.dsm.PoNumberView;
import com.dranero.android.checkout.customview.hexaDsm.PromoCodeViewHexaDsm;
import com.dranero.android.checkout.customview.dsm.RewardsView;
import com.dranero.android.checkout.customview.dsm.SellerView;
import com.dranero.android.checkout.customview.dsm.SubClientView;
import com.dranero.android.checkout.customview.dsm.TermsOfSalesView;
import com.dranero.android.checkout.customview.hexaDsm.CheckoutButtonHexaDsm;

/**
 * Typed references for R.layout.checkout_content_dsm_fragment: the HexaDsm checkout's toolbar, sections,
 * place-order button and progress.
 */
public final class CheckoutContentDsmFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, set once in the constructor, and checked for null in bind before
   * construction.
   */
  @NonNull
  public final BeesToolbar customToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View focusHolder;

  @NonNull
  public final CheckoutMessageView pricingView;

  @NonNull
  public final SellerView vendorView;

  @NonNull
  public final OrderItemsView purchasesView;

  @NonNull
  public final DeliveryWindowView deliveryWindowView;

  /**
   * The selector whose setViewData takes a DeliveryWindowsState.Loaded and reports DELIVERY or
   * PICKUP taps.
   */
  @NonNull
  public final PickupOrDeliverySelector pickupOrDeliverySelector;

  @NonNull
  public final PaymentMethodView paymentMethodView;

  @NonNull
  public final FreeGoodsView fragmentFreeGoods;

  @NonNull
  public final SubClientView fragmentSubClient;

  /**
   * Its required prompt stays hidden until showRequiredDetailsPrompt is called on it.
   */
  @NonNull
  public final PoNumberView fragmentPoNumber;

  @NonNull
  public final DeliveryInstructionsViewHexaDsm deliveryInstructionsView;

  @NonNull
  public final PromoCodeViewHexaDsm promoCodeView;

  @NonNull
  public final RewardsView rewardsView;

  /**
   * A LinearLayout; checkbox is looked up separately by its own id, and emptiesView is the section
   * listing the empties lines.
   */
  @NonNull
  public final LinearLayout contentEmpties;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EmptiesView emptiesView;

  @NonNull
  public final OrderSummaryView orderSummaryView;

  /**
   * Its setViewData updates the box without calling the toggle callback.
   */
  @NonNull
  public final TermsOfSalesView termsOfSalesView;

  /**
   * setState with LOADING swaps its label for a spinner and disables it.
   */
  @NonNull
  public final CheckoutButtonHexaDsm checkoutButton;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Private, so bind is the only way to build one, and only after all twenty-two lookups succeed.
   */
  private CheckoutContentDsmFragmentBinding(@NonNull FrameLayout rootView, @NonNull BeesToolbar customToolbar, @NonNull NestedScrollView scrollView, @NonNull View focusHolder, @NonNull CheckoutMessageView pricingView, @NonNull SellerView vendorView, @NonNull OrderItemsView purchasesView, @NonNull DeliveryWindowView deliveryWindowView, @NonNull PickupOrDeliverySelector pickupOrDeliverySelector, @NonNull PaymentMethodView paymentMethodView, @NonNull FreeGoodsView fragmentFreeGoods, @NonNull SubClientView fragmentSubClient, @NonNull PoNumberView fragmentPoNumber, @NonNull DeliveryInstructionsViewHexaDsm deliveryInstructionsView, @NonNull PromoCodeViewHexaDsm promoCodeView, @NonNull RewardsView rewardsView, @NonNull LinearLayout contentEmpties, @NonNull CheckBox checkbox, @NonNull EmptiesView emptiesView, @NonNull OrderSummaryView orderSummaryView, @NonNull TermsOfSalesView termsOfSalesView, @NonNull CheckoutButtonHexaDsm checkoutButton, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.scrollView = scrollView;
    this.focusHolder = focusHolder;
    this.pricingView = pricingView;
    this.vendorView = vendorView;
    this.purchasesView = purchasesView;
    this.deliveryWindowView = deliveryWindowView;
    this.pickupOrDeliverySelector = pickupOrDeliverySelector;
    this.paymentMethodView = paymentMethodView;
    this.fragmentFreeGoods = fragmentFreeGoods;
    this.fragmentSubClient = fragmentSubClient;
    this.fragmentPoNumber = fragmentPoNumber;
    this.deliveryInstructionsView = deliveryInstructionsView;
    this.promoCodeView = promoCodeView;
    this.rewardsView = rewardsView;
    this.contentEmpties = contentEmpties;
    this.checkbox = checkbox;
    this.emptiesView = emptiesView;
    this.orderSummaryView = orderSummaryView;
    this.termsOfSalesView = termsOfSalesView;
    this.checkoutButton = checkoutButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static CheckoutContentDsmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the inflated root; with attachToParent true,
   * addView is called on parent, so parent must then be non-null.
   */
  @NonNull
  public static CheckoutContentDsmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.checkout_content_dsm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw here, so the layout must contain every one of these views.
    return bind(root);
  }

  @NonNull
  public static CheckoutContentDsmFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // A break out of missingId skips the return and lands on the throw below; passing every check
    // returns the binding.
    missingId: {
      id = R.id.customToolbar;
      // findChildViewById is generic, so this assignment casts its result; a view with this id but
      // a class other than BeesToolbar throws ClassCastException here instead of yielding null.
      BeesToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      // Example: if the toolbar is found but no view has R.id.scrollView, id keeps that value at
      // the break and the exception message names the scrollView resource.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.focusHolder;
      View focusHolder = ViewBindings.findChildViewById(rootView, id);
      if (focusHolder == null) {
        break missingId;
      }

      id = R.id.pricingView;
      CheckoutMessageView pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.vendorView;
      SellerView vendorView = ViewBindings.findChildViewById(rootView, id);
      if (vendorView == null) {
        break missingId;
      }

      id = R.id.purchasesView;
      OrderItemsView purchasesView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesView == null) {
        break missingId;
      }

      id = R.id.deliveryWindowView;
      DeliveryWindowView deliveryWindowView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowView == null) {
        break missingId;
      }

      // The selector must be a PickupOrDeliverySelector or a subclass for the cast to pass.
      id = R.id.pickupOrDeliverySelector;
      PickupOrDeliverySelector pickupOrDeliverySelector = ViewBindings.findChildViewById(rootView, id);
      if (pickupOrDeliverySelector == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      PaymentMethodView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.fragmentFreeGoods;
      FreeGoodsView fragmentFreeGoods = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeGoods == null) {
        break missingId;
      }

      id = R.id.fragmentSubClient;
      SubClientView fragmentSubClient = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubClient == null) {
        break missingId;
      }

      id = R.id.fragmentPoNumber;
      PoNumberView fragmentPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPoNumber == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsView;
      DeliveryInstructionsViewHexaDsm deliveryInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsView == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeViewHexaDsm promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.rewardsView;
      RewardsView rewardsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsView == null) {
        break missingId;
      }

      id = R.id.contentEmpties;
      LinearLayout contentEmpties = ViewBindings.findChildViewById(rootView, id);
      if (contentEmpties == null) {
        break missingId;
      }

      // Lookups run strictly in field order, so when several ids are missing only the first one in
      // this sequence is reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.emptiesView;
      EmptiesView emptiesView = ViewBindings.findChildViewById(rootView, id);
      if (emptiesView == null) {
        break missingId;
      }

      id = R.id.orderSummaryView;
      OrderSummaryView orderSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryView == null) {
        break missingId;
      }

      id = R.id.termsOfSalesView;
      TermsOfSalesView termsOfSalesView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfSalesView == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      CheckoutButtonHexaDsm checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // Last lookup; passing it means every field handed to the constructor is non-null.
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here after all lookups pass.
      return new CheckoutContentDsmFragmentBinding((FrameLayout) rootView, customToolbar, scrollView, focusHolder, pricingView, vendorView, purchasesView, deliveryWindowView, pickupOrDeliverySelector, paymentMethodView, fragmentFreeGoods, fragmentSubClient, fragmentPoNumber, deliveryInstructionsView, promoCodeView, rewardsView, contentEmpties, checkbox, emptiesView, orderSummaryView, termsOfSalesView, checkoutButton, progressIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

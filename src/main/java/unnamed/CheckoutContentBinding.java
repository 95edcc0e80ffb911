/*
 * Holds typed references to the 21 views of the checkout_content layout under its FrameLayout
 * root. These are the scroll container, the checkout sections from messages, seller and items
 * through delivery, payment, free goods, promo, rewards, empties, summary and terms, and the
 * submit button and progress bar. A binding comes from inflate, which builds the layout, or from
 * bind, which wraps a view already built. Both end in bind, which looks up every view by id in a
 * fixed order and constructs the binding only once every lookup has succeeded, so every public
 * field is set and non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;
import com.dranero.android.checkout.customview.dsm.CheckoutMessageView;
import com.dranero.android.checkout.customview.dsm.DeliveryInstructionsView;
import com.dranero.android.checkout.customview.dsm.DeliveryWindowView;
import com.dranero.android.checkout.customview.dsm.EmptiesView;
import com.dranero.android.checkout.customview.dsm.FreeGoodsView;
import com.dranero.android.checkout.customview.dsm.OrderItemsView;
import com.dranero.android.checkout.customview.dsm.OrderSummaryView;
import com.dranero.android.checkout.customview.dsm.PODetailView;
import com.dranero.android.checkout.customview.dsm.PaymentMethodView;
import com.dranero.android.checkout.customview.dsm.PoNumberView;
import com.dranero.android.checkout.customview.dsm.PromoCodeView;
import com.dranero.android.checkout.customview.dsm.RewardsView;
import com.dranero.android.checkout.customview.dsm.SellerView;
import com.dranero.android.checkout.customview.dsm.SubClientView;
import com.dranero.android.checkout.customview.dsm.TermsOfSalesView;

/**
 * Typed references for R.layout.checkout_content: the classic checkout's sections, its submit button and progress.
 */
public final class CheckoutContentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that narrower type and bind casts the given root to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final CheckoutMessageView messagesView;

  @NonNull
  public final SellerView sellerView;

  @NonNull
  public final OrderItemsView orderItemsView;

  @NonNull
  public final DeliveryWindowView deliveryWindowView;

  @NonNull
  public final PaymentMethodView paymentMethodView;

  /**
   * Typed as FreeGoodsView, so the layout must put that class under this id.
   */
  @NonNull
  public final FreeGoodsView fragmentFreeGoods;

  @NonNull
  public final SubClientView subClientView;

  @NonNull
  public final PoNumberView poNumberView;

  @NonNull
  public final PODetailView poDetailView;

  @NonNull
  public final DeliveryInstructionsView deliveryInstructionsView;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final RewardsView rewardsView;

  /**
   * Like focusView, a plain View, so bind accepts any class here.
   */
  @NonNull
  public final View contentEmpties;

  @NonNull
  public final CheckBox emptiesCheckbox;

  @NonNull
  public final EmptiesView emptiesView;

  @NonNull
  public final OrderSummaryView orderSummaryView;

  @NonNull
  public final TermsOfSalesView termsOfSalesView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Private: only bind calls it, after all 21 lookups have returned views.
   */
  private CheckoutContentBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull View focusView, @NonNull CheckoutMessageView messagesView, @NonNull SellerView sellerView, @NonNull OrderItemsView orderItemsView, @NonNull DeliveryWindowView deliveryWindowView, @NonNull PaymentMethodView paymentMethodView, @NonNull FreeGoodsView fragmentFreeGoods, @NonNull SubClientView subClientView, @NonNull PoNumberView poNumberView, @NonNull PODetailView poDetailView, @NonNull DeliveryInstructionsView deliveryInstructionsView, @NonNull PromoCodeView promoCodeView, @NonNull RewardsView rewardsView, @NonNull View contentEmpties, @NonNull CheckBox emptiesCheckbox, @NonNull EmptiesView emptiesView, @NonNull OrderSummaryView orderSummaryView, @NonNull TermsOfSalesView termsOfSalesView, @NonNull Button submitButton, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.focusView = focusView;
    this.messagesView = messagesView;
    this.sellerView = sellerView;
    this.orderItemsView = orderItemsView;
    this.deliveryWindowView = deliveryWindowView;
    this.paymentMethodView = paymentMethodView;
    this.fragmentFreeGoods = fragmentFreeGoods;
    this.subClientView = subClientView;
    this.poNumberView = poNumberView;
    this.poDetailView = poDetailView;
    this.deliveryInstructionsView = deliveryInstructionsView;
    this.promoCodeView = promoCodeView;
    this.rewardsView = rewardsView;
    this.contentEmpties = contentEmpties;
    this.emptiesCheckbox = emptiesCheckbox;
    this.emptiesView = emptiesView;
    this.orderSummaryView = orderSummaryView;
    this.termsOfSalesView = termsOfSalesView;
    this.submitButton = submitButton;
    this.progressIndicator = progressIndicator;
  }

  /**
   * Overrides ViewBinding's View return type with FrameLayout, which Java allows as a covariant
   * return.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without parent layout params, so layout_*
    // attributes on that root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false keeps it detached. It is
    // added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out it still holds the id of the view
    // that was missing.
    int id;
    // The labelled block replaces a chain of nested ifs. Any failed lookup breaks straight to the
    // error code after the block, skipping the remaining lookups and the construction.
    missingId: {
      id = R.id.scrollView;
      // findChildViewById returns null when no view with this id is found. A view of another class
      // would instead fail the assignment with a ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.focusView;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      // For example, suppose messagesView were absent. The scrollView and focusView lookups
      // succeed, id becomes R.id.messagesView, the break skips the eighteen later lookups, and the
      // error names the messagesView resource.
      id = R.id.messagesView;
      CheckoutMessageView messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.sellerView;
      SellerView sellerView = ViewBindings.findChildViewById(rootView, id);
      if (sellerView == null) {
        break missingId;
      }

      id = R.id.orderItemsView;
      OrderItemsView orderItemsView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsView == null) {
        break missingId;
      }

      id = R.id.deliveryWindowView;
      DeliveryWindowView deliveryWindowView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowView == null) {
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

      id = R.id.subClientView;
      SubClientView subClientView = ViewBindings.findChildViewById(rootView, id);
      if (subClientView == null) {
        break missingId;
      }

      id = R.id.poNumberView;
      PoNumberView poNumberView = ViewBindings.findChildViewById(rootView, id);
      if (poNumberView == null) {
        break missingId;
      }

      id = R.id.poDetailView;
      PODetailView poDetailView = ViewBindings.findChildViewById(rootView, id);
      if (poDetailView == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsView;
      DeliveryInstructionsView deliveryInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsView == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.rewardsView;
      RewardsView rewardsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsView == null) {
        break missingId;
      }

      id = R.id.contentEmpties;
      View contentEmpties = ViewBindings.findChildViewById(rootView, id);
      if (contentEmpties == null) {
        break missingId;
      }

      // Typed CheckBox, so a view under this id must be a CheckBox or a subclass of it.
      id = R.id.emptiesCheckbox;
      CheckBox emptiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emptiesCheckbox == null) {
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

      // submitButton and progressIndicator are looked up last, so a layout lacking one of them
      // fails only after every section view has been found.
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast fails with a ClassCastException if
      // the given root is not a FrameLayout.
      return new CheckoutContentBinding((FrameLayout) rootView, scrollView, focusView, messagesView, sellerView, orderItemsView, deliveryWindowView, paymentMethodView, fragmentFreeGoods, subClientView, poNumberView, poDetailView, deliveryInstructionsView, promoCodeView, rewardsView, contentEmpties, emptiesCheckbox, emptiesView, orderSummaryView, termsOfSalesView, submitButton, progressIndicator);
    }
    // getResourceName gives the id in package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/messagesView". Only the first missing view in lookup
    // order is reported, even if others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

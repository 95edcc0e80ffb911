/*
 * Builds Navigation-component NavDirections for the app's screens. Each factory in the companion
 * wraps its arguments in a private data class. That class takes its actionId from ActionIds, and
 * its arguments getter packs the fields into a new Bundle under fixed string keys on every read.
 * Every parameterless factory except defaultDirections returns ActionOnlyNavDirections instead,
 * which carries only an action id. Object arguments are stored as Parcelable or Serializable
 * depending on what their class implements. Some classes throw when neither applies, while others
 * just leave the key out. No state is shared, so the factories can be called in any order and any
 * number of times.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel
import java.io.Serializable

/**
 * Acts only as a namespace. The companion holds the public factories, and the nested classes are
 * private, so callers only ever see the NavDirections interface and cannot build or inspect the
 * argument holders directly.
 */
class AppNavigationActions {

    /**
     * Because the companion is named ActionFactory, Kotlin callers write
     * AppNavigationActions.actionX(...), while Java callers without static wrappers must go
     * through AppNavigationActions.ActionFactory.actionX(...).
     */
    companion object ActionFactory {

        /**
         * Both ids are nullable. A null is still written by putString, so the bundle holds the key
         * with a null value rather than lacking the key.
         */
        fun actionCartToCheckout(cartId: String?, vendorId: String?): NavDirections {
            return ActionCartToCheckout(cartId, vendorId)
        }

        /**
         * The Uri is forwarded as is. The holder class decides at bundle time how it is stored,
         * and a null Uri is written as a null value under the deepLink key.
         */
        fun actionCartToRewards(deepLink: Uri?): NavDirections {
            return ActionCartToRewards(deepLink)
        }

        /**
         * All three parameters are non-null Strings of the same type, so swapping accountId,
         * vendorId or cartId at a call site compiles silently. The values are passed positionally
         * into the constructor in the same order, so the factory's parameter order defines which
         * key each value lands under.
         */
        fun actionCheckoutListToPaymentSelectionFragmentNavigation(
            accountId: String,
            vendorId: String,
            cartId: String
        ): NavDirections {
            return ActionCheckoutListToPaymentSelectionFragmentNavigation(
                accountId,
                vendorId,
                cartId
            )
        }

        /**
         * The default is the four-character text "null", not a null reference. A caller that omits
         * the argument therefore puts that string under deepLinkDirection, unlike the account and
         * coupon factories below, whose default really is null.
         */
        fun actionHelpAndSupportLandingPage(deepLinkDirection: String? = "null"): NavDirections {
            return ActionHelpAndSupportLandingPageNavigation(deepLinkDirection)
        }

        /**
         * Shares the text-"null" default with the landing page factory but targets a separate
         * action id. The argument key, deepLinkDirection, is the same in both.
         */
        fun actionHelpAndSupportSection(deepLinkDirection: String? = "null"): NavDirections {
            return ActionHelpAndSupportSectionNavigation(deepLinkDirection)
        }

        /**
         * The holder writes these under snake_case keys (fragment_key, order_id, request_type,
         * entry_point), unlike most routes here. The receiving screen must read those exact
         * spellings. fragmentKey is stored with putInt, so it must be read as an Int.
         */
        fun actionHelpAndSupportTicketCreationOrder(
            fragmentKey: Int,
            orderId: String,
            requestType: String,
            entryPoint: String
        ): NavDirections {
            return ActionHelpAndSupportTicketCreationOrder(
                fragmentKey,
                orderId,
                requestType,
                entryPoint
            )
        }

        /**
         * Here the default is a real null. Calling this with no argument puts deepLinkDirection
         * with a null value.
         */
        fun actionHomeToAccount(deepLinkDirection: String? = null): NavDirections {
            return ActionHomeToAccountNavigation(deepLinkDirection)
        }

        /**
         * Same argument shape as actionHomeToAccount but bound to a different action id, so the
         * two are not interchangeable even though their bundles look identical.
         */
        fun actionHomeToMyAccount(deepLinkDirection: String? = null): NavDirections {
            return ActionHomeToMyAccountNavigation(deepLinkDirection)
        }

        /**
         * The Order must be non-null. Whether it is parcelled or serialized is decided only when
         * the arguments are read. If Order implements neither interface, that read throws, not
         * this call.
         */
        fun actionHomeToOrderDetails(order: Order): NavDirections {
            return ActionHomeToOrderDetailsNavigation(order)
        }

        /**
         * Produces the same bundle layout as actionHomeToOrderDetails, a single order key, but
         * under the redesign action id. Switching between the two only changes which destination
         * the id resolves to.
         */
        fun actionHomeToOrderDetailsRedesign(order: Order): NavDirections {
            return ActionHomeToOrderDetailsRedesignNavigation(order)
        }

        /**
         * Same storage rules as actionCartToRewards, with a different action id.
         */
        fun actionHomeToRewards(deepLink: Uri?): NavDirections {
            return ActionHomeToRewards(deepLink)
        }

        /**
         * The holder class declares a default id, but this factory always passes one explicitly,
         * so the default never applies on this path.
         */
        fun actionHomeToSamplemodule(id: String): NavDirections {
            return ActionHomeToSamplemoduleNavigation(id)
        }

        /**
         * The vendor id is a required String written under destinationVendorId.
         */
        fun actionOpen3pNbr(destinationVendorId: String): NavDirections {
            return ActionOpen3pNbr(destinationVendorId)
        }

        /**
         * OrderSubmitted goes through the same Parcelable-or-Serializable choice, with a throw if
         * it matches neither, as the order-detail routes.
         */
        fun actionOpenCheckoutScreenSuccess(orderSubmitted: OrderSubmitted): NavDirections {
            return ActionOpenCheckoutScreenSuccess(orderSubmitted)
        }

        /**
         * position, page and pageItemCount are all Int, and recommendationComboInfo sits fourth
         * here but last in the compose variant below. Named arguments at call sites keep the
         * values under the right keys when switching between the two.
         */
        fun actionOpenComboDetails(
            comboDetailsId: String,
            referrerScreen: String,
            position: Int,
            recommendationComboInfo: RecommendationComboInfo?,
            page: Int,
            pageItemCount: Int
        ): NavDirections {
            // Arguments are passed straight through in declaration order. The holder's constructor
            // order matches this factory's, which is what keeps each value under its intended key.
            return ActionOpenComboDetails(
                comboDetailsId,
                referrerScreen,
                position,
                recommendationComboInfo,
                page,
                pageItemCount
            )
        }

        /**
         * Carries the same data as actionOpenComboDetails, but with the combo info moved after the
         * paging values and with a separate action id. The bundle keys are identical, so only the
         * destination differs.
         */
        fun actionOpenComposeComboDetails(
            comboDetailsId: String,
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int,
            recommendationComboInfo: RecommendationComboInfo?
        ): NavDirections {
            return ActionOpenComposeComboDetails(
                comboDetailsId,
                referrerScreen,
                position,
                page,
                pageItemCount,
                recommendationComboInfo
            )
        }

        /**
         * Default is a real null, so omitting the argument still writes deepLinkDirection, with a
         * null value.
         */
        fun actionOpenCoupons(deepLinkDirection: String? = null): NavDirections {
            return ActionOpenCoupons(deepLinkDirection)
        }

        /**
         * Unlike most deep-link factories this one has no default, so callers must pass a value or
         * an explicit null.
         */
        fun actionOpenCredit(deepLink: String?): NavDirections {
            return ActionOpenCredit(deepLink)
        }

        /**
         * The array may be null. It is stored with putParcelableArray, so the receiver reads it
         * back as a parcelable array, not as a Serializable.
         */
        fun actionOpenCreditCardPayment(orderInfoDataTransfer: Array<OrderInfoDataTransfer>?): NavDirections {
            return ActionOpenCreditCardPayment(orderInfoDataTransfer)
        }

        fun actionOpenDeals(deepLink: String?): NavDirections {
            return ActionOpenDeals(deepLink)
        }

        fun actionOpenDealsCompose(deepLink: String?): NavDirections {
            return ActionOpenDealsCompose(deepLink)
        }

        /**
         * Both strings are nullable, are required at the call site, and are stored under deepLink
         * and parameters.
         */
        fun actionOpenDigitalServices(
            deepLink: String?,
            parameters: String?
        ): NavDirections {
            return ActionOpenDigitalServices(deepLink, parameters)
        }

        /**
         * Both the promotion object and its id may be null, so the destination can get either,
         * both or neither. The object is written only if Deals implements Parcelable or
         * Serializable.
         */
        fun actionOpenDiscountDetails(
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int,
            discountPromotion: Deals?,
            discountDetailsId: String?
        ): NavDirections {
            return ActionOpenDiscountDetails(
                referrerScreen,
                position,
                page,
                pageItemCount,
                discountPromotion,
                discountDetailsId
            )
        }

        /**
         * Adds a required discountDetailsItemId to the fields of actionOpenDiscountDetails and
         * puts it first. Positional callers moving between the two must shift every argument by
         * one.
         */
        fun actionOpenDiscountDetailsCompose(
            discountDetailsItemId: String,
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int,
            discountPromotion: Deals?,
            discountDetailsId: String?
        ): NavDirections {
            return ActionOpenDiscountDetailsCompose(
                discountDetailsItemId,
                referrerScreen,
                position,
                page,
                pageItemCount,
                discountPromotion,
                discountDetailsId
            )
        }

        /**
         * Mirrors actionOpenDiscountDetails field for field but writes the keys freeGoodPromotion
         * and freeGoodDetailsId under its own action id.
         */
        fun actionOpenFreeGoodsDetails(
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int,
            freeGoodPromotion: Deals?,
            freeGoodDetailsId: String?
        ): NavDirections {
            return ActionOpenFreeGoodsDetails(
                referrerScreen,
                position,
                page,
                pageItemCount,
                freeGoodPromotion,
                freeGoodDetailsId
            )
        }

        /**
         * The four trailing values default to null. Omitting them still writes each String key
         * with a null value, while a null combo info is written as null under
         * recommendationComboInfo. The values are passed on in this exact order, so skip middle
         * ones by name, not by position.
         */
        fun actionOpenFreeGoodsDetailsCompose(
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int,
            freeGoodDetailsPlatformId: String? = null,
            freeGoodDetailsItemId: String? = null,
            recommendationComboInfo: RecommendationComboInfo? = null,
            freeGoodDetailsGeneralId: String? = null
        ): NavDirections {
            return ActionOpenFreeGoodsDetailsCompose(
                referrerScreen,
                position,
                page,
                pageItemCount,
                freeGoodDetailsPlatformId,
                freeGoodDetailsItemId,
                recommendationComboInfo,
                freeGoodDetailsGeneralId
            )
        }

        /**
         * ActionOnlyNavDirections carries only the action id and no route-specific arguments, so
         * the destination gets nothing to read.
         */
        fun actionOpenHexaHome(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenHexaHome)
        }

        /**
         * The deep link is stored under deepLink, the same key the non-Hexa view-entire-order
         * route uses.
         */
        fun actionOpenHexaViewEntireOrder(deepLink: String?): NavDirections {
            return ActionOpenHexaViewEntireOrder(deepLink)
        }

        /**
         * Same two keys as actionOpenDigitalServices, deepLink and parameters, but a different
         * action id.
         */
        fun actionOpenInsights(deepLink: String?, parameters: String?): NavDirections {
            return ActionOpenInsights(deepLink, parameters)
        }

        /**
         * Only primitives and Strings, so building the bundle cannot throw for lack of a
         * serialization interface.
         */
        fun actionOpenInteractiveComboDetails(
            interactiveComboId: String,
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int
        ): NavDirections {
            return ActionOpenInteractiveComboDetails(
                interactiveComboId,
                referrerScreen,
                position,
                page,
                pageItemCount
            )
        }

        /**
         * Field-for-field identical to actionOpenInteractiveComboDetails. Only the action id of
         * the holder differs.
         */
        fun actionOpenInteractiveComboDetailsCompose(
            interactiveComboId: String,
            referrerScreen: String,
            position: Int,
            page: Int,
            pageItemCount: Int
        ): NavDirections {
            return ActionOpenInteractiveComboDetailsCompose(
                interactiveComboId,
                referrerScreen,
                position,
                page,
                pageItemCount
            )
        }

        /**
         * Three required values. position is written with putInt, so it must be read back as an
         * Int.
         */
        fun actionOpenMixMatchDetails(
            mixMatchDetailsId: String,
            referrerScreen: String,
            position: Int
        ): NavDirections {
            return ActionOpenMixMatchDetails(mixMatchDetailsId, referrerScreen, position)
        }

        /**
         * Same keys as actionOpenMixMatchDetails under the compose action id.
         */
        fun actionOpenMixMatchDetailsCompose(
            mixMatchDetailsId: String,
            referrerScreen: String,
            position: Int
        ): NavDirections {
            return ActionOpenMixMatchDetailsCompose(
                mixMatchDetailsId,
                referrerScreen,
                position
            )
        }

        /**
         * Same OrderSubmitted handling as actionOpenCheckoutScreenSuccess, including the throw on
         * read, under the Hexa DSM success action id.
         */
        fun actionOpenOrderSubmitSuccessHexaDsmScreen(orderSubmitted: OrderSubmitted): NavDirections {
            return ActionOpenOrderSubmitSuccessHexaDsmScreen(orderSubmitted)
        }

        /**
         * The no-argument success route. Unlike the two success factories above, it passes no
         * OrderSubmitted, so the destination receives no order data.
         */
        fun actionOpenOrderSubmitSuccessScreen(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenOrderSubmitSuccessScreen)
        }

        /**
         * With a null deepLink this builds a value equal to defaultDirections(), since both create
         * the same data class with the same field.
         */
        fun actionOpenParList(deepLink: String?): NavDirections {
            return ActionOpenParListNavigation(deepLink)
        }

        /** The PAR list's HEXA DSM screen. */
        fun hexaDsmDirections(): NavDirections {
            // Uses its own action id and carries no arguments at all, so any deep link the legacy
            // route would take is not forwarded here.
            return ActionOnlyNavDirections(ActionIds.actionOpenHexaParList)
        }

        /** The PAR list's legacy screen. */
        fun defaultDirections(): NavDirections {
            // Relies on the holder's null default for deepLink. The bundle therefore still has a
            // deepLink key, holding null.
            return ActionOpenParListNavigation()
        }

        /**
         * invoiceId and vendorId are nullable and written even when null. Compare
         * actionToPaymentSelectionGateway at the end, which uses the same action id with different
         * keys.
         */
        fun actionOpenPaymentSelectionGateway(
            paymentMethod: String,
            accountId: String,
            invoiceId: String?,
            vendorId: String?
        ): NavDirections {
            return ActionOpenPaymentSelectionGateway(
                paymentMethod,
                accountId,
                invoiceId,
                vendorId
            )
        }

        /**
         * The web-view arguments are required and are written under the snake_case key
         * payment_web_view_args.
         */
        fun actionOpenPaymentSelectionWebView(paymentWebViewArgs: PaymentSelectionWebViewArguments): NavDirections {
            return ActionOpenPaymentSelectionWebView(paymentWebViewArgs)
        }

        /**
         * recommendedQuantity is a Long and is stored with putLong. Reading it as an Int on the
         * other side finds no Int value under that key.
         */
        fun actionOpenProductDetails(
            productDetailsId: String,
            trackingInfo: TrackingInfo,
            recommendationId: String,
            recommendationType: String,
            recommendedQuantity: Long,
            isSuggested: Boolean,
            isRegular: Boolean
        ): NavDirections {
            // The trackingInfo object is the only argument here that needs the
            // Parcelable-or-Serializable check. The rest are Strings and primitives.
            return ActionOpenProductDetails(
                productDetailsId,
                trackingInfo,
                recommendationId,
                recommendationType,
                recommendedQuantity,
                isSuggested,
                isRegular
            )
        }

        /**
         * Extends the product-details argument set with three nullable Strings. categoryName sits
         * third while categoryId and referrer sit last, so positional calls are easy to misalign
         * among the many same-typed String parameters.
         */
        fun actionOpenProductDetailsCompose(
            productDetailsId: String,
            trackingInfo: TrackingInfo,
            categoryName: String?,
            recommendationId: String,
            recommendationType: String,
            recommendedQuantity: Long,
            isSuggested: Boolean,
            isRegular: Boolean,
            categoryId: String?,
            referrer: String?
        ): NavDirections {
            return ActionOpenProductDetailsCompose(
                productDetailsId,
                trackingInfo,
                categoryName,
                recommendationId,
                recommendationType,
                recommendedQuantity,
                isSuggested,
                isRegular,
                categoryId,
                referrer
            )
        }

        /**
         * This and the following action-only factories differ only in which ActionIds entry they
         * wrap. None of them passes data.
         */
        fun actionOpenPromotions(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenPromotions)
        }

        fun actionOpenRecommendations(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenRecommendations)
        }

        fun actionOpenRewards(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenRewards)
        }

        fun actionOpenRewardsCompose(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenRewardsCompose)
        }

        /**
         * Uses the same single id key as actionHomeToSamplemodule but requires the value and
         * targets a different action id.
         */
        fun actionOpenSampleModule(id: String): NavDirections {
            return ActionOpenSampleModule(id)
        }

        /**
         * referrerScreen is the only argument. The search-from-main route below adds a search
         * term.
         */
        fun actionOpenSearchCompose(referrerScreen: String): NavDirections {
            return ActionOpenSearchCompose(referrerScreen)
        }

        /**
         * Both values are required Strings written under referrerScreen and searchTerm.
         */
        fun actionOpenSearchFromMain(referrerScreen: String, searchTerm: String): NavDirections {
            return ActionOpenSearchFromMain(referrerScreen, searchTerm)
        }

        /**
         * The boolean is passed explicitly, so the holder's false default does not apply through
         * this factory.
         */
        fun actionOpenSettingsFragment(showNotification: Boolean): NavDirections {
            return ActionOpenSettingsFragment(showNotification)
        }

        /**
         * Same single showNotification key as the plain settings route, under the account-hub
         * action id.
         */
        fun actionOpenSettingsFragmentAccountHub(showNotification: Boolean): NavDirections {
            return ActionOpenSettingsFragmentAccountHub(showNotification)
        }

        /**
         * Same shape again for the Hexa DSM account-hub settings screen.
         */
        fun actionOpenSettingsHexaDsmFragmentAccountHub(showNotification: Boolean): NavDirections {
            return ActionOpenSettingsHexaDsmFragmentAccountHub(showNotification)
        }

        fun actionOpenShoppingList(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenShoppingList)
        }

        /**
         * Default is a real null, written under deepLinkDirection.
         */
        fun actionOpenSocialmedia(deepLinkDirection: String? = null): NavDirections {
            return ActionOpenSocialmedia(deepLinkDirection)
        }

        fun actionOpenSupport(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionOpenSupport)
        }

        fun actionHomeToCart(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionHomeToCart)
        }

        /**
         * Uses the same deepLink key as actionOpenHexaViewEntireOrder, with its own action id.
         */
        fun actionOpenViewEntireOrder(deepLink: String?): NavDirections {
            return ActionOpenViewEntireOrder(deepLink)
        }

        /**
         * The arguments object may be null. The holder writes it under onboarding_web_view_args,
         * or writes nothing at all if its class implements neither serialization interface.
         */
        fun actionOpenWalletOnboardingWebview(onboardingWebViewArgs: WebviewFragmentArguments?): NavDirections {
            return ActionOpenWalletOnboardingWebview(onboardingWebViewArgs)
        }

        /**
         * categoryId and categoryName are required, and storeId may be null but is still written.
         */
        fun actionRewardsToCategory(
            categoryId: String,
            categoryName: String,
            storeId: String?
        ): NavDirections {
            return ActionRewardsToCategory(categoryId, categoryName, storeId)
        }

        /**
         * The factory name starts with action while the holder is named HubAction...; both lead to
         * the hubActionHomeToOrderNavigation action id.
         */
        fun actionHubHomeToOrder(deepLinkDirection: String?): NavDirections {
            return HubActionHomeToOrderNavigation(deepLinkDirection)
        }

        fun hubActionHomeToProfile(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.hubActionHomeToProfile)
        }

        /**
         * RouteModel must be non-null, and its bundle storage follows the same throw-if-neither
         * rule as Order.
         */
        fun openServerDrivenUIPage(routeModel: RouteModel): NavDirections {
            return OpenServerDrivenUIPage(routeModel)
        }

        fun actionHomeToSearch(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionHomeToSearch)
        }

        fun actionToReportsWebView(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionToReportsWebView)
        }

        /** The payment gateway for an amount of an order (the account hub's payments). */
        fun actionToPaymentSelectionGateway(
            paymentMethod: String,
            accountId: String,
            amount: String?,
            orderId: String?
        ): NavDirections {
            // Reuses the actionOpenPaymentSelectionGateway action id, so it reaches the same
            // destination as actionOpenPaymentSelectionGateway. There, amount and orderId are
            // present and invoiceId and vendorId are absent, the reverse of the other factory's
            // bundle.
            return ActionToPaymentSelectionGateway(paymentMethod, accountId, amount, orderId)
        }
    }

    /**
     * Separate holder from ActionOpenPaymentSelectionGateway even though both return the same
     * actionId. Only the bundle keys tell the two call paths apart.
     */
    private data class ActionToPaymentSelectionGateway(
        val paymentMethod: String,
        val accountId: String,
        val amount: String?,
        val orderId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenPaymentSelectionGateway
        /**
         * A getter, not a stored Bundle, so each read builds a new Bundle from the immutable
         * fields. A caller that changes the returned bundle does not affect later reads.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("paymentMethod", paymentMethod)
                putString("accountId", accountId)
                // amount is a nullable String, not a number. The key is always present, with a
                // null value when no amount was given.
                putString("amount", amount)
                putString("orderId", orderId)
            }
        }
    }

    /**
     * Data-class equality means two instances with the same cartId and vendorId compare equal,
     * which lets callers compare pending directions by value.
     */
    private data class ActionCartToCheckout(
        val cartId: String?,
        val vendorId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionCartToCheckout
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("cartId", cartId)
                putString("vendorId", vendorId)
            }
        }
    }

    /**
     * The null default on deepLink is not used by actionCartToRewards, which always passes its
     * argument.
     */
    private data class ActionCartToRewards(
        val deepLink: Uri? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionCartToRewards
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The check inspects the Uri class, not the instance, so the same branch is taken
                // every time. android.net.Uri implements Parcelable, so the parcelable path is the
                // one that runs. If neither branch matched, no deepLink key would be written and
                // nothing would be thrown.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The nullable cast keeps a null Uri valid: putParcelable then stores the key
                    // with a null value instead of failing.
                    putParcelable("deepLink", deepLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    putSerializable("deepLink", deepLink as Serializable?)
                }
            }
        }
    }

    /**
     * All three fields are non-null Strings, and the keys match the factory's parameter names
     * exactly.
     */
    private data class ActionCheckoutListToPaymentSelectionFragmentNavigation(
        val accountId: String,
        val vendorId: String,
        val cartId: String
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionCheckoutListToPaymentSelectionFragmentNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("accountId", accountId)
                putString("vendorId", vendorId)
                putString("cartId", cartId)
            }
        }
    }

    /**
     * Keeps the same text-"null" default as its factory. Building this class without an argument
     * writes that string, not a null.
     */
    private data class ActionHelpAndSupportLandingPageNavigation(
        val deepLinkDirection: String? = "null"
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHelpAndSupportLandingPageNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    private data class ActionHelpAndSupportSectionNavigation(
        val deepLinkDirection: String? = "null"
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHelpAndSupportSectionNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    /**
     * The only holder with an Int among a set of Strings besides the paging fields. Note the
     * snake_case keys the destination must match.
     */
    private data class ActionHelpAndSupportTicketCreationOrder(
        val fragmentKey: Int,
        val orderId: String,
        val requestType: String,
        val entryPoint: String
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHelpAndSupportTicketCreationOrder
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The key spelling here (fragment_key) is the contract with the receiving screen.
                // Renaming the Kotlin field does not change it, but editing this string does.
                putInt("fragment_key", fragmentKey)
                putString("order_id", orderId)
                putString("request_type", requestType)
                putString("entry_point", entryPoint)
            }
        }
    }

    /**
     * Single-field holder. The key is written even when the value is null.
     */
    private data class ActionHomeToAccountNavigation(
        val deepLinkDirection: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHomeToAccountNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    private data class ActionHomeToMyAccountNavigation(
        val deepLinkDirection: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHomeToMyAccountNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    /**
     * Order is the only argument, and it must be non-null for the cast below to succeed.
     */
    private data class ActionHomeToOrderDetailsNavigation(
        val order: Order
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHomeToOrderDetailsNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The branch is chosen from Order's class, so it is the same on every read.
                // Parcelable is checked first, so a class implementing both interfaces is
                // parcelled.
                when {
                    Parcelable::class.java.isAssignableFrom(Order::class.java) -> {
                        // Non-null cast: Order is declared non-null, so this cast only changes the
                        // static type.
                        putParcelable("order", order as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(Order::class.java) -> {
                        // Reached only when Order is Serializable but not Parcelable.
                        putSerializable("order", order as Serializable)
                    }
                    else -> throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Same serialization rules and key as ActionHomeToOrderDetailsNavigation, under the redesign
     * action id.
     */
    private data class ActionHomeToOrderDetailsRedesignNavigation(
        val order: Order
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHomeToOrderDetailsRedesignNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(Order::class.java) -> {
                        putParcelable("order", order as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(Order::class.java) -> {
                        putSerializable("order", order as Serializable)
                    }
                    else -> throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Same Uri storage logic as ActionCartToRewards: the parcelable branch runs, and with no else,
     * nothing is thrown.
     */
    private data class ActionHomeToRewards(
        val deepLink: Uri? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHomeToRewards
        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    putParcelable("deepLink", deepLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    putSerializable("deepLink", deepLink as Serializable?)
                }
            }
        }
    }

    /**
     * The default id is not used by actionHomeToSamplemodule, which always supplies one.
     */
    private data class ActionHomeToSamplemoduleNavigation(
        val id: String = ""
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionHomeToSamplemoduleNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("id", id)
            }
        }
    }

    /**
     * One required String under destinationVendorId.
     */
    private data class ActionOpen3pNbr(
        val destinationVendorId: String
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpen3pNbr
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("destinationVendorId", destinationVendorId)
            }
        }
    }

    /**
     * Holds the submitted order for the success screen.
     */
    private data class ActionOpenCheckoutScreenSuccess(
        val orderSubmitted: OrderSubmitted
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenCheckoutScreenSuccess
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    // The check is on OrderSubmitted's class, with Parcelable preferred. If the
                    // class implements neither, the next read of arguments throws
                    // UnsupportedOperationException, not the factory call.
                    Parcelable::class.java.isAssignableFrom(OrderSubmitted::class.java) -> {
                        putParcelable("orderSubmitted", orderSubmitted as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(OrderSubmitted::class.java) -> {
                        putSerializable("orderSubmitted", orderSubmitted as Serializable)
                    }
                    else -> throw UnsupportedOperationException(OrderSubmitted::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Mixes plain puts with a class-checked put for the optional combo info. Bundle keys are
     * unordered, so the order of the put calls only matters in that a throw in the when stops the
     * remaining puts.
     */
    private data class ActionOpenComboDetails(
        val comboDetailsId: String,
        val referrerScreen: String,
        val position: Int,
        val recommendationComboInfo: RecommendationComboInfo?,
        val page: Int,
        val pageItemCount: Int
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenComboDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("comboDetailsId", comboDetailsId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                // The whole Bundle is discarded if the else branch throws, so a caller never sees
                // a half-filled bundle.
                when {
                    Parcelable::class.java.isAssignableFrom(RecommendationComboInfo::class.java) -> {
                        // The nullable cast lets a null combo info through. The key is then
                        // written with a null value.
                        putParcelable("recommendationComboInfo", recommendationComboInfo as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(RecommendationComboInfo::class.java) -> {
                        putSerializable("recommendationComboInfo", recommendationComboInfo as Serializable?)
                    }
                    else -> throw UnsupportedOperationException(RecommendationComboInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
            }
        }
    }

    /**
     * Same keys as ActionOpenComboDetails. Here the paging ints are written before the combo info,
     * which has no effect on the resulting Bundle.
     */
    private data class ActionOpenComposeComboDetails(
        val comboDetailsId: String,
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int,
        val recommendationComboInfo: RecommendationComboInfo?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenComposeComboDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("comboDetailsId", comboDetailsId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
                when {
                    Parcelable::class.java.isAssignableFrom(RecommendationComboInfo::class.java) -> {
                        putParcelable("recommendationComboInfo", recommendationComboInfo as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(RecommendationComboInfo::class.java) -> {
                        putSerializable("recommendationComboInfo", recommendationComboInfo as Serializable?)
                    }
                    else -> throw UnsupportedOperationException(RecommendationComboInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Real null default, written under deepLinkDirection.
     */
    private data class ActionOpenCoupons(
        val deepLinkDirection: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenCoupons
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    /**
     * Single nullable deep link under deepLink.
     */
    private data class ActionOpenCredit(
        val deepLink: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenCredit
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
            }
        }
    }

    /**
     * Because the field is an array, the generated equals and hashCode compare the array by
     * reference, not by content. Two instances built from equal but separate arrays are therefore
     * not equal.
     */
    private data class ActionOpenCreditCardPayment(
        val orderInfoDataTransfer: Array<OrderInfoDataTransfer>?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenCreditCardPayment
        override val arguments: Bundle get() {
            return Bundle().apply {
                // Stored with putParcelableArray even when null, in which case the key maps to
                // null.
                putParcelableArray("orderInfoDataTransfer", orderInfoDataTransfer)
            }
        }
    }

    /**
     * Same single-key shape as ActionOpenDealsCompose. Only the action id differs.
     */
    private data class ActionOpenDeals(
        val deepLink: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenDeals
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
            }
        }
    }

    private data class ActionOpenDealsCompose(
        val deepLink: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenDealsCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
            }
        }
    }

    /**
     * Both fields are nullable and written unconditionally.
     */
    private data class ActionOpenDigitalServices(
        val deepLink: String? = null,
        val parameters: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenDigitalServices
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
                putString("parameters", parameters)
            }
        }
    }

    /**
     * No route-specific key is required to be non-null here except referrerScreen. The paging ints
     * are written as ints.
     */
    private data class ActionOpenDiscountDetails(
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int,
        val discountPromotion: Deals?,
        val discountDetailsId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenDiscountDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                // This when has no else: if Deals implements neither interface, discountPromotion
                // is silently left out instead of throwing as the order routes do.
                when {
                    Parcelable::class.java.isAssignableFrom(Deals::class.java) -> {
                        // A null promotion still produces a discountPromotion key with a null
                        // value on the parcelable path.
                        putParcelable("discountPromotion", discountPromotion as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(Deals::class.java) -> {
                        putSerializable("discountPromotion", discountPromotion as Serializable?)
                    }
                }
                putString("discountDetailsId", discountDetailsId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
            }
        }
    }

    /**
     * Writes everything ActionOpenDiscountDetails does, plus discountDetailsItemId.
     */
    private data class ActionOpenDiscountDetailsCompose(
        val discountDetailsItemId: String,
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int,
        val discountPromotion: Deals?,
        val discountDetailsId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenDiscountDetailsCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    // Same no-else handling of Deals as the non-compose discount route.
                    Parcelable::class.java.isAssignableFrom(Deals::class.java) -> {
                        putParcelable("discountPromotion", discountPromotion as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(Deals::class.java) -> {
                        putSerializable("discountPromotion", discountPromotion as Serializable?)
                    }
                }
                putString("discountDetailsId", discountDetailsId)
                putString("discountDetailsItemId", discountDetailsItemId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
            }
        }
    }

    /**
     * Same layout as the discount holder, with free-good key names.
     */
    private data class ActionOpenFreeGoodsDetails(
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int,
        val freeGoodPromotion: Deals?,
        val freeGoodDetailsId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenFreeGoodsDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                // Again no else branch, so a Deals class with neither interface just drops
                // freeGoodPromotion from the bundle.
                when {
                    Parcelable::class.java.isAssignableFrom(Deals::class.java) -> {
                        putParcelable("freeGoodPromotion", freeGoodPromotion as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(Deals::class.java) -> {
                        putSerializable("freeGoodPromotion", freeGoodPromotion as Serializable?)
                    }
                }
                putString("freeGoodDetailsId", freeGoodDetailsId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
            }
        }
    }

    /**
     * All four id-like fields and the combo info may be null. The factory's defaults mean most of
     * them often are.
     */
    private data class ActionOpenFreeGoodsDetailsCompose(
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int,
        val freeGoodDetailsPlatformId: String?,
        val freeGoodDetailsItemId: String?,
        val recommendationComboInfo: RecommendationComboInfo?,
        val freeGoodDetailsGeneralId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenFreeGoodsDetailsCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("freeGoodDetailsPlatformId", freeGoodDetailsPlatformId)
                putString("freeGoodDetailsItemId", freeGoodDetailsItemId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
                // No else here either, unlike the combo-detail holders, which throw for the same
                // RecommendationComboInfo class. The same type is therefore handled strictly or
                // leniently depending on the route.
                when {
                    Parcelable::class.java.isAssignableFrom(RecommendationComboInfo::class.java) -> {
                        putParcelable("recommendationComboInfo", recommendationComboInfo as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(RecommendationComboInfo::class.java) -> {
                        putSerializable("recommendationComboInfo", recommendationComboInfo as Serializable?)
                    }
                }
                // Written after the when, so it is present whichever branch ran, or if none did.
                putString("freeGoodDetailsGeneralId", freeGoodDetailsGeneralId)
            }
        }
    }

    /**
     * Single nullable deep link, sharing its key with the non-Hexa entire-order holder.
     */
    private data class ActionOpenHexaViewEntireOrder(
        val deepLink: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenHexaViewEntireOrder
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
            }
        }
    }

    /**
     * Mirrors ActionOpenDigitalServices apart from the action id.
     */
    private data class ActionOpenInsights(
        val deepLink: String? = null,
        val parameters: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenInsights
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
                putString("parameters", parameters)
            }
        }
    }

    /**
     * Only Strings and ints, so building its bundle never depends on a class check.
     */
    private data class ActionOpenInteractiveComboDetails(
        val interactiveComboId: String,
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenInteractiveComboDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("interactiveComboId", interactiveComboId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
            }
        }
    }

    /**
     * Identical fields and keys to ActionOpenInteractiveComboDetails.
     */
    private data class ActionOpenInteractiveComboDetailsCompose(
        val interactiveComboId: String,
        val referrerScreen: String,
        val position: Int,
        val page: Int,
        val pageItemCount: Int
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenInteractiveComboDetailsCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("interactiveComboId", interactiveComboId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
                putInt("page", page)
                putInt("pageItemCount", pageItemCount)
            }
        }
    }

    /**
     * Three plain values, with no class checks.
     */
    private data class ActionOpenMixMatchDetails(
        val mixMatchDetailsId: String,
        val referrerScreen: String,
        val position: Int
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenMixMatchDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("mixMatchDetailsId", mixMatchDetailsId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
            }
        }
    }

    private data class ActionOpenMixMatchDetailsCompose(
        val mixMatchDetailsId: String,
        val referrerScreen: String,
        val position: Int
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenMixMatchDetailsCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("mixMatchDetailsId", mixMatchDetailsId)
                putString("referrerScreen", referrerScreen)
                putInt("position", position)
            }
        }
    }

    /**
     * Same OrderSubmitted handling, including the throw in the else branch, as
     * ActionOpenCheckoutScreenSuccess.
     */
    private data class ActionOpenOrderSubmitSuccessHexaDsmScreen(
        val orderSubmitted: OrderSubmitted
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenOrderSubmitSuccessHexaDsmScreen
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(OrderSubmitted::class.java) -> {
                        putParcelable("orderSubmitted", orderSubmitted as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(OrderSubmitted::class.java) -> {
                        putSerializable("orderSubmitted", orderSubmitted as Serializable)
                    }
                    else -> throw UnsupportedOperationException(OrderSubmitted::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * The null default is what defaultDirections relies on, so changing it changes that route's
     * bundle too.
     */
    private data class ActionOpenParListNavigation(
        val deepLink: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenParListNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
            }
        }
    }

    /**
     * All four values are Strings. The two nullable ones are written even when null.
     */
    private data class ActionOpenPaymentSelectionGateway(
        val paymentMethod: String,
        val accountId: String,
        val invoiceId: String?,
        val vendorId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenPaymentSelectionGateway
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("paymentMethod", paymentMethod)
                putString("accountId", accountId)
                putString("invoiceId", invoiceId)
                putString("vendorId", vendorId)
            }
        }
    }

    /**
     * The web-view arguments are non-null, and a class matching neither interface makes the next
     * arguments read throw.
     */
    private data class ActionOpenPaymentSelectionWebView(
        val paymentWebViewArgs: PaymentSelectionWebViewArguments
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenPaymentSelectionWebView
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentSelectionWebViewArguments::class.java) -> {
                        // The snake_case key payment_web_view_args is what the receiving screen
                        // must look up.
                        putParcelable("payment_web_view_args", paymentWebViewArgs as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(PaymentSelectionWebViewArguments::class.java) -> {
                        putSerializable("payment_web_view_args", paymentWebViewArgs as Serializable)
                    }
                    else -> throw UnsupportedOperationException(PaymentSelectionWebViewArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Mixes a class-checked object with primitives. The two booleans and the Long use typed puts
     * and must be read with the matching getters.
     */
    private data class ActionOpenProductDetails(
        val productDetailsId: String,
        val trackingInfo: TrackingInfo,
        val recommendationId: String,
        val recommendationType: String,
        val recommendedQuantity: Long,
        val isSuggested: Boolean,
        val isRegular: Boolean
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenProductDetails
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("productDetailsId", productDetailsId)
                // trackingInfo is non-null, so the casts only retype it. A class matching neither
                // interface makes this getter throw.
                when {
                    Parcelable::class.java.isAssignableFrom(TrackingInfo::class.java) -> {
                        putParcelable("trackingInfo", trackingInfo as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(TrackingInfo::class.java) -> {
                        putSerializable("trackingInfo", trackingInfo as Serializable)
                    }
                    else -> throw UnsupportedOperationException(TrackingInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("recommendationId", recommendationId)
                putString("recommendationType", recommendationType)
                putLong("recommendedQuantity", recommendedQuantity)
                putBoolean("isSuggested", isSuggested)
                putBoolean("isRegular", isRegular)
            }
        }
    }

    /**
     * The nullable fields categoryName, categoryId and referrer are written even when null, so
     * their keys are always present.
     */
    private data class ActionOpenProductDetailsCompose(
        val productDetailsId: String,
        val trackingInfo: TrackingInfo,
        val categoryName: String?,
        val recommendationId: String,
        val recommendationType: String,
        val recommendedQuantity: Long,
        val isSuggested: Boolean,
        val isRegular: Boolean,
        val categoryId: String?,
        val referrer: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenProductDetailsCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("productDetailsId", productDetailsId)
                // Same TrackingInfo rule as ActionOpenProductDetails.
                when {
                    Parcelable::class.java.isAssignableFrom(TrackingInfo::class.java) -> {
                        putParcelable("trackingInfo", trackingInfo as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(TrackingInfo::class.java) -> {
                        putSerializable("trackingInfo", trackingInfo as Serializable)
                    }
                    else -> throw UnsupportedOperationException(TrackingInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("categoryName", categoryName)
                putString("recommendationId", recommendationId)
                putString("recommendationType", recommendationType)
                putLong("recommendedQuantity", recommendedQuantity)
                putBoolean("isSuggested", isSuggested)
                putBoolean("isRegular", isRegular)
                putString("categoryId", categoryId)
                putString("referrer", referrer)
            }
        }
    }

    /**
     * The id is required here, unlike the sample-module holder above, which has a default.
     */
    private data class ActionOpenSampleModule(
        val id: String
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSampleModule
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("id", id)
            }
        }
    }

    private data class ActionOpenSearchCompose(
        val referrerScreen: String
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSearchCompose
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("referrerScreen", referrerScreen)
            }
        }
    }

    /**
     * Two required Strings with no defaults.
     */
    private data class ActionOpenSearchFromMain(
        val referrerScreen: String,
        val searchTerm: String
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSearchFromMain
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("referrerScreen", referrerScreen)
                putString("searchTerm", searchTerm)
            }
        }
    }

    /**
     * The false default is never used by the factory, which always passes the flag.
     */
    private data class ActionOpenSettingsFragment(
        val showNotification: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSettingsFragment
        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("showNotification", showNotification)
            }
        }
    }

    private data class ActionOpenSettingsFragmentAccountHub(
        val showNotification: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSettingsFragmentAccountHub
        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("showNotification", showNotification)
            }
        }
    }

    /**
     * Same single boolean key as the other two settings holders.
     */
    private data class ActionOpenSettingsHexaDsmFragmentAccountHub(
        val showNotification: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSettingsHexaDsmFragmentAccountHub
        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("showNotification", showNotification)
            }
        }
    }

    /**
     * Real null default, written under deepLinkDirection.
     */
    private data class ActionOpenSocialmedia(
        val deepLinkDirection: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenSocialmedia
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    private data class ActionOpenViewEntireOrder(
        val deepLink: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenViewEntireOrder
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLink", deepLink)
            }
        }
    }

    /**
     * The arguments object is nullable, and a null value is still written under
     * onboarding_web_view_args on the parcelable branch.
     */
    private data class ActionOpenWalletOnboardingWebview(
        val onboardingWebViewArgs: WebviewFragmentArguments? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionOpenWalletOnboardingWebview
        override val arguments: Bundle get() {
            return Bundle().apply {
                // There is no else, so if WebviewFragmentArguments implements neither interface
                // the bundle stays empty and no error is raised.
                if (Parcelable::class.java.isAssignableFrom(WebviewFragmentArguments::class.java)) {
                    putParcelable(
                        "onboarding_web_view_args",
                        onboardingWebViewArgs as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(WebviewFragmentArguments::class.java)) {
                    putSerializable("onboarding_web_view_args", onboardingWebViewArgs as Serializable?)
                }
            }
        }
    }

    /**
     * storeId is the only optional value. Its key is still written when it is null.
     */
    private data class ActionRewardsToCategory(
        val categoryId: String,
        val categoryName: String,
        val storeId: String?
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.actionRewardsToCategory
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("categoryId", categoryId)
                putString("categoryName", categoryName)
                putString("storeId", storeId)
            }
        }
    }

    /**
     * Holder behind actionHubHomeToOrder. Its single key is deepLinkDirection, matching the other
     * hub and home routes.
     */
    private data class HubActionHomeToOrderNavigation(
        val deepLinkDirection: String? = null
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.hubActionHomeToOrderNavigation
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("deepLinkDirection", deepLinkDirection)
            }
        }
    }

    /**
     * RouteModel is required, and the route throws on read when the class is neither Parcelable
     * nor Serializable.
     */
    private data class OpenServerDrivenUIPage(
        val routeModel: RouteModel
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.openServerDrivenUIPage
        override val arguments: Bundle get() {
            return Bundle().apply {
                when {
                    // Parcelable is tested before Serializable, so a RouteModel implementing both
                    // is parcelled under routeModel.
                    Parcelable::class.java.isAssignableFrom(RouteModel::class.java) -> {
                        putParcelable("routeModel", routeModel as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(RouteModel::class.java) -> {
                        putSerializable("routeModel", routeModel as Serializable)
                    }
                    else -> throw UnsupportedOperationException(RouteModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}

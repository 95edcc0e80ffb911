package com.dranero.android.tapwiser.ui.main.navigation

import com.dranero.android.beerrecommender.ui.fragment.CrossSellUpSellFragment
import com.dranero.account.orchestrator.ui.MyAccountHubFragment
import com.dranero.account.orchestrator.ui.settings.SettingsFragment
import com.dranero.account_info.ui.personal_information.PersonalInfoFragment
import com.dranero.fintech.wallet.onboarding.ui.WalletWebViewFragment
import com.dranero.insights.ui.InsightsFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportLandingPageFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionRootFragment
import com.dranero.android.beerrecommender.ui.fragment.ViewEntireOrderFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationListFragment
import com.dranero.android.beerrecommender.ui.fragment.RecommendationPopupFragment
import com.dranero.android.shopexcommons.ui.fragments.compose.FilterSortFragment
import com.dranero.android.shoppinglist.ui.navigation.ShoppingListFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.dranero.android.beeshome.features.categories.presentation.AllCategoriesFragment
import com.dranero.android.beeshome.ui.fragments.DsmHomeFragment
import com.dranero.android.beeshome.ui.fragments.HomeFragment
import com.dranero.android.beeshome.ui.fragments.PartnerStoreFragment
import com.dranero.android.beesproductspage.features.details.presentation.PdpComposeFragment
import com.dranero.android.beesproductspage.features.plp.presentation.ProductListPageFragment
import com.dranero.android.beesproductspage.ui.category.compose.CategoryFragmentCompose
import com.dranero.android.beesproductspage.ui.category.CategoryFragment
import com.dranero.android.beesproductspage.ui.details.ProductDetailsFragment
import com.dranero.android.beesproductspage.ui.items.ItemsFragment
import com.dranero.android.beessearch.ui.fragments.SearchFragment
import com.dranero.android.beessearch.ui.fragments.compose.SearchComposeFragment
import com.dranero.android.browse.enums.BrowseDeepLink
import com.dranero.android.browsecommons.webviewexclusive.ui.WebViewExclusiveComposeFragment
import com.dranero.android.cart.ui.compose.CartHostFragment
import com.dranero.android.checkout.fragment.RouterFragment
import com.dranero.android.deals.features.combodetails.presentation.ui.ComboDetailsHostFragment
import com.dranero.android.deals.features.dealstabs.presentation.ui.DealsTabsHostFragment
import com.dranero.android.deals.features.details.combodetails.ComboDetailsFragment
import com.dranero.android.deals.features.discountdetails.presentation.ui.DiscountDetailsFragment
import com.dranero.android.deals.features.mixmatchdetails.presentation.ui.MixMatchDetailsHostFragment
import com.dranero.android.deals.features.freegoodsdetails.presentation.ui.FreeGoodsDetailsHostFragment
import com.dranero.android.deals.features.interactivecombodetails.presentation.ui.InteractiveComboDetailsHostFragment
import com.dranero.android.checkout.fragment.dsm.CheckoutContentFragment
import com.dranero.android.checkout.fragment.dsm.DeliveryCalendarFragment
import com.dranero.android.checkout.fragment.dsm.FreeGoodsSelectionEditFragment
import com.dranero.android.checkout.fragment.dsm.OrderSubmitSuccessFragment
import com.dranero.android.checkout.fragment.dsm.PurchaseOrderDetailFragment
import com.dranero.android.checkout.fragment.dsm.TermsOfSalesFragment
import com.dranero.android.checkout.fragment.hexaDsm.CheckoutContentHexaDsmFragment
import com.dranero.android.checkout.fragment.hexaDsm.DeliveryWindowEmptyHexaDsmFragment
import com.dranero.android.checkout.fragment.hexaDsm.compose.pickupDate.PickupDateFragment
import com.dranero.android.checkout.fragment.hexaDsm.compose.orderSubmitted.OrderSubmitSuccessHexaDsmFragment
import com.dranero.android.checkout.paymentselection.presentation.fragment.gateway.GatewayWebViewFragment
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod.PaymentSelectionComposeFragment
import com.dranero.android.fintech.invoice.presentation.invoice.fragment.InvoiceFragment
import com.dranero.android.fintech.invoice.presentation.invoice.fragment.HexaInvoiceFragment
import com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment.InvoiceDetailsHexaFragment
import com.dranero.fintech.credit.presentation.credit.fragment.CreditFragment
import com.dranero.fintech.credit.presentation.credit.fragment.CreditWebViewFragment
import com.dranero.fintech.credit.presentation.root.fragment.CreditRootFragment
import com.dranero.fintech.credit.presentation.sellerhome.fragment.CreditSellerHomeFragment
import com.dranero.fintech.credit.presentation.sellerselection.fragment.CreditSellerSelectionFragment
import com.dranero.fintech.credit.presentation.sellerterms.fragment.CreditSellerTermsFragment
import com.dranero.android.rewards.base.custom_views.sort.SortBottomSheetComposeFragment
import com.dranero.android.rewards.base.custom_views.filter.FilterBottomSheetFragment
import com.dranero.android.orderhistory.ui.ordercancellation.finish.hexa.OrderCancellationSuccessFragment
import com.dranero.android.orderhistory.ui.edit.deliverydate.DeliveryDateEditHexaFragment
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditHexaFragment
import com.dranero.android.orderhistory.ui.edit.success.EditSuccessFragment
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFragment
import com.dranero.android.orderhistory.ui.ordercancellation.reason.OrderCancellationReasonFragment
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsHexaFragment
import com.dranero.android.orderhistory.ui.orderdetails.legacy.OrderDetailFragment
import com.dranero.android.orderhistory.ui.orderlist.OrderHubHexaFragment
import com.dranero.android.rewards.ui.challenges.ChallengeListFragment
import com.dranero.android.rewards.ui.challenges.ClubBChallengeDetailsFragment
import com.dranero.android.rewards.ui.camera.CameraFragment
import com.dranero.android.rewards.ui.camera.PhotoUploadSuccessFragment
import com.dranero.android.rewards.ui.enrollDynamic.EnrollDynamicComposeFragment
import com.dranero.android.rewards.ui.hub.ClubBHubComposeFragment
import com.dranero.android.rewards.ui.main.RewardsMainFragment
import com.dranero.android.rewards.ui.redeem.RedeemListFragment
import com.dranero.android.rewards.ui.transaction_history.TransactionHistoryFragment
import com.dranero.android.rio.presentation.fragment.HEXARioParEditListFragment
import com.dranero.android.rio.presentation.fragment.HEXARioParListFragment
import com.dranero.android.rio.presentation.fragment.ParEditListFragment
import com.dranero.android.rio.presentation.fragment.ParListFragment
import com.dranero.android.sdk.actions.modules.reports.ReportsWebViewFragment
import com.dranero.android.sdk.actions.modules.samplemodule.module.ui.SampleModule2Fragment
import com.dranero.android.sdk.actions.modules.samplemodule.module.ui.SampleModuleFragment
import com.dranero.android.tapwiser.argentina.R
import com.dranero.serverdriven.orchestrator.ui.main.ServerDrivenUIMainFragment

/**
 * The main navigation graph (the app's navigation resource, built in code): the browse module with
 * the two homes as the start, and every destination that the activity, the bottom menu and the
 * base app actions name. A feature whose screen is not in this build stands as a plain fragment
 * under its destination id.
 */
object MainNavGraph {

    /**
     * Destinations whose feature screens are not in this build yet.
     */
    private val placeholderDestinations = listOf(
        // Browse (nothing opens these two: BaseAppActionsImpl only compares the current destination with them)
        R.id.brandsFragment,
        R.id.browseFragment,
        R.id.searchBarFragmentCompose,
        // Cart (the bottom menus' cart tab owns these ids; the cart is `cart`)
        R.id.overview, R.id.singleSellerCart, R.id.overviewComposeFragment,
        R.id.singleSellerCartHexa, R.id.cartHexa, R.id.cartHostFragment,
        // Rio par list
        R.id.emptyListFragment
    )

    /**
     * The graph's global actions, by the destination each one opens.
     */
    private val globalActions = mapOf(
        R.id.actionOpenAllCategories to R.id.allCategoriesFragment,
        R.id.actionOpenCategory to R.id.categoriesFragment,
        R.id.actionOpenCategoryFromRewards to R.id.categoriesFragment,
        R.id.actionOpenCategoryCompose to R.id.categoryFragmentCompose,
        R.id.actionOpenCategoryComposeFromPdp to R.id.categoryFragmentCompose,
        R.id.actionOpenCategoryComposeFromRewards to R.id.categoryFragmentCompose,
        R.id.actionOpenCategoryComposeFromSearch to R.id.categoryFragmentCompose,
        R.id.actionOpenItems to R.id.itemsFragment,
        R.id.actionOpenPlp to R.id.productListFragment,
        R.id.actionOpenPlpFromSearch to R.id.productListFragment,
        R.id.actionOpenPlpFromShopByBrand to R.id.productListFragment,
        R.id.actionOpenSampleModule to R.id.sampleModuleFragment,
        R.id.actionHomeToSamplemoduleNavigation to R.id.sampleModuleFragment,
        R.id.actionHomeToCart to R.id.cart,
        R.id.actionCartToCheckout to R.id.checkoutRouterFragment,
        R.id.actionOpenCheckoutScreenSuccess to R.id.orderSubmitSuccessFragment,
        R.id.actionOpenOrderSubmitSuccessHexaDsmScreen to R.id.orderSubmitSuccessHexaDsmFragment,
        R.id.actionOpenPaymentSelectionGateway to R.id.gatewayWebViewFragment,
        R.id.actionOpenPaymentSelectionWebView to R.id.paymentSelectionWebViewFragment,
        R.id.actionCartToRewards to R.id.rewardsMainFragment,
        R.id.actionHomeToRewards to R.id.rewardsMainFragment,
        R.id.actionHomeToSearch to R.id.searchFragment,
        R.id.actionOpenInsights to R.id.insightsFragment,
        R.id.actionOpenDeals to R.id.dealsFragment,
        R.id.actionOpenDealsCompose to R.id.dealsComposeFragment,
        R.id.openServerDrivenUIPage to R.id.serverDrivenUIMainFragment,
        R.id.openPage to R.id.serverDrivenUIMainFragment,
        R.id.actionToReportsWebView to R.id.reportsWebViewFragment,
        R.id.actionOpenHexaParList to R.id.hexaParListFragment,
        R.id.actionOpenParListNavigation to R.id.rioParListFragment,
        R.id.actionOpenShoppingList to R.id.shoppingListFragment,
        R.id.actionToInvoices to R.id.invoiceFragment,
        R.id.actionOpenCredit to R.id.creditNavGraph,
        R.id.actionOpenCoupons to R.id.couponsWebViewFragment,
        R.id.action_global_to_order_list to R.id.orderHubHexaFragment,
        R.id.action_to_order_edit_success to R.id.orderEditSuccessFragment,
        R.id.action_global_orderOpenReasonScreen to R.id.orderOpenReasonScreen,
        R.id.action_to_order_delivery_edit_success to R.id.orderEditSuccessFragment,
        R.id.hubActionHomeToOrderNavigation to R.id.orderHubHexaFragment,
        R.id.actionOpenSupport to R.id.customerSupportSectionRootFragment,
        R.id.actionHelpAndSupportSectionNavigation to R.id.customerSupportSectionRootFragment,
        R.id.actionHelpAndSupportLandingPageNavigation to R.id.customerSupportLandingPageFragment
    )

    fun build(navController: NavController): NavGraph =
        navController.createGraph(id = R.id.mainGraph, startDestination = R.id.browse_navigation) {
            navigation(id = R.id.browse_navigation, startDestination = R.id.homeFragment) {
                fragment<HomeFragment>(R.id.homeFragment) {
                    argument("registerCompleted") {
                        type = NavType.BoolType
                        defaultValue = false
                    }
                }
                fragment<DsmHomeFragment>(R.id.dsmHomeFragment)
                action(R.id.action_open_dsmHome) {
                    destinationId = R.id.dsmHomeFragment
                    navOptions { popUpTo(R.id.homeFragment) { inclusive = true } }
                }
            }
            // The classic search (openSearch, openSearchBar, openSearchResultsScreen with the Compose browse screens off).
            fragment<SearchFragment>(R.id.searchFragment) {
                deepLink { uriPattern = BrowseDeepLink.OPEN_SEARCH_FRAGMENT.deepLink }
            }
            fragment<SearchFragment>(R.id.searchBarFragment)
            fragment<SearchFragment>(R.id.searchResultsFragment)
            // The Compose search (BaseAppActions.openSearch with the Compose browse screens on).
            fragment<SearchComposeFragment>(R.id.searchFragmentCompose)
            // The Compose product details (BaseAppActions.openProductDetails with the Compose browse screens on).
            fragment<PdpComposeFragment>(R.id.productDetailsFragmentCompose)
            // The product list (the ActionOpenPlp* actions: a category's or a brand's products).
            fragment<ProductListPageFragment>(R.id.productListFragment)
            // The all-categories grid (ActionOpenAllCategories: the home's "all categories").
            fragment<AllCategoriesFragment>(R.id.allCategoriesFragment)
            // The Compose category page (the ActionOpenCategoryCompose* actions: a category's sub-categories).
            fragment<CategoryFragmentCompose>(R.id.categoryFragmentCompose)
            // The filter and sort pages (openHexaFilter/openHexaSort, a product list's filter and sort bar).
            fragment<FilterSortFragment>(R.id.filterSortFragment) {
                deepLink { uriPattern = BrowseDeepLink.OPEN_FILTER_FRAGMENT.deepLink }
            }
            // The cross-sell popup (BaseAppActions.openContextualPopup with the DSM screens on).
            dialog<CrossSellUpSellFragment>(R.id.contextualPopupHexaFragment)
            // The legacy popup (the same call with the DSM screens off).
            fragment<RecommendationPopupFragment>(R.id.contextualPopupFragment)
            // The entire suggested order (the recommender actions' openViewEntireOrder with the DSM screens on).
            fragment<ViewEntireOrderFragment>(R.id.hexaDsmEntireOrder)
            // The legacy list (the same call with the DSM screens off).
            fragment<RecommendationListFragment>(R.id.entireOrder)
            placeholderDestinations.forEach { placeholder(it) }
            // The legacy product list (ActionOpenItems, the cart's browse://openItemsFragment link and the
            // order's browse://openItemFragment link with the Compose browse screens off).
            fragment<ItemsFragment>(R.id.itemsFragment) {
                deepLink { uriPattern = "browse://openItemsFragment/{categoryName}/{categoryId}/{storeId}" }
                deepLink { uriPattern = "browse://openItemFragment/{categoryName}" }
            }
            // A web-exclusive category's signed web page inside the app (the legacy product list, where no browser opens it).
            fragment<WebViewExclusiveComposeFragment>(R.id.webViewExclusiveComposeFragment)
            // The legacy product details (BaseAppActions.openProductDetails with the Compose browse screens off).
            fragment<ProductDetailsFragment>(R.id.productDetailsFragment)
            // The classic category (the ActionOpenCategory* actions with the Compose browse screens off).
            fragment<CategoryFragment>(R.id.categoriesFragment)
            // The Compose free goods details (the base app actions' navigateToFreeGoodDetails with the Compose
            // browse screens on).
            fragment<FreeGoodsDetailsHostFragment>(R.id.freeGoodsDetailsCompose)
            // The Compose interactive combo details (openInteractiveComboDetails with the Compose browse screens on).
            fragment<InteractiveComboDetailsHostFragment>(R.id.interactiveComboDetailsCompose)
            // The same details with the Compose browse screens off (no legacy interactive combo screen in the tree).
            fragment<InteractiveComboDetailsHostFragment>(R.id.interactiveComboDetailsFragment)
            // The legacy free goods details (navigateToFreeGoodDetails with the Compose browse screens off).
            fragment<com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsFragment>(R.id.freeGoodsDetailsFragment)
            // The legacy combo details (openComboDetails with the Compose browse screens off).
            fragment<ComboDetailsFragment>(R.id.comboDetailsFragment)
            // The Compose combo details (openComboDetails with the Compose browse screens on).
            fragment<ComboDetailsHostFragment>(R.id.composeComboDetailsFragment)
            // The deals hub (openDeals with the Compose browse screens on, the DSM bottom menu's deals).
            fragment<DealsTabsHostFragment>(R.id.dealsComposeFragment)
            // The legacy deals tabs (the classic bottom menu's deals, openDeals with the Compose browse screens off).
            fragment<com.dranero.android.deals.features.list.ui.i_main.DealsFragment>(R.id.dealsFragment)
            // The legacy discount details (openDiscountDetails with the Compose browse screens off).
            fragment<com.dranero.android.deals.features.details.deals.discount.DiscountDetailsFragment>(R.id.discountDetailsFragment)
            // The Compose discount details (openDiscountDetails with the Compose browse screens on).
            fragment<DiscountDetailsFragment>(R.id.discountDetailsComposeFragment)
            // The Compose mix & match details (openDeepLink, the mix & match deep link, with the Compose browse screens on).
            fragment<MixMatchDetailsHostFragment>(R.id.mixMatchDetailsCompose)
            // The same details with the Compose browse screens off (no legacy mix & match screen in the tree).
            fragment<MixMatchDetailsHostFragment>(R.id.mixMatchDetailsFragment)
            // The partner stores (openStore, openBanner, setAccountLabel: the /store and /customer/poc/register links).
            navigation(id = R.id.storeGraph, startDestination = R.id.partnerStoreFragment) {
                fragment<PartnerStoreFragment>(R.id.partnerStoreFragment)
            }
            fragment<SampleModuleFragment>(R.id.sampleModuleFragment) {
                action(R.id.action_sampleModuleFragment_to_sampleModule2Fragment) {
                    destinationId = R.id.sampleModule2Fragment
                }
            }
            fragment<SampleModule2Fragment>(R.id.sampleModule2Fragment)
            fragment<ServerDrivenUIMainFragment>(R.id.serverDrivenUIMainFragment)
            fragment<ReportsWebViewFragment>(R.id.reportsWebViewFragment)
            fragment<RewardsMainFragment>(R.id.rewardsMainFragment)
            fragment<TransactionHistoryFragment>(R.id.transactionHistoryFragment)
            fragment<EnrollDynamicComposeFragment>(R.id.enrollDynamicFragment)
            fragment<ClubBHubComposeFragment>(R.id.clubBHubComposeFragment)
            // A challenge list (the rewards link's challenges pages) and a challenge's details.
            fragment<ChallengeListFragment>(R.id.challengeListFragment)
            fragment<ClubBChallengeDetailsFragment>(R.id.clubBChallengeDetailsFragment)
            // A photo challenge's camera and its upload's success page.
            fragment<CameraFragment>(R.id.cameraFragment)
            fragment<PhotoUploadSuccessFragment>(R.id.photoUploadSuccessFragment)
            // The redeem list (the rewards link's redemption page).
            fragment<RedeemListFragment>(R.id.redeemListFragment)
            // The rewards lists' sort sheet.
            dialog<SortBottomSheetComposeFragment>(R.id.sortNavigationGraph)
            // The rewards lists' filter sheet.
            dialog<FilterBottomSheetFragment>(R.id.filterBottomSheetFragment)
            // The PAR list's HEXA DSM screen (the home's PAR tile and the rio module's link open it).
            fragment<HEXARioParListFragment>(R.id.hexaParListFragment) { deepLink { uriPattern = "rio://parlist" } }
            fragment<HEXARioParEditListFragment>(R.id.hexaParEditListFragment)
            // The PAR list's legacy screens (the PAR list action with the HEXA DSM screens off).
            fragment<ParListFragment>(R.id.rioParListFragment) { deepLink { uriPattern = "rio://parlist/legacy" } }
            fragment<ParEditListFragment>(R.id.parEditListFragment)
            // The shopping list (its list and edit screens; the home's entry card opens it).
            fragment<ShoppingListFragment>(R.id.shoppingListFragment)
            fragment<CartHostFragment>(R.id.cart)
            // The checkout: the router opens the classic or the HexaDsm screen for the cart and its seller.
            fragment<RouterFragment>(R.id.checkoutRouterFragment)
            fragment<CheckoutContentFragment>(R.id.checkoutContentFragment)
            fragment<CheckoutContentHexaDsmFragment>(R.id.checkoutContentHexaDsmFragment)
            fragment<OrderSubmitSuccessFragment>(R.id.orderSubmitSuccessFragment)
            // The HexaDsm checkout's placed order.
            fragment<OrderSubmitSuccessHexaDsmFragment>(R.id.orderSubmitSuccessHexaDsmFragment)
            // The terms of sale page, opened from the checkout's terms link.
            fragment<TermsOfSalesFragment>(R.id.termsOfSalesFragment)
            fragment<PurchaseOrderDetailFragment>(R.id.purchaseOrderDetailFragment)
            // The payment selection, opened by the checkout's payment method.
            fragment<com.dranero.android.checkout.paymentselection.presentation.fragment.RouterPaymentFragment>(R.id.paymentSelection)
            // The router's HexaDsm list and legacy list, as the payment selection's configuration says.
            fragment<PaymentSelectionComposeFragment>(R.id.paymentSelectionComposeFragment)
            fragment<com.dranero.android.checkout.paymentselection.presentation.fragment.PaymentSelectionFragment>(R.id.paymentSelectionFragment)
            // The payment gateway's page, opened by the checkout's card payment.
            fragment<GatewayWebViewFragment>(R.id.gatewayWebViewFragment)
            // The payment web view of a placed order whose method must have its order created.
            fragment<com.dranero.android.checkout.paymentselection.presentation.fragment.PaymentSelectionWebViewFragment>(R.id.paymentSelectionWebViewFragment)
            // The classic checkout's no-delivery-date step, opened by its express-window date change.
            fragment<com.dranero.android.checkout.fragment.dsm.DeliveryWindowEmptyFragment>(R.id.deliveryWindowEmptyFragment)
            // The HexaDsm checkout's no-delivery-date step (a seller without dates, orders allowed without one).
            fragment<DeliveryWindowEmptyHexaDsmFragment>(R.id.deliveryWindowEmptyHexaDsmFragment)
            // The HexaDsm checkout's pickup step, opened by its pickup choice.
            fragment<PickupDateFragment>(R.id.pickupDateFragment)
            // The delivery-date list, opened by either checkout's date change with the list turned on.
            fragment<com.dranero.android.checkout.fragment.hexaDsm.compose.deliveryDateList.DeliveryDateListFragment>(R.id.deliveryDateListFragment)
            // The sub-client (tax ID) step, opened by either checkout's tax ID.
            fragment<com.dranero.android.checkout.fragment.hexaDsm.compose.subClient.SubClientFragment>(R.id.subClientFragment)
            // The generic error page, in the place of a checkout step whose pricing or dates failed.
            fragment<com.dranero.android.checkout.fragment.hexaDsm.compose.genericError.GenericErrorScreenFragment>(R.id.genericErrorScreenFragment)
            // The delivery calendar, opened by either checkout's delivery date.
            fragment<DeliveryCalendarFragment>(R.id.deliveryCalendarFragment)
            // The free-goods step, opened by either checkout's free goods.
            fragment<FreeGoodsSelectionEditFragment>(R.id.freeGoodsSelectionEditFragment)
            // Invoices: the list (in views with the invoices' HEXA DSM flag), and an invoice's details (InvoiceNavigator opens them by id; in views with that flag).
            fragment<InvoiceFragment>(R.id.invoiceFragment)
            fragment<HexaInvoiceFragment>(R.id.hexaInvoiceFragment)
            fragment<InvoiceDetailsHexaFragment>(R.id.invoiceDetailsHexaFragment)
            fragment<com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment.InvoiceDetailsFragment>(R.id.invoiceDetailsFragment)
            credit()
            // The account hub (the my-account tab, the account links with their deepLinkDirection).
            fragment<MyAccountHubFragment>(R.id.accountModuleOrchestratorFragment)
            fragment<MyAccountHubFragment>(R.id.myAccountFragment)
            // The settings (BaseAppActions.setSettings: the page the hub's settings flags pick).
            listOf(R.id.settingsFragment, R.id.accountHubSettingsFragment, R.id.hexaDsmSettingsFragment).forEach {
                fragment<SettingsFragment>(it)
            }
            // The insights page (the insights tab and link: toInsights) and the wallet's dashboard (openDashboard).
            fragment<InsightsFragment>(R.id.insightsFragment)
            fragment<WalletWebViewFragment>(R.id.walletWebViewFragment)
            // The personal information (the hub's personal information).
            fragment<PersonalInfoFragment>(R.id.personalInfoFragment)
            // The coupons page (the hub's coupons, actionOpenCoupons).
            fragment<com.dranero.android.bees_coupons.ui.CouponsWebViewFragment>(R.id.couponsWebViewFragment)
            // The support section (the hub's help and support; a link's deepLinkDirection opens its screen).
            fragment<CustomerSupportSectionRootFragment>(R.id.customerSupportSectionRootFragment)
            // The support landing page (the hub's help and support with androidCustomerSupportLandingPageEnabled).
            fragment<CustomerSupportLandingPageFragment>(R.id.customerSupportLandingPageFragment)
            // The order history: the open and completed orders (action_global_to_order_list).
            fragment<OrderHubHexaFragment>(R.id.orderHubHexaFragment)
            // An order's details (the list opens it with OrderDetailsHexaFragmentArgs).
            fragment<OrderDetailsHexaFragment>(R.id.orderDetailsHexaFragment)
            // The legacy details (the list opens them instead when the order configuration's isOrderDetailsRedesignEnabled is off).
            fragment<OrderDetailFragment>(R.id.orderDetailFragment)
            // An order's cancellation (from its details) and its confirmation.
            fragment<OrderCancellationFragment>(R.id.orderCancellationFragment)
            fragment<OrderCancellationSuccessFragment>(R.id.orderCancellationSuccessFragment)
            // The legacy cancellation screen (action_global_orderOpenReasonScreen).
            fragment<OrderCancellationReasonFragment>(R.id.orderOpenReasonScreen)
            // An order's products and delivery-date edits (from its details' edit buttons) and their confirmation.
            fragment<ProductsEditHexaFragment>(R.id.productsEditHexaFragment)
            fragment<DeliveryDateEditHexaFragment>(R.id.deliveryDateEditHexaFragment)
            fragment<EditSuccessFragment>(R.id.orderEditSuccessFragment)
            globalActions.forEach { (actionId, destination) ->
                action(actionId) { destinationId = destination }
            }
        }

    /**
     * Credit (actionOpenCredit): the root opens the legacy credit screen (or the credit web view), the one
     * seller's home or the choice of seller, leaving the back stack; the graph's entry holds the
     * view model its screens share.
     */
    private fun NavGraphBuilder.credit() {
        navigation(id = R.id.creditNavGraph, startDestination = R.id.creditRootFragment) {
            fragment<CreditRootFragment>(R.id.creditRootFragment) {
                argument("deepLink") {
                    type = NavType.StringType
                    nullable = true
                }
                mapOf(
                    R.id.action_creditRootFragment_to_creditFragment to R.id.creditFragment,
                    R.id.action_creditRootFragment_to_creditWebView to R.id.creditWebView,
                    R.id.action_creditRootFragment_default to R.id.creditSellerHomeFragment,
                    R.id.action_creditRootFragment_alternate to R.id.creditSellerSelectionFragment
                ).forEach { (actionId, destination) ->
                    action(actionId) {
                        destinationId = destination
                        navOptions { popUpTo(R.id.creditRootFragment) { inclusive = true } }
                    }
                }
            }
            fragment<CreditFragment>(R.id.creditFragment) { deepLinkArgument() }
            fragment<CreditWebViewFragment>(R.id.creditWebView) { deepLinkArgument() }
            // The credit navigator's actions (CartNavigator, through the web page's bridge).
            action(R.id.action_credit_show) { destinationId = R.id.creditWebView }
            action(R.id.action_credit_to_creditFragment) { destinationId = R.id.creditFragment }
            action(R.id.action_credit_refresh) {
                destinationId = R.id.creditWebView
                navOptions { popUpTo(R.id.creditWebView) { inclusive = true } }
            }
            action(R.id.action_credit_dismiss) { navOptions { popUpTo(R.id.creditWebView) { inclusive = true } } }
            action(R.id.action_provider) {
                destinationId = R.id.creditNavGraph
                navOptions { popUpTo(R.id.creditNavGraph) { inclusive = true } }
            }
            action(R.id.action_credit_close) { navOptions { popUpTo(R.id.creditNavGraph) { inclusive = true } } }
            fragment<CreditSellerSelectionFragment>(R.id.creditSellerSelectionFragment) {
                action(R.id.action_creditSellerSelectionFragment_to_creditSellerHomeFragment) {
                    destinationId = R.id.creditSellerHomeFragment
                }
            }
            fragment<CreditSellerHomeFragment>(R.id.creditSellerHomeFragment) {
                action(R.id.action_creditSellerHomeFragment_to_creditSellerTermsFragment) {
                    destinationId = R.id.creditSellerTermsFragment
                }
            }
            dialog<CreditSellerTermsFragment>(R.id.creditSellerTermsFragment)
        }
    }

    private fun androidx.navigation.NavDestinationBuilder<*>.deepLinkArgument() {
        argument("deepLink") {
            type = NavType.StringType
            nullable = true
        }
    }

    private fun NavGraphBuilder.placeholder(id: Int) {
        fragment<Fragment>(id)
    }
}

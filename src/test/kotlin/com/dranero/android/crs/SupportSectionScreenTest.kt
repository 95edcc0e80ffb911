/*
 * Drives the support screens end to end under Robolectric: the home fragment, the section
 * activity's categories, sub-categories and form, the order, asset and product-exchange pickers,
 * the review screen, and the ticket that ends up on the backend. The helpers build on one another.
 * supportConfigs seeds the user and the remote config defaults; newRequestForm opens key 3 and
 * clicks through to the form; orderPicked adds the order-picker round trip. Robolectric only
 * records started activities, so each picker is built by hand from the intent the section started,
 * and its result is handed back with receiveResult. awaitOn polls the main looper until a view or
 * value is ready, and clearForm resets the shared form state after each test.
 */
package com.dranero.android.crs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractDeliveryAddress
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsAssetListActivity
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsNewTicketFragment
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsOrderListActivity
import com.dranero.android.crs.features.dynamicforms.ui.DynamicReviewScreenFragment
import com.dranero.android.crs.features.dynamicforms.ui.NewSubCategoryFormsFragment
import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.features.productexchange.ui.ProductExchangeActivity
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.microsoft.identity.client.SignInUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import unnamed.AnalyticsHolder
import unnamed.CheckoutCache
import unnamed.CustomerSupportConfiguration
import unnamed.ExchangeItemView
import unnamed.SectionEvents
import unnamed.UserModel
import unnamed.initCustomerSupport

/**
 * The support home as the my-account entry opens it (HelpAndSupportActions.sectionFragment, the
 * section's root fragment by class name): the section, whose "My requests" opens the section's
 * activity on the POC's requests from the backend; a new request's steps in that activity (key 3):
 * the categories, a category's sub-categories, then the sub-category's form; a request about an order
 * picks the order first (the form's entity button, the order picker on the account's orders), then,
 * filled in, is reviewed and sent (the ticket created on the backend, the section's history opened). The
 * home opens on the session the host's support adapter fills from the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class SupportSectionScreenTest {

    @get:Rule
    val app = AppStartRule()

    /** The section's activities are never destroyed here: the form's shared view model is cleared as their onDestroy does. */
    @After
    fun clearForm() = SharedViewModelInstance.clearViewModel()

    /**
     * Returns the first non-null value of read. Before each try it idles the main looper and, when
     * a screen is given, runs that screen's pending fragment transactions, so fragments committed
     * during the last step are attached before read looks for them. It gives up after 400 rounds
     * of 20 ms, about eight seconds. A Boolean false is not null, so callers turn "not yet" into
     * null with takeIf, as the sign-in wait does with signedIn.
     */
    private fun <T> awaitOn(screen: AppCompatActivity? = null, read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            screen?.supportFragmentManager?.executePendingTransactions()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown in time")
    }

    /** The list's rows, laid out as a screen would. */
    private fun RecyclerView.rows(): List<View> {
        // A RecyclerView creates no child views until it is measured and laid out. This pass at an
        // exact 1080 by 1920 binds only the rows that fit, so the list returned is the rows on
        // screen, not the adapter's full itemCount.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The section on a new request (key 3), a category's first sub-category picked: the form. */
    private fun newRequestForm(host: AppCompatActivity, category: Int = 0, subCategory: Int = 0): Pair<CustomerSupportSectionActivity, DynamicFormsNewTicketFragment> {
        // Key 3 is the new-request step. The started intent is followed through ActivityChain
        // until it yields CustomerSupportSectionActivity, and the !! fails the test if it never
        // does.
        CustomerSupportSectionNavigation.open(host, 3)
        val section = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(CustomerSupportSectionActivity::class.java)!!
        // No screen argument is needed here, since the categories list is part of the activity's
        // own layout; the wait ends once its adapter has items.
        val categories = awaitOn { section.findViewById<RecyclerView>(R.id.categoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The enabled check comes before the click, so the test cannot pass through a row a user
        // could not tap.
        categories.rows()[category].findViewById<View>(R.id.categoryContainer).also { assertTrue(it.isEnabled) }.performClick()
        // The sub-categories are in a fragment that the category click adds. The cast is only
        // tried once that fragment is added, and the wait lasts until its list has items.
        val subCategories = awaitOn(section) {
            (section.subCategoriesPreviewFragment.takeIf { it.isAdded } as NewSubCategoryFormsFragment?)?.view
                ?.findViewById<RecyclerView>(R.id.subCategoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        subCategories.rows()[subCategory].findViewById<View>(R.id.categoryContainer).also { assertTrue(it.isEnabled) }.performClick()
        // Waits for the form fragment to be added and to have a view, because orderPicked and the
        // tests call requireView on it.
        return section to awaitOn(section) { section.dynamicFormsNewTicketFragment.takeIf { it.isAdded && it.view != null } }
    }

    /**
     * Every section test starts here: user-1 on acc-1, and a prod configuration whose configs
     * object is spliced into the JSON as given, e.g. {"entityFormsEnabled": true}, so it must be a
     * valid JSON object.
     */
    private fun supportConfigs(configs: String) {
        runBlocking {
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        val defaults = remoteConfigDefaults(app.application)
        defaults["customer_support_configuration"] = """{"prod": {"enabled": true, "endpoints": {}, "configs": $configs}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    }

    /**
     * A new request about an order, the order picked (the form's entity button, the order picker): the section, the form and its
     * fields. The support session holds the user and account as the support adapter hands them over.
     */
    private fun orderPicked(flags: String = "", subCategory: Int = 0): Triple<CustomerSupportSectionActivity, DynamicFormsNewTicketFragment, android.widget.LinearLayout> {
        // flags is appended inside the configs object, so it has to begin with a comma, as the
        // product-exchange test's argument does.
        supportConfigs("""{"entityFormsEnabled": true, "entityButtonsEnabled": true, "orderEntityEnabled": true$flags}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val (section, form) = newRequestForm(host, subCategory = subCategory)
        // The session configuration is put into CheckoutCache after the form is open and before
        // the entity button is pressed. It holds user-1 on acc-1, named Bar Ana, with the US
        // locale.
        CheckoutCache.putConfig(CustomerSupportConfiguration(UserModel("user-1", "", "acc-1", "Bar Ana", "acc-1"), null, Locale.US, null, null, null, null))
        val fields = form.requireView().findViewById<android.widget.LinearLayout>(R.id.fieldsContainer)
        val entityButton = awaitOn(section) { form.requireView().findViewById<View>(R.id.entityButton).takeIf { it.isShown } }
        // Before an order is picked, the form shows no fields, only the entity button.
        assertEquals(0, fields.childCount)
        assertTrue(entityButton.isEnabled)
        entityButton.performClick()

        // Robolectric records startActivityForResult without starting anything. The picker is
        // built from that recorded intent, so it gets the extras the section put in.
        val pick = shadowOf(section).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DynamicFormsOrderListActivity::class.java, pick.intent).setup().get()
        val orders = awaitOn(picker) { picker.findViewById<RecyclerView>(R.id.ordersRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val orderRows = orders.rows()
        // The picker lists HIS-000002 above HIS-000001. Row 1 (HIS-000001, Delivered) is the one
        // picked below, which is the ID checked after the result returns.
        assertEquals(listOf("HIS-000002", "HIS-000001"), orderRows.map { it.findViewById<android.widget.TextView>(R.id.title).text.toString() })
        assertEquals(listOf("Cancelled", "Delivered"), orderRows.map { it.findViewById<android.widget.TextView>(R.id.statusText).text.toString() })
        assertTrue(picker.findViewById<View>(R.id.buttonWithoutOrder).isEnabled)
        assertTrue(orderRows[1].isEnabled)
        orderRows[1].performClick()
        // Tapping an order finishes the picker straight away; the skip-order button is checked
        // only for being enabled.
        assertTrue(picker.isFinishing)

        // The result is returned by hand along with the original request intent. Robolectric uses
        // that intent to match the request, so the section's result handling runs as it would once
        // the picker closed.
        shadowOf(section).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The form's fields only appear after the picked order has been handled, so the wait is on
        // the fields container filling up.
        awaitOn(section) { fields.takeIf { it.childCount > 0 } }
        // The pick is stored in two places, CheckoutCache and the shared view model, and the
        // entity button is hidden afterwards.
        assertEquals("HIS-000001", CheckoutCache.orderSelected.id)
        assertEquals("HIS-000001", form.let { SharedViewModelInstance.get(it).orderPreview?.id })
        assertFalse(entityButton.isShown)
        return Triple(section, form, fields)
    }

    @Test
    fun aRequestWithAnOrderPickedIsReviewedAndSent() {
        val (section, form, fields) = orderPicked()
        // Filled in, the request is reviewed (Next) and sent from its review.
        fields.getChildAt(0).findViewById<EditText>(R.id.etInput).setText("Two cases of Lager")
        // Field 1 is a radio group. Its first option is stored on the backend as "deliver", as the
        // field 102 check at the end shows.
        val deliver = fields.getChildAt(1).findViewById<RadioGroup>(R.id.cofOptions).getChildAt(0)
        assertTrue(deliver.isEnabled)
        deliver.performClick()
        val next = form.requireView().findViewById<View>(R.id.nextButton)
        assertTrue(next.isEnabled)
        next.performClick()
        // The review fragment is found by type among the section's fragments, once it has a view.
        val review = awaitOn(section) {
            section.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull()?.view
        }
        assertTrue(review.findViewById<android.view.ViewGroup>(R.id.llReviewInfoContainer).childCount > 0)
        val submit = review.findViewById<View>(R.id.btSubmit)
        // The submit button must be shown, enabled and activated before it is pressed.
        assertTrue(submit.isShown && submit.isEnabled && submit.isActivated)
        submit.performClick()

        // Each nextStartedActivity call takes one recorded intent and returns null once none are
        // left. The sequence drains them up to the section activity's intent; if none match,
        // awaitOn tries again later.
        val history = awaitOn {
            generateSequence { shadowOf(section).nextStartedActivity }
                .firstOrNull { it.component?.className == CustomerSupportSectionActivity::class.java.name }
        }
        // Sending starts the section again with fragment_key 2 and finishes the section that held
        // the form.
        assertEquals(2, history.getIntExtra("fragment_key", 0))
        assertTrue(section.isFinishing)
        // listTicketHistories reports through callbacks. Its first item is taken as the newest
        // ticket, and onError rethrows, so a failed call fails the test.
        val newest = runBlocking {
            var first: TicketHistoryModel? = null
            GlobalContext.get().get<TicketHistoryUseCase>().listTicketHistories(onSuccess = { first = it.first() }, onError = { throw it })
            first!!
        }
        // The subject is the label of the sub-category that was picked, "Missing items".
        assertEquals("Missing items", newest.subject)
        // The cast fails the test unless the details call succeeded. data.second holds the
        // ticket's fields, where 101 and 102 carry the text entered and the option chosen.
        val details = runBlocking { GlobalContext.get().get<TicketDetailsRepository>().retrieveTicketDetails(newest.id) } as ApiResult.Success
        assertEquals(listOf("101" to "Two cases of Lager", "102" to "deliver"),
            details.data.second.fields.filter { it.name == "101" || it.name == "102" }.map { it.name to it.value })
    }

    @Test
    fun aProductExchangeOfThePickedOrdersProductsIsSent() {
        // subCategory 1 is "Damaged products". The extra flags turn on product exchange and
        // hexaDsm alongside the order entity flags.
        val (section, form, fields) = orderPicked(""", "productExchangeEnabled": true, "hexaDsmEnabled": true""", subCategory = 1)
        // The order's invoice lines are its products to exchange, picked in the exchange's screen (quantity and reason).
        awaitOn { CheckoutCache.listInvoiceData.takeIf { it.isNotEmpty() } }
        val products = form.requireView().findViewById<View>(R.id.productsButton).also { assertTrue(it.isShown && it.isEnabled) }
        products.performClick()
        val pick = shadowOf(section).nextStartedActivityForResult
        val exchange = Robolectric.buildActivity(ProductExchangeActivity::class.java, pick.intent).setup().get()
        // The exchange screen adds one item view per invoice line. The wait is for exactly two,
        // and the first is sku-lager-6.
        val items = awaitOn(exchange) { exchange.findViewById<android.view.ViewGroup>(R.id.itemsContainer).takeIf { it.childCount == 2 } }
        val lager = items.getChildAt(0) as ExchangeItemView
        assertEquals("sku-lager-6", lager.code)
        lager.findViewById<View>(R.id.spinner).also { assertTrue(it.isShown) }
        // The reason is chosen by clicking the first view from the item's spinner adapter, which
        // the final check expects to be "Broken". The two increases below make the quantity 2.
        lager.adapter.getView(0, null, lager).performClick()
        repeat(2) { lager.findViewById<View>(R.id.buttonIncrease).also { assertTrue(it.isShown && it.isEnabled) }.performClick() }
        exchange.findViewById<View>(R.id.secondaryButton).also { assertTrue(it.isShown && it.isEnabled) }.performClick()
        assertTrue(exchange.isFinishing)
        assertEquals(17897, shadowOf(exchange).resultCode)
        shadowOf(section).receiveResult(pick.intent, shadowOf(exchange).resultCode, shadowOf(exchange).resultIntent)
        // CheckoutCache keeps each selected product as its sku, a quantity string and a reason.
        assertEquals(listOf(Triple("sku-lager-6", "2", "Broken")), CheckoutCache.getSelectedProducts().map { Triple(it.sku, it.quantity, it.reason) })

        // Filled in and reviewed with its products (the forms' Hexa design, as the support adapter hands the configuration over), the exchange is sent.
        runBlocking { initCustomerSupport(section) }
        fields.getChildAt(0).findViewById<EditText>(R.id.etInput).setText("Three bottles broke in the crate")
        form.requireView().findViewById<View>(R.id.nextButton).also { assertTrue(it.isEnabled) }.performClick()
        val review = awaitOn(section) {
            section.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull()?.view
        }
        // One row for each selected product; only sku-lager-6 was picked.
        assertEquals(1, review.findViewById<RecyclerView>(R.id.rvProducts).adapter!!.itemCount)
        review.findViewById<View>(R.id.btSubmitHexa).also { assertTrue(it.isShown && it.isEnabled) }.performClick()

        val history = awaitOn {
            generateSequence { shadowOf(section).nextStartedActivity }
                .firstOrNull { it.component?.className == CustomerSupportSectionActivity::class.java.name }
        }
        assertEquals(2, history.getIntExtra("fragment_key", 0))
        val newest = runBlocking {
            var first: TicketHistoryModel? = null
            GlobalContext.get().get<TicketHistoryUseCase>().listTicketHistories(onSuccess = { first = it.first() }, onError = { throw it })
            first!!
        }
        // The subject comes from the sub-category label and the description from field 0's text.
        assertEquals("Damaged products" to "Three bottles broke in the crate", newest.subject to newest.description)
        val details = runBlocking { GlobalContext.get().get<TicketDetailsRepository>().retrieveTicketDetails(newest.id) } as ApiResult.Success
        // The exchanged product comes back as a field named exchange:<sku>, whose value is the
        // quantity followed by the reason in brackets, e.g. "2 (Broken)".
        assertEquals(listOf("121" to "Three bottles broke in the crate", "exchange:sku-lager-6" to "2 (Broken)"),
            details.data.second.fields.filter { it.name == "121" || it.name.startsWith("exchange:") }.map { it.name to it.value })
    }

    @Test
    fun aRequestAboutEquipmentPicksTheAssetFirst() {
        // assetEntityEnabled is used in place of orderEntityEnabled, so the form offers
        // assetEntityButton.
        supportConfigs("""{"entityFormsEnabled": true, "entityButtonsEnabled": true, "assetEntityEnabled": true}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Category 1 is Equipment, with its first sub-category.
        val (section, form) = newRequestForm(host, category = 1)
        val fields = form.requireView().findViewById<android.widget.LinearLayout>(R.id.fieldsContainer)
        val assetButton = awaitOn(section) { form.requireView().findViewById<View>(R.id.assetEntityButton).takeIf { it.isShown } }
        assertEquals(0, fields.childCount)
        assertTrue(assetButton.isEnabled)
        assetButton.performClick()

        val pick = shadowOf(section).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DynamicFormsAssetListActivity::class.java, pick.intent).setup().get()
        val assets = awaitOn(picker) { picker.findViewById<RecyclerView>(R.id.assetList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val assetRows = assets.rows()
        // Four assets, shown by serial number. Row 1 (CL-88121) is picked, and as-202 is the ID
        // expected in the view model afterwards.
        assertEquals(listOf("Serial number: CL-88120", "Serial number: CL-88121", "Serial number: DT-1002", "Serial number: SG-310"),
            assetRows.map { it.findViewById<android.widget.TextView>(R.id.textSerialNumber).text.toString() })
        val confirm = picker.findViewById<View>(R.id.confirmButton)
        // Unlike the order picker, tapping a row does not finish this one. The confirm button
        // stays disabled until a row is selected, and confirming is what finishes the picker.
        assertFalse(confirm.isEnabled)
        assertTrue(assetRows[1].isEnabled)
        assetRows[1].performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        assertTrue(picker.isFinishing)

        shadowOf(section).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitOn(section) { fields.takeIf { it.childCount > 0 } }
        // The picked asset is read from the shared view model's selectedAssets value.
        assertEquals("as-202", SharedViewModelInstance.get(form).selectedAssets.value?.id)
        assertFalse(assetButton.isShown)
    }

    @Test
    fun theHomeOpensMyRequestsAndANewRequestGoesThroughItsSteps() {
        runBlocking {
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        val defaults = remoteConfigDefaults(app.application)
        // Only entityFormsEnabled is set here; entity buttons are not turned on.
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"entityFormsEnabled": true}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The home is the fragment that HelpAndSupportActions.sectionFragment returns, added to
        // the host's content. commitNow attaches it before the next line runs.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GlobalContext.get().get<HelpAndSupportActions>().sectionFragment()).commitNow()
        // viewLayout is the "My requests" entry; pressing it starts the section activity, which
        // shows HistoryFragment under the tag "HistoryFragment".
        val myRequests = awaitOn { host.findViewById<View>(R.id.viewLayout) }
        myRequests.also { assertTrue(it.isEnabled) }.performClick()
        val history = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(CustomerSupportSectionActivity::class.java)!!
        val historyList = awaitOn {
            (history.supportFragmentManager.findFragmentByTag("HistoryFragment") as? HistoryFragment)?.view
                ?.findViewById<RecyclerView>(R.id.historyRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertEquals(history.getString(R.string.historyTitle), history.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.toString())
        // acc-1 has at least five tickets in its history.
        assertTrue(historyList.adapter!!.itemCount >= 5)

        // From the same host, this repeats newRequestForm's steps but also checks each list's
        // names.
        CustomerSupportSectionNavigation.open(host, 3)
        val section = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(CustomerSupportSectionActivity::class.java)!!
        val categories = awaitOn {
            section.findViewById<RecyclerView>(R.id.categoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val categoryRows = categories.rows()
        assertEquals(listOf("My order", "Equipment", "My account"),
            categoryRows.map { it.findViewById<android.widget.TextView>(R.id.categoryName).text.toString() })
        categoryRows[0].findViewById<View>(R.id.categoryContainer).also { assertTrue(it.isEnabled) }.performClick()

        val subCategories = awaitOn(section) {
            (section.subCategoriesPreviewFragment.takeIf { it.isAdded } as NewSubCategoryFormsFragment?)?.view
                ?.findViewById<RecyclerView>(R.id.subCategoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val subCategoryRows = subCategories.rows()
        assertEquals(listOf("Missing items", "Damaged products"),
            subCategoryRows.map { it.findViewById<android.widget.TextView>(R.id.categoryName).text.toString() })
        subCategoryRows[0].findViewById<View>(R.id.categoryContainer).also { assertTrue(it.isEnabled) }.performClick()

        val form: DynamicFormsNewTicketFragment = awaitOn(section) { section.dynamicFormsNewTicketFragment.takeIf { it.isAdded } }
        // Picking a sub-category stores it in CheckoutCache.
        assertEquals("Missing items", CheckoutCache.subCategoryCachedFromItems?.label)
        assertTrue(form.isVisible)
    }

    @Test
    fun theHomeOpensOnTheSessionTheAdapterFillsFromTheSignedInUser() {
        runBlocking {
            // The user also has a multi-contract account. Its name, "Corner shop", and its
            // delivery address are what the session checks below expect.
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1"),
                currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop",
                    deliveryAddress = MultiContractDeliveryAddress("12 Main St", "Unit 4", "Old Town", "Springfield", null, null, "SP", "01000"))))
        }
        val defaults = remoteConfigDefaults(app.application)
        defaults["multicontract_configuration"] = """{"prod":{"enabled":true}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var signedIn = false
        // signIn reports through callbacks; the error callback rethrows, so a failed sign-in fails
        // the test.
        SDKOAuth.getInstance().signIn(host, { _, _ -> signedIn = true }, { throw it })
        // takeIf turns false into null, so awaitOn keeps waiting until the success callback has
        // run.
        awaitOn { signedIn.takeIf { it } }

        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GlobalContext.get().get<HelpAndSupportActions>().sectionFragment()).commitNow()
        awaitOn { host.findViewById<View>(R.id.viewLayout) }

        // The session holds the signed-in user's access token.
        assertEquals(UserModel("user-1", SignInUser.accessToken, "acc-1", "Corner shop", "acc-1"), CheckoutCache.userModel)
        // The complete address joins the six non-null parts with ", ", so the two nulls in the
        // delivery address leave no empty entries.
        assertEquals("12 Main St, Unit 4, Old Town, Springfield, SP, 01000", CheckoutCache.addressModel.addressData?.addressComplete)
        assertEquals("Springfield", CheckoutCache.addressModel.addressData?.city)
        assertTrue(AnalyticsHolder.supportTracker() is SectionEvents)
    }
}

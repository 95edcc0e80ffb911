/*
 * Resolves the recommender's view models, DataManager and views from the Koin graph of SdkKoinRule
 * and checks what they show once data has loaded. The view models publish state through the main
 * looper, which Robolectric runs only when told to. waitFor therefore idles that looper in 20 ms
 * steps until a condition holds or the time runs out. It does not fail on timeout, so the
 * assertions after it report a failure. Views are built on activities from
 * Robolectric.buildActivity, and the list tests measure and lay out a RecyclerView by hand before
 * reading its rows. Navigation goes to one NoOpRecommenderListener bound in Koin.
 */
package com.dranero.android.beerrecommender

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.databinding.RecommenderLayoutBinding
import com.dranero.android.beerrecommender.databinding.RecommenderLayoutV3Binding
import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.enums.RequestStatus
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersViewModel
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsContract
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.ui.fragment.RecommendationOOSReplacementFragment
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import com.dranero.android.beerrecommender.ui.cell.RecommenderView.Companion.reInit
import com.dranero.android.beerrecommender.ui.list.RecommendationListAdapter
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.koin.dsl.module

/**
 * The recommender as RecommenderDI builds it (its use cases, view models and managers, loaded with the
 * SDK's action modules at start), over the backend stand-in on loopback. The screens' navigation
 * listener, which RecommenderActionsDI binds with the recommender's actions (not in the build yet),
 * is the test's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommenderDITest {

    /**
     * One instance per test, returned by the Koin factory below and passed to the adapters of the
     * list tests.
     */
    private val listener = NoOpRecommenderListener()

    /**
     * The factory returns this same listener object on every resolve, so everything the graph
     * builds navigates through it.
     */
    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + FirebaseConfigProviderDI.module + CollectionsDI.module + module { factory<ActionsRecommenderListener> { listener } },
        withBackend = true,
        environment = "PROD"
    )

    /** Signed in at the account's own store, as the account selection leaves the user. */
    @Before
    fun signIn() {
        // Called before signIn in every test's setup.
        app.segmentReady()
        app.signIn(store = Store(id = "store-own"))
    }

    /** Waits, running the main looper the view models' scopes use, until [done] holds. */
    private fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The deadline is fixed once, before the first check.
        val deadline = System.currentTimeMillis() + timeoutMillis
        // Ends as soon as done() holds; otherwise it gives up silently at the deadline, leaving
        // the failure to the caller's assertions.
        while (!done() && System.currentTimeMillis() < deadline) {
            // Work posted to the main looper waits until idle() runs it; without this call,
            // view-model state would never update.
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets work on other threads progress between polls.
            Thread.sleep(20)
        }
    }

    @Test
    fun `the cart's forgotten items view model from the recommender's graph shows the vendor's products with their prices`() {
        val viewModel = app.koin.get<ForgottenItemsViewModel>()

        // The cell strings are read from the application's resources through
        // getRecommenderCellStrings.
        viewModel.event(ForgottenItemsContract.Event.OnFetchRecommendation("vendor-1", app.application.getRecommenderCellStrings()))
        waitFor { viewModel.state.value.recommendation != null }

        val items = viewModel.state.value.recommendation!!.items
        // Compared as a set, so order is not checked; with no cart writes in this test, all five
        // products come back, sku-lager-6 included.
        assertEquals(setOf("sku-lager-6", "sku-lager-24", "sku-ipa-6", "sku-cola-12", "sku-water-24"), items.map { it.item.id }.toSet())
        // The cast throws ClassCastException if the price props are another Price kind, and 9.2
        // must match exactly, with a delta of 0.0.
        assertEquals(9.2, (items.single { it.item.id == "sku-ipa-6" }.props.priceProps as Price.SimplePrice).price, 0.0)
    }

    @Test
    fun `the featured offers from the recommender's graph are the promoted products, on the standard card while no experiment decides`() {
        val viewModel = app.koin.get<FeaturedOffersViewModel>()

        viewModel.event(FeaturedOffersContract.Event.OnFetchRecommendation(app.application.getRecommenderCellStrings()))
        // Waits until both the recommendation and the card variation are set.
        waitFor { viewModel.state.value.recommendation != null && viewModel.state.value.productCardVariation != null }

        val offers = viewModel.state.value.recommendation!!
        assertEquals(ASUseCaseEnum.FEATURED_OFFERS, offers.useCase)
        assertTrue(offers.items.isNotEmpty())
        // The standard card shows up as CONTROL_GROUP.
        assertEquals(ProductCardVariation.CONTROL_GROUP, viewModel.state.value.productCardVariation)
    }

    @Test
    fun `the classic quick order keeps one view model per use case, which loads the account's recommendation and asks again once cleared`() {
        // setup() takes the activity through its lifecycle up to resumed, so it can host the view
        // models DataManager asks for.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dataManager = app.koin.get<DataManager>()

        dataManager.requestData(activity, ASUseCaseEnum.QUICK_ORDER, forceClearData = false)
        // Read right after requestData; the assertions below show it is the QUICK_ORDER view
        // model.
        val quickOrder = dataManager.getCurrentViewModel
        waitFor { quickOrder.status.value == RequestStatus.LOADED && quickOrder.data.value != null }

        assertEquals(ASUseCaseEnum.QUICK_ORDER, quickOrder.data.value!!.useCase)
        assertEquals("acc-1", quickOrder.data.value!!.accountId)
        // Asking again for the same activity and use case returns the very same instance.
        assertSame(quickOrder, dataManager.getViewModel(activity, ASUseCaseEnum.QUICK_ORDER))

        // Cleared, the use case's data is gone and a new request asks the backend again.
        dataManager.clearData(ASUseCaseEnum.QUICK_ORDER)
        // The data is cleared in place, and quickOrder still refers to the cleared view model.
        assertEquals(null, quickOrder.data.value)
        dataManager.requestData(activity, ASUseCaseEnum.QUICK_ORDER, forceClearData = false)
        // Polls getCurrentViewModel instead of quickOrder, so it holds whether the second request
        // reuses the view model or makes a new one.
        waitFor { dataManager.getCurrentViewModel.let { it.status.value == RequestStatus.LOADED && it.data.value != null } }
        assertEquals(ASUseCaseEnum.QUICK_ORDER, dataManager.getCurrentViewModel.data.value!!.useCase)
    }

    @Test
    fun `the out-of-stock replacement popup's list, rendered again once its products load, keeps one scroll listener`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = RecommendationOOSReplacementFragment.newInstance("sku-lager-6")
        popup.show(activity.supportFragmentManager, RecommendationOOSReplacementFragment.TAG)
        // A lambda, because popup.view is null until the dialog fragment's view exists; each call
        // looks the list up again.
        val list = { popup.view?.findViewById<RecyclerView>(R.id.recommendationList) }
        // A missing view or adapter counts as 0 rows, so polling can start before the view is
        // created.
        waitFor { (list()?.adapter?.itemCount ?: 0) > 1 }

        assertTrue((list()!!.adapter!!.itemCount) > 1)
        // mScrollListeners is RecyclerView's private list, read by reflection; exactly one entry
        // means rendering again did not add a second listener.
        assertEquals(1, ReflectionHelpers.getField<List<*>>(list(), "mScrollListeners").size)
    }

    @Test
    fun `the classic quick order's view fades only its placeholder while loading, so the loaded carousel shows still`() {
        val view = RecommenderView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

        // Starts the view's load; the wait below polls its view model's status on the main looper.
        view.start()
        waitFor { view.viewModel?.status?.value == RequestStatus.LOADED }

        assertEquals(View.VISIBLE, view.getRecommenderView!!.visibility)
        // A null animation means no fade is set on the whole view, while the recommender layout
        // itself stays VISIBLE.
        assertNull(view.animation)
    }

    @Test
    fun `the quick order on layout 3_0 shows its recommendation's description under the title`() {
        // Configuration.instance outlives the test, so the current version is saved here and
        // restored in finally, even if an assertion fails.
        val version = Configuration.instance.quickOrderLayoutVersion
        Configuration.instance.setQuickOrderLayoutVersion("3.0")
        try {
            val view = RecommenderView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
            view.start()
            waitFor { view.viewModel?.status?.value == RequestStatus.LOADED && view.viewModel?.data?.value != null }

            // The loaded data is copied with a set title and description and passed in directly,
            // so the subtitle must show "Your usual beers" whatever the backend sent.
            view.validateThatIsRegulars(
                view.viewModel!!.data.value!!.copy(titleInfo = ASTitleInfoModel(title = "Order again", description = "Your usual beers"))
            )
            // On layout 3.0 the binding is a RecommenderLayoutV3Binding; the cast throws
            // otherwise.
            val layout = (view.getRecommenderViewBinding as RecommenderLayoutV3Binding).recommenderLayout
            assertEquals("Your usual beers", layout.beerRecommenderSubTitle.text.toString())
        } finally {
            Configuration.instance.setQuickOrderLayoutVersion(version)
        }
    }

    @Test
    fun `a quick order view started again as forgotten items shows only the forgotten items' carousel`() {
        val view = RecommenderView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        view.start()
        waitFor { view.viewModel?.status?.value == RequestStatus.LOADED && view.getRecommendationItems.isNotEmpty() }

        // reInit switches the same view to FORGOTTEN_ITEMS; the wait also checks the
        // recommendation's use case, because the status is still LOADED from the first load.
        view.reInit(ASUseCaseEnum.FORGOTTEN_ITEMS)
        waitFor { view.viewModel?.status?.value == RequestStatus.LOADED && view.getRecommendation?.useCase == ASUseCaseEnum.FORGOTTEN_ITEMS }

        // Exactly one child, the RecommenderLayoutBinding root, so no quick-order layout remains
        // beside it.
        assertEquals(1, view.childCount)
        assertSame((view.getRecommenderViewBinding as RecommenderLayoutBinding).root, view.getChildAt(0))
        // A set pager adapter shows that the forgotten items' carousel was bound.
        assertNotNull((view.getRecommenderViewBinding as RecommenderLayoutBinding).recommenderLayout.recommenderViewPager.adapter)
    }

    /** A list of [adapter] laid out on an activity, and a way to lay it out again. */
    private fun laidOut(adapter: RecommendationListAdapter): Pair<RecyclerView, () -> Unit> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Attaching the list to the activity's window makes it part of a real view hierarchy.
        activity.setContentView(list)
        list.adapter = adapter
        // Measuring and laying out at 1080×1920 with EXACTLY makes the RecyclerView bind rows so
        // findViewById can reach them; the lambda is returned so a test can lay out again after
        // notifyDataSetChanged.
        val layout = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        layout()
        return list to layout
    }

    /**
     * Loads quick-order items through DataManager on a fresh activity, giving the list tests items
     * as the graph returns them.
     */
    private fun quickOrderItems(): List<ASItemModel> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dataManager = app.koin.get<DataManager>()
        dataManager.requestData(activity, ASUseCaseEnum.QUICK_ORDER, forceClearData = false)
        val quickOrder = dataManager.getCurrentViewModel
        waitFor { quickOrder.status.value == RequestStatus.LOADED && quickOrder.data.value != null }
        // The !! throws if waitFor timed out with the data still null.
        return quickOrder.data.value!!.items
    }

    @Test
    fun `the out-of-stock replacement header, given the next product, shows its page counter`() {
        val items = quickOrderItems()
        // The use case sets the kind of header; the adapter also gets NoOpViewListener, an empty
        // lambda, an AnalyticsHandler with null and the shared navigation listener.
        val adapter = RecommendationListAdapter(ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT, NoOpViewListener, {}, AnalyticsHandler(null), listener)
        // The pair 1 to 2 must show as "1 of 2" in the page counter.
        adapter.setData(arrayListOf(items[0]), ASTitleInfoModel(), 1 to 2)
        val (list, layout) = laidOut(adapter)
        assertEquals("1 of 2", list.findViewById<TextView>(R.id.oosReplacementPageCounter).text.toString())

        // After setData with 2 to 2, notifyDataSetChanged and a fresh layout pass rebind the
        // header, which then reads "2 of 2".
        adapter.setData(arrayListOf(items[0]), ASTitleInfoModel(), 2 to 2)
        adapter.notifyDataSetChanged()
        layout()

        assertEquals("2 of 2", list.findViewById<TextView>(R.id.oosReplacementPageCounter).text.toString())
    }

    @Test
    fun `the entire quick order list, given a new description, shows it over its first card`() {
        // An ArrayList copy, the same list type the other list test builds with arrayListOf.
        val items = ArrayList(quickOrderItems())
        val adapter = RecommendationListAdapter(ASUseCaseEnum.QUICK_ORDER, NoOpViewListener, {}, AnalyticsHandler(null), listener)
        // The title info's description must appear in recommenderCellTittle above the first card.
        adapter.setData(items, ASTitleInfoModel(description = "Your usual beers"))
        val (list, layout) = laidOut(adapter)
        assertEquals("Your usual beers", list.findViewById<TextView>(R.id.recommenderCellTittle).text.toString())

        // Same items with a new description; only the header text should change after the rebind.
        adapter.setData(items, ASTitleInfoModel(description = "Ordered last week"))
        adapter.notifyDataSetChanged()
        layout()

        assertEquals("Ordered last week", list.findViewById<TextView>(R.id.recommenderCellTittle).text.toString())
    }

    /**
     * Both callbacks return Unit and do nothing, since the list tests click nothing.
     */
    private object NoOpViewListener : RecommenderViewListener {
        override fun addAllClick() = Unit
        override fun onAddClick(recommendationItem: ASItemModel) = Unit
    }
}

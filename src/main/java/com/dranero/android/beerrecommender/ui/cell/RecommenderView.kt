/*
 * Shows a horizontal carousel of recommended items for one use case. It also shows a placeholder
 * animation while the data loads and lets the user add one item or all items to the cart. At
 * construction it reads the use case from XML and inflates one of three layout bindings, then
 * wires click listeners and observes the data and status of a view model taken from DataManager.
 * Observed data goes through validateThatIsRegulars to onDataChange, and status goes through
 * onChangedRequestStatus to onLoaded, onLoading or onError. start, usually called through the
 * companion's init extension, must run first, because rebuilding the carousel is gated on the
 * started flag. Add actions go to the view model and are reported through AnalyticsHandler and
 * SegmentTracking.
 */
package com.dranero.android.beerrecommender.ui.cell

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.databinding.RecommenderLayoutBinding
import com.dranero.android.beerrecommender.databinding.RecommenderLayoutV2Binding
import com.dranero.android.beerrecommender.databinding.RecommenderLayoutV3Binding
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.enums.RequestStatus
import com.dranero.android.beerrecommender.extensions.createDialogConfirmationAddAll
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.extensions.getCardsQuantity
import com.dranero.android.beerrecommender.extensions.getItemToAddToCart
import com.dranero.android.beerrecommender.extensions.getMaxItemOnCarousel
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.extensions.getValidItems
import com.dranero.android.beerrecommender.extensions.isValidRecommendation
import com.dranero.android.beerrecommender.extensions.shouldDisplayMoreItemsCell
import com.dranero.android.beerrecommender.extensions.updateItemsParametersAddedToCart
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModel
import com.dranero.android.beerrecommender.utils.Fonts
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.beerrecommender.utils.SpannableStringUtil
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.customviews.PagerIndicatorView
import org.koin.java.KoinJavaComponent
import unnamed.ScreenUtils
import androidx.appcompat.app.AppCompatDelegate
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show
import java.io.IOException

/**
 * Custom view that is also the adapter's RecommenderViewListener and the page listener of
 * whichever pager is inflated. sdkAnalytics is handed to AnalyticsHandler, and
 * actionsRecommenderListener receives the view-all navigation and the add-all dialog.
 */
class RecommenderView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val sdkAnalytics: SDKAnalyticsDI? = null,
    private val actionsRecommenderListener: ActionsRecommenderListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), RecommenderViewListener, ViewPager.OnPageChangeListener {

    /**
     * The cast throws ClassCastException at construction unless the view is created with a
     * FragmentActivity context; the activity is the lifecycle owner for every observer registered
     * in setUpViewModel.
     */
    private val activity: FragmentActivity = context as FragmentActivity
    /**
     * Starts as QUICK_ORDER and is replaced by the XML attribute in setUpAttributes, or by reInit,
     * before any layout is inflated.
     */
    private var recommenderType: ASUseCaseEnum = ASUseCaseEnum.QUICK_ORDER
    var viewModel: RecommenderViewModel? = null
    private var recommendation: ASRecommendationModel? = null
    /**
     * Items shown as carousel pages, already filtered by getValidItems and capped at
     * maxItemOnCarousel in setupItems; page index n maps to element n.
     */
    private var recommendationItems: ArrayList<ASItemModel> = arrayListOf()
    /**
     * Set by start and cleared by clearCache; onDataChange and reloadRecommendation only rebuild
     * the carousel while it is true.
     */
    private var started = false
    /**
     * Derived from recommenderType at the end of setUpAttributes, so it follows every type change
     * made through reInit.
     */
    private var maxItemOnCarousel: Int = 0
    /**
     * Switched to true by validateThatIsRegulars when a QUICK_ORDER view receives a REGULARS
     * recommendation; nothing in this class sets it back to false.
     */
    var regularsType: Boolean = false
    /**
     * Created on the first setupCarousel call and nulled by reInit, so each inflated pager gets a
     * fresh adapter.
     */
    private var recommenderAdapter: RecommenderAdapter? = null
    /**
     * Only one of the three bindings is non-null at a time, because setupViews inflates exactly
     * one; every layout update below is therefore written to all three through safe calls.
     */
    private var recommenderView1: RecommenderLayoutBinding? = null
    private var recommenderView2: RecommenderLayoutV2Binding? = null
    private var recommenderView3: RecommenderLayoutV3Binding? = null

    private val dataManager: DataManager by KoinJavaComponent.inject(DataManager::class.java)
    private val cardClickedPrefs: CardClickedPrefs by KoinJavaComponent.inject(CardClickedPrefs::class.java)
    /**
     * Lazy, so the handler is built with sdkAnalytics only when the first event is tracked.
     */
    private val analyticsHandler: AnalyticsHandler by lazy { AnalyticsHandler(sdkAnalytics) }
    private val logger: RecommenderLogger by KoinJavaComponent.inject(RecommenderLogger::class.java)

    /**
     * Runs after the property initializers above, so attrs, recommenderType and the injected
     * delegates are available to the setup chain.
     */
    init {
        setUpRecommenderView()
    }

    /**
     * Does nothing while no recommendation is held; otherwise each item is converted with
     * getItemToAddToCart and the whole list is sent to the view model in one call.
     */
    private fun addAllItems(list: List<ASItemModel>) {
        recommendation?.let {
            viewModel?.addAllItemsToTruck(list.map { it.getItemToAddToCart() })
        }
    }

    /**
     * Single-card add, always tagged with the CAROUSEL location.
     */
    private fun addItem(recommendationItem: ASItemModel) {
        viewModel?.productCellControlUseCase?.addItemToTruck(
            asItemModel = recommendationItem,
            cardLocation = CardLocation.CAROUSEL
        )
    }

    /**
     * Builds the adapter and attaches it to whichever pager exists. clipToPadding is false, so
     * neighbouring cards show inside the padding. The end padding fills the rest of the screen:
     * with a 1080 px screen, 48 px start padding and 300 px cards it is 732 px. That lets the last
     * card still scroll to the start position.
     */
    private fun createAdapter() {
        val cardWidth = resources.getDimension(R.dimen.beer_recommender_carousel_card_size).toInt()
        val startPadding = if (Configuration.instance.quickOrderLayoutVersion == "2.0") {
            resources.getDimension(R.dimen.beer_recommender_margin_card).toInt()
        } else {
            resources.getDimension(R.dimen.beer_recommender_margin_default).toInt()
        }
        val endPadding = ScreenUtils.getScreenWidth(context) - startPadding - cardWidth
        // A QUICK_ORDER view that has switched to regulars builds its cards as REGULARS.
        val recommenderTypeAdapter = if (isRegularsType) ASUseCaseEnum.REGULARS else recommenderType
        recommenderAdapter = RecommenderAdapter(
            context = context,
            listener = this,
            recommenderType = recommenderTypeAdapter,
            analyticsHandler = analyticsHandler,
            actionsRecommenderListeners = actionsRecommenderListener
        )
        var viewPager = recommenderView1?.recommenderLayout?.recommenderViewPager
        viewPager?.let {
            it.adapter = recommenderAdapter
            it.clipToPadding = false
            it.setPadding(startPadding, 0, endPadding, 0)
            it.addOnPageChangeListener(this)
        }
        viewPager = recommenderView2?.recommenderLayout?.recommenderViewPager
        viewPager?.let {
            it.adapter = recommenderAdapter
            it.clipToPadding = false
            it.setPadding(startPadding, 0, endPadding, 0)
            it.addOnPageChangeListener(this)
        }
        viewPager = recommenderView3?.recommenderLayout?.recommenderViewPager
        viewPager?.let {
            it.adapter = recommenderAdapter
            it.clipToPadding = false
            it.setPadding(startPadding, 0, endPadding, 0)
            it.addOnPageChangeListener(this)
        }
    }

    /**
     * When the list is empty this returns a blank model instead of indexing; otherwise position
     * must be below the list size, as onPageSelected ensures.
     */
    private fun getRecommendationItem(position: Int): ASItemModel =
        if (recommendationItems.isEmpty()) ASItemModel() else recommendationItems[position]

    /**
     * Analytics report REGULARS once the regulars flag is set, even though recommenderType stays
     * QUICK_ORDER.
     */
    private fun getRecommenderTypeForSegment(): ASUseCaseEnum =
        if (isRegularsType) ASUseCaseEnum.REGULARS else recommenderType

    /**
     * Writes the recommendation description, or an empty string when there is none, into the
     * subtitle of every layout.
     */
    private fun hideClickableLinkAddAll() {
        val descriptionText = recommendation?.titleInfo?.description ?: ""

        setUpHeaderForRegulars(descriptionText)
    }

    private fun hideSubtitle() {
        recommenderView1?.recommenderLayout?.beerRecommenderSubTitle?.visibility = View.GONE
        recommenderView2?.recommenderLayout?.beerRecommenderSubTitle?.visibility = View.GONE
        recommenderView3?.recommenderLayout?.beerRecommenderSubTitle?.visibility = View.GONE
    }

    private fun hideTitle() {
        recommenderView1?.recommenderLayout?.beerRecommenderTitle?.visibility = View.GONE
        recommenderView2?.recommenderLayout?.beerRecommenderTitle?.visibility = View.GONE
        recommenderView3?.recommenderLayout?.beerRecommenderTitle?.visibility = View.GONE
    }

    /**
     * True for QUICK_ORDER, REGULARS and ALSO_PURCHASED_PDP, false for FORGOTTEN_ITEMS. It feeds
     * the adapter's showItemAdded flag and the view-all visibility in setButtonsEnabled.
     */
    private fun isShowItemAdded(): Boolean =
        recommenderType == ASUseCaseEnum.QUICK_ORDER ||
                recommenderType == ASUseCaseEnum.REGULARS ||
                recommenderType == ASUseCaseEnum.ALSO_PURCHASED_PDP

    private fun isValidRecommendation(): Boolean = recommendation.isValidRecommendation()

    /**
     * The last cell is the "more items" page and has no item, so a blank model is sent whose
     * position is one-based: page index 5 is reported as position 6. Real cards send the item with
     * its post-discount price and the carousel card count.
     */
    private fun sendCardViewedMessage(position: Int, isLastItem: Boolean) {
        if (isLastItem) {
            analyticsHandler.trackCardViewed(
                SegmentTracking.logLastCardViewedEvent(
                    item = ASItemModel().apply { this.position = position + 1 },
                    useCase = getRecommenderTypeForSegment(),
                    cardLocation = CardLocation.CAROUSEL
                )
            )
        } else {
            val recommendationItem = getRecommendationItem(position)
            analyticsHandler.trackCardViewed(
                SegmentTracking.logCardViewedEvent(
                    item = recommendationItem,
                    useCase = getRecommenderTypeForSegment(),
                    cardLocation = CardLocation.CAROUSEL,
                    price = recommendationItem.getPostOffPrice(),
                    numberOfItems = recommendation?.getCardsQuantity(CardLocation.CAROUSEL)
                )
            )
        }
    }

    /**
     * Sends the start or complete error-render event only when the view model status is ERROR;
     * onError calls it once before and once after hiding the view.
     */
    private fun sendCustomEventForErrorRender(isStart: Boolean) {
        val status = if (isStart) "ErrorRenderStart" else "ErrorRenderComplete"
        if (viewModel?.status?.value == RequestStatus.ERROR) {
            PerformanceTrace.sendCustomEvent(
                "AlgoSelling",
                recommenderType.convertToCustomEvent(status)
            )
        }
    }

    /**
     * Only the V2 title gets the custom font, and only under layout version "2.0". Any other
     * non-"3.0" version also inflates V2 but keeps the default typeface.
     */
    private fun setCustomFont() {
        if (Configuration.instance.quickOrderLayoutVersion == "2.0") {
            recommenderView2?.recommenderLayout?.beerRecommenderTitle?.typeface =
                SpannableStringUtil.getFontAsset(context, Fonts.BARLOW_SEMI_BOLD)
        }
    }

    private fun setQuickOrderToLoaded(isLoaded: Boolean) {
        Configuration.instance.setQuickOrderLoaded(isLoaded)
    }

    /**
     * The recommender_type attribute maps 1 to FORGOTTEN_ITEMS, 2 to PDP, and 0 or any other value
     * to QUICK_ORDER. When the attribute is absent, the current recommenderType is kept.
     */
    private fun setUpAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.recommender,
            0,
            0
        )

        val idxType = R.styleable.recommender_recommender_type
        if (typedArray.hasValue(idxType)) {
            recommenderType = when (typedArray.getInt(idxType, 0)) {
                FORGOTTEN_ITEMS_TYPE -> ASUseCaseEnum.FORGOTTEN_ITEMS
                PDP_TYPE -> ASUseCaseEnum.ALSO_PURCHASED_PDP
                else -> ASUseCaseEnum.QUICK_ORDER
            }
        }

        // The TypedArray has to be recycled once its values are read; maxItemOnCarousel is
        // computed afterwards from the final type.
        typedArray.recycle()
        maxItemOnCarousel = recommenderType.getMaxItemOnCarousel()
    }

    /**
     * Turns the add-all message into a clickable span whose tap runs onAddAllClick. Only the V2
     * layout has this link, so the method returns early for the other bindings.
     */
    private fun setUpHeaderForQuickOrder(addAllMessage: String){
        val spannableStringForLink: SpannableString = SpannableStringUtil.getSpannableStringForLink(
            context,
            ContextCompat.getColor(context, R.color.beer_recommender_text_view_button),
            ContextCompat.getColor(context, R.color.beer_recommender_link),
            addAllMessage
        ) {
            onAddAllClick()
        }

        val addAllLink = recommenderView2?.recommenderLayout?.beerRecommenderAddAllLink ?: return
        addAllLink.visibility = View.VISIBLE
        addAllLink.text = spannableStringForLink
        // Spans only receive taps when the TextView uses LinkMovementMethod.
        addAllLink.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setUpHeaderForRegulars(text: String) {
        recommenderView1?.recommenderLayout?.beerRecommenderSubTitle?.text = text
        recommenderView2?.recommenderLayout?.beerRecommenderSubTitle?.text = text
        recommenderView3?.recommenderLayout?.beerRecommenderSubTitle?.text = text
    }

    /**
     * The order matters. Attributes come first because setupViews branches on recommenderType.
     * Views precede listeners, which attach to the inflated binding. Observers are registered
     * last, and updateViewModel then pushes the model to DataManager.
     * setCompatVectorFromResourcesEnabled is an app-wide AppCompat switch.
     */
    private fun setUpRecommenderView() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        setUpAttributes(attrs)
        setupViews()
        setupListeners()
        setUpViewModel()
        updateViewModel()
    }

    /**
     * Only for regulars: the view-all label becomes the regulars text (V3 names that view
     * algoSellingViewAll), and the subtitle is rewritten with the description.
     */
    private fun setUpRegulars() {
        if (isRegularsType) {
            recommenderView1?.recommenderLayout?.beerRecommenderViewAll?.text =
                context.getString(R.string.beer_recommender_last_view_regulars)

            recommenderView2?.recommenderLayout?.beerRecommenderViewAll?.text =
                context.getString(R.string.beer_recommender_last_view_regulars)

            recommenderView3?.recommenderLayout?.algoSellingViewAll?.text =
                context.getString(R.string.beer_recommender_last_view_regulars)

            hideClickableLinkAddAll()
        }
    }

    /**
     * Observers are removed before they are added, so calling this again through reInit does not
     * stack observers. removeObservers(activity) drops every observer owned by the activity on
     * that LiveData, not only this view's. On an exception the error is logged and the performance
     * interaction cleared; viewModel may stay null, and every later call on it is null-safe.
     */
    private fun setUpViewModel() {
        try {
            viewModel = dataManager.getViewModel(activity, recommenderType)

            viewModel?.data?.removeObservers(activity)
            viewModel?.data?.observe(activity) { recommendationReceived ->
                validateThatIsRegulars(recommendationReceived)
            }

            viewModel?.status?.removeObservers(activity)
            viewModel?.status?.observe(activity) { status ->
                onChangedRequestStatus(status)
            }
        } catch (e: Exception) {
            RecommenderLog.error("RecommenderView - ${e.message}")
            PerformanceTrace.clearInteraction(recommenderType)
        }
    }

    /**
     * The V3 view-all and add-all controls are shown only for QUICK_ORDER under layout version
     * "3.0".
     */
    private fun setupCardV3() {
        if (
            Configuration.instance.quickOrderLayoutVersion == "3.0"
            && recommenderType == ASUseCaseEnum.QUICK_ORDER
        ) {
            recommenderView3?.recommenderLayout?.apply {
                algoSellingViewAll.show()
                algoSellingAddAllButton.show()
            }
        }
    }

    /**
     * The page count adds one for the "more items" cell: 8 items with that cell make 9 pages.
     * offscreenPageLimit is set to the page count, so every page stays instantiated. On the first
     * call the adapter is created and card 0 is reported as viewed once. Exceptions are logged
     * under TAG and not rethrown.
     */
    private fun setupCarousel() {
        try {
            val withMoreItemsCell = recommendation.shouldDisplayMoreItemsCell(maxItemOnCarousel)
            val carouselCardCount = if (withMoreItemsCell) {
                recommendationItems.size + 1
            } else {
                recommendationItems.size
            }

            if (recommenderAdapter == null) {
                createAdapter()
                sendCardViewedMessage(0, false)
            }

            recommenderView1?.recommenderLayout?.recommenderViewPager?.offscreenPageLimit =
                carouselCardCount
            recommenderView2?.recommenderLayout?.recommenderViewPager?.offscreenPageLimit =
                carouselCardCount
            recommenderView3?.recommenderLayout?.recommenderViewPager?.offscreenPageLimit =
                carouselCardCount

            recommenderAdapter?.setData(
                recommendations = recommendationItems,
                showLastCell = withMoreItemsCell,
                showItemAdded = isShowItemAdded()
            )
            recommenderAdapter?.notifyDataSetChanged()

            prepareToSetCardClicked()
        } catch (exception: Exception) {
            logger.error(TAG, exception)
        }
    }

    private fun setupHeader() {
        val titleInfo = recommendation?.titleInfo
        setupHeaderTitle(titleInfo)
        setupHeaderDescription(titleInfo)
    }

    /**
     * An empty description hides the subtitle except for QUICK_ORDER under version "3.0", where
     * the empty text is still written. The add-all link is shown only for a QUICK_ORDER view whose
     * recommendation is not REGULARS, outside version "3.0", and with a non-empty add-all message.
     */
    private fun setupHeaderDescription(titleInfo: ASTitleInfoModel?) {
        if (titleInfo == null) {
            hideSubtitle()
        } else {
            val description = titleInfo.description
            if (description.isEmpty() && (
                    Configuration.instance.quickOrderLayoutVersion != "3.0"
                            || recommenderType != ASUseCaseEnum.QUICK_ORDER
                )
            ) {
                hideSubtitle()
            } else {
                val addAllMessage = titleInfo.addAllMessage

                recommenderView1?.recommenderLayout?.beerRecommenderSubTitle?.text =
                    titleInfo.description
                recommenderView2?.recommenderLayout?.beerRecommenderSubTitle?.text =
                    titleInfo.description
                recommenderView3?.recommenderLayout?.beerRecommenderSubTitle?.text =
                    titleInfo.description

                if (recommenderType == ASUseCaseEnum.QUICK_ORDER
                    && recommendation?.useCase != ASUseCaseEnum.REGULARS
                    && Configuration.instance.quickOrderLayoutVersion != "3.0"
                    && addAllMessage.isNotEmpty()
                ) {
                    setUpHeaderForQuickOrder(addAllMessage)
                }
            }
        }
    }

    /**
     * Titles follow the same emptiness rule as descriptions. A QUICK_ORDER title is also saved to
     * Configuration through setViewEntireOrderTitle.
     */
    private fun setupHeaderTitle(titleInfo: ASTitleInfoModel?) {
        if (titleInfo == null) {
            hideTitle()
        } else {
            if (titleInfo.title.isEmpty() && (
                        Configuration.instance.quickOrderLayoutVersion != "3.0"
                                || recommenderType != ASUseCaseEnum.QUICK_ORDER
                        )
            ) {
                hideTitle()
            } else {
                titleInfo.title.apply {
                    recommenderView1?.recommenderLayout?.beerRecommenderTitle?.text = this
                    recommenderView2?.recommenderLayout?.beerRecommenderTitle?.text = this
                    recommenderView3?.recommenderLayout?.beerRecommenderTitle?.text = this

                    if (recommenderType == ASUseCaseEnum.QUICK_ORDER) {
                        Configuration.instance.setViewEntireOrderTitle(this)
                    }
                }
            }
        }
    }

    /**
     * Filters with getValidItems, then keeps the first maxItemOnCarousel entries: with 12 valid
     * items and a cap of 8, the first 8 are shown. A fresh ArrayList is made because take returns
     * a List.
     */
    private fun setupItems() {
        recommendationItems = recommendation.getValidItems()
        recommendationItems = ArrayList(recommendationItems.take(maxItemOnCarousel))
    }

    /**
     * The view-all target is the V3 algoSellingViewAll for QUICK_ORDER under "3.0", otherwise the
     * V1 or V2 beerRecommenderViewAll. A click tracks the current label and asks the listener to
     * open the entire order with a null argument.
     */
    private fun setupListeners() {
        val view =
            if (Configuration.instance.quickOrderLayoutVersion == "3.0" && recommenderType == ASUseCaseEnum.QUICK_ORDER) {
                recommenderView3?.recommenderLayout?.algoSellingViewAll
            } else {
                recommenderView1?.recommenderLayout?.beerRecommenderViewAll
                    ?: recommenderView2?.recommenderLayout?.beerRecommenderViewAll
            }

        view?.setOnClickListener {
            analyticsHandler.trackButtonClicked(
                SegmentTracking.logClickButtonQuickOrder(
                    location = QuickOrderLocation.RECOMMENDER_CELL,
                    buttonLabel = view.text.toString()
                )
            )
            actionsRecommenderListener?.openViewEntireOrder(null)
        }

        // Only the V3 layout has a separate add-all button; V2 uses the span link from
        // setUpHeaderForQuickOrder.
        recommenderView3?.recommenderLayout?.algoSellingAddAllButton?.setOnClickListener {
            onAddAllClick()
        }
    }

    /**
     * Dots are white for QUICK_ORDER and use the in-cart background colour for other types. The
     * indicator is re-attached to the pager on every rebuild.
     */
    private fun setupPagerIndicator() {
        val color = if (recommenderType == ASUseCaseEnum.QUICK_ORDER) {
                ContextCompat.getColor(context, R.color.beer_recommender_white)
            } else {
                ContextCompat.getColor(context, R.color.beer_recommender_in_cart_background)
            }
        recommenderView1?.recommenderLayout?.let { layout ->
            layout.recommenderPagerIndicator.dotFillColor = color
            val indicatorView: PagerIndicatorView = layout.recommenderPagerIndicator
            indicatorView.attachPager(layout.recommenderViewPager)
        }
        recommenderView2?.recommenderLayout?.let { layout ->
            layout.recommenderPagerIndicator.dotFillColor = color
            val indicatorView: PagerIndicatorView = layout.recommenderPagerIndicator
            indicatorView.attachPager(layout.recommenderViewPager)
        }
        recommenderView3?.recommenderLayout?.let { layout ->
            layout.recommenderPagerIndicator.dotFillColor = color
            val indicatorView: PagerIndicatorView = layout.recommenderPagerIndicator
            indicatorView.attachPager(layout.recommenderViewPager)
        }
    }

    /**
     * Rebuild order: the header first, then the items, which must be capped before setupCarousel
     * counts pages. Regulars labels come after the carousel. The pager indicator is attached last,
     * once the pager has its adapter and data.
     */
    private fun setupRecommender() {
        setupHeader()
        setupItems()
        setupCardV3()
        setupCarousel()
        setUpRegulars()
        setupPagerIndicator()
    }

    /**
     * QUICK_ORDER inflates V3 under version "3.0" and V2 otherwise; every other type inflates V1.
     * The binding is inflated without a parent and added as this view's child.
     */
    private fun setupViews() {
        if (recommenderType == ASUseCaseEnum.QUICK_ORDER) {
            if (Configuration.instance.quickOrderLayoutVersion == "3.0") {
                recommenderView3 = RecommenderLayoutV3Binding.inflate(LayoutInflater.from(context))
            } else {
                recommenderView2 = RecommenderLayoutV2Binding.inflate(LayoutInflater.from(context))
            }
        } else {
            recommenderView1 = RecommenderLayoutBinding.inflate(LayoutInflater.from(context))
        }

        addView(getRecommenderView)

        when (recommenderType) {
            ASUseCaseEnum.QUICK_ORDER -> {
                setCustomFont()
                if (!isRegularsType && Configuration.instance.quickOrderLayoutVersion != "3.0") {
                    recommenderView2?.recommenderLayout?.beerRecommenderViewAll?.text = context.getString(R.string.beer_recommender_view_entire_order_v2)
                } else if (Configuration.instance.quickOrderLayoutVersion == "3.0") {
                    recommenderView3?.recommenderLayout?.algoSellingViewAll?.text = context.getString(R.string.beer_recommender_see_all_v3)
                } else if (isRegularsType) {
                    recommenderView1?.recommenderLayout?.beerRecommenderViewAll?.text = context.getString(R.string.beer_recommender_last_view_regulars)
                }
            }
            ASUseCaseEnum.FORGOTTEN_ITEMS -> {
                // For forgotten items the whole view gets the background colour and the view-all
                // control is hidden.
                recommenderView1?.recommenderLayout?.let { layout ->
                    setBackgroundResource(R.color.beer_recommender_colors_background)
                    layout.beerRecommenderViewAll.hide()
                }
                recommenderView2?.recommenderLayout?.let { layout ->
                    setBackgroundResource(R.color.beer_recommender_colors_background)
                    layout.beerRecommenderViewAll.hide()
                }
            }
            ASUseCaseEnum.ALSO_PURCHASED_PDP -> {
                recommenderView1?.recommenderLayout?.let { layout ->
                    layout.beerRecommenderSubTitle.hide()
                    layout.beerRecommenderViewAll.hide()
                }
                recommenderView2?.recommenderLayout?.let { layout ->
                    layout.beerRecommenderSubTitle.hide()
                    layout.beerRecommenderViewAll.hide()
                }
            }
            else -> {
                // Nothing to do
            }
        }

        // The view starts hidden; onLoaded, showPlaceHolderAnim and reloadRecommendation show it.
        getRecommenderView?.hide()
    }

    /**
     * Clears the placeholder animation before hiding the placeholder, then reveals the carousel
     * content.
     */
    private fun showCarousel() {
        recommenderView1?.run {
            recommenderPlaceHolder.root.animation = null
            recommenderPlaceHolder.root.hide()

            recommenderLayout.root.show()
        }

        recommenderView2?.run {
            recommenderPlaceHolder.root.animation = null
            recommenderPlaceHolder.root.hide()

            recommenderLayout.root.show()
        }

        recommenderView3?.run {
            recommenderPlaceHolder.root.animation = null
            recommenderPlaceHolder.root.hide()

            recommenderLayout.root.show()
        }
    }

    /**
     * Shows the root, swaps content for the placeholder, and runs one shared fade Animation
     * instance on whichever placeholder exists.
     */
    private fun showPlaceHolderAnim() {
        getRecommenderView?.show()
        recommenderView1?.recommenderPlaceHolder?.root?.show()
        recommenderView1?.recommenderLayout?.root?.hide()
        recommenderView2?.recommenderPlaceHolder?.root?.show()
        recommenderView2?.recommenderLayout?.root?.hide()
        recommenderView3?.recommenderPlaceHolder?.root?.show()
        recommenderView3?.recommenderLayout?.root?.hide()

        val myFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.place_holder_anim)
        // Each placeholder's animation is reset before its fade starts.
        recommenderView1?.recommenderPlaceHolder?.root?.animation = null
        recommenderView1?.recommenderPlaceHolder?.root?.startAnimation(myFadeInAnimation)
        recommenderView2?.recommenderPlaceHolder?.root?.animation = null
        recommenderView2?.recommenderPlaceHolder?.root?.startAnimation(myFadeInAnimation)
        recommenderView3?.recommenderPlaceHolder?.root?.animation = null
        recommenderView3?.recommenderPlaceHolder?.root?.startAnimation(myFadeInAnimation)
    }

    /**
     * Adapter callback left empty; the add-all flow runs through onAddAllClick.
     */
    override fun addAllClick() {
        // No action
    }

    /**
     * After this, data changes hide the view instead of rebuilding it until start is called again.
     */
    fun clearCache() {
        started = false
        viewModel?.clearCache()
        recommendation = null
        getRecommenderView?.hide()
    }

    val getRecommendation: ASRecommendationModel?
        get() = recommendation

    val getRecommendationItems: ArrayList<ASItemModel>
        get() = recommendationItems

    val getRecommenderType: ASUseCaseEnum
        get() = recommenderType

    /**
     * Returns the root of the single inflated binding, or null when none is inflated.
     */
    val getRecommenderView: View?
        get() = recommenderView1?.root ?: recommenderView2?.root ?: recommenderView3?.root

    val getRecommenderViewBinding: ViewBinding?
        get() = recommenderView1 ?: recommenderView2 ?: recommenderView3

    val isRegularsType: Boolean
        get() = regularsType

    fun isStarted(): Boolean = started

    /**
     * Membership in QUICK_ORDER_GROUP decides whether updateViewModel registers the model with
     * DataManager.
     */
    fun isHomeRecommendationType(): Boolean =
        ASUseCaseEnum.QUICK_ORDER_GROUP.contains(recommenderType)

    /**
     * Item parameters are updated before the valid list is fetched again. Then one add-all event
     * is tracked, the items are sent to the view model, and one add event per item is logged with
     * ADD_ALL_BUTTON. Finally cards are refreshed, focus is requested, DataManager is updated and
     * the confirmation dialog is built. When neither add-all view exists, the label sent is the
     * string "null".
     */
    internal fun onAddAllClick() {
        recommendation.getValidItems().updateItemsParametersAddedToCart()

        val listWithAdaptiveItemsAddedAllTruck = recommendation.getValidItems()
        val addAllButton = recommenderView2?.recommenderLayout?.beerRecommenderAddAllLink
            ?: recommenderView3?.recommenderLayout?.algoSellingAddAllButton
        analyticsHandler.trackAddAllProducts(
            SegmentTracking.logAddAllRecommendation(
                cardLocation = CardLocation.CAROUSEL,
                items = listWithAdaptiveItemsAddedAllTruck,
                buttonLabel = addAllButton?.text.toString()
            )
        )
        addAllItems(listWithAdaptiveItemsAddedAllTruck)

        listWithAdaptiveItemsAddedAllTruck.forEach { item ->
            SegmentTracking.logRecommendationAddItem(
                analyticsHandler = analyticsHandler,
                cardData = Triple(item, getRecommenderTypeForSegment(), null),
                cardLocation = CardLocation.CAROUSEL,
                method = MethodType.ADD_ALL_BUTTON,
                price = item.getPostOffPrice()
            )
        }

        recommenderAdapter?.notifyDataSetChanged()

        recommenderView1?.recommenderLayout?.root?.requestFocus()
        recommenderView2?.recommenderLayout?.root?.requestFocus()
        recommenderView3?.recommenderLayout?.root?.requestFocus()

        updateViewModel()
        AlertDialog.Builder(context).createDialogConfirmationAddAll(actionsRecommenderListener)
    }

    /**
     * A forgotten-items view rebuilds its carousel right after the add; every type then
     * re-registers its model.
     */
    override fun onAddClick(recommendationItem: ASItemModel) {
        addItem(recommendationItem)
        if (recommenderType == ASUseCaseEnum.FORGOTTEN_ITEMS) onDataChange()

        updateViewModel()
    }

    /**
     * LOADED and LOADING have their own handlers; ERROR, null and any other status go to onError.
     */
    fun onChangedRequestStatus(requestStatus: RequestStatus?) =
        when (requestStatus) {
            RequestStatus.LOADED -> onLoaded()
            RequestStatus.LOADING -> onLoading()
            else -> onError()
        }

    /**
     * Rebuilds only after start and with a valid recommendation. Otherwise the global quick-order
     * loaded flag is cleared, whatever the type, and the view is hidden.
     */
    fun onDataChange() {
        if (started && isValidRecommendation()) {
            setupRecommender()
        } else {
            setQuickOrderToLoaded(false)
            getRecommenderView?.hide()
        }
    }

    fun onError() {
        sendCustomEventForErrorRender(true)
        getRecommenderView?.hide()
        sendCustomEventForErrorRender(false)
    }

    /**
     * With valid data the root is shown. Only QUICK_ORDER and REGULARS swap the placeholder for
     * the carousel, and only QUICK_ORDER marks the global flag as loaded. The render-complete
     * event is sent and the interaction cleared in every case.
     */
    fun onLoaded() {
        if (isValidRecommendation()) {
            getRecommenderView?.show()

            when (recommenderType) {
                ASUseCaseEnum.QUICK_ORDER -> {
                    showCarousel()
                    setQuickOrderToLoaded(true)
                }
                ASUseCaseEnum.REGULARS -> showCarousel()
                else -> {
                    // Nothing to do
                }
            }
        } else {
            setQuickOrderToLoaded(false)
            getRecommenderView?.hide()
        }

        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            recommenderType.convertToCustomEvent("RenderComplete")
        )
        PerformanceTrace.clearInteraction(recommenderType)
    }

    /**
     * Only QUICK_ORDER shows a loading placeholder; other types stay hidden while loading.
     */
    fun onLoading() {
        if (recommenderType == ASUseCaseEnum.QUICK_ORDER) showPlaceHolderAnim()
        else getRecommenderView?.hide()
    }

    override fun onPageScrollStateChanged(progress: Int) {
        // No action
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        // No action
    }

    /**
     * Pages at or beyond the item count are the "more items" cell: with 5 items, page 5 is
     * reported as the last card.
     */
    override fun onPageSelected(position: Int) {
        if (position < recommendationItems.size) {
            sendCardViewedMessage(position, false)
        } else {
            sendCardViewedMessage(position, true)
        }
    }

    /**
     * A saved click is restored only when it belongs to this use case and its position is above 0,
     * the page a fresh pager already shows. setCardPositionClicked clears the saved value, so the
     * restore happens once.
     */
    @Throws(IOException::class)
    fun prepareToSetCardClicked() {
        cardClickedPrefs.load()?.let {
            if (it.viewName == recommenderType.name && it.position > 0) {
                setCardPositionClicked(it.position)
            }
        }
    }

    /**
     * Same gate as onDataChange, but also shows the root after rebuilding.
     */
    fun reloadRecommendation() {
        if (started && isValidRecommendation()) {
            setupRecommender()
            getRecommenderView?.show()
        } else {
            setQuickOrderToLoaded(false)
            getRecommenderView?.hide()
        }
    }

    fun setButtonsEnabled(isEnabled: Boolean) {
        // `and` evaluates both operands. View-all is visible only when the type shows added items
        // and the buttons are enabled.
        val visibility = if (isShowItemAdded() and isEnabled) View.VISIBLE else View.GONE

        recommenderView1?.recommenderLayout?.beerRecommenderViewAll?.visibility = visibility
        recommenderView2?.recommenderLayout?.beerRecommenderViewAll?.visibility = visibility
        recommenderView3?.recommenderLayout?.algoSellingViewAll?.visibility = visibility

        recommenderAdapter?.setButtonsEnabled(isEnabled)
    }

    fun setCardPositionClicked(position: Int) {
        // smoothScroll is false, so the pager jumps straight to the restored card.
        recommenderView1?.recommenderLayout?.recommenderViewPager?.setCurrentItem(position, false)
        recommenderView2?.recommenderLayout?.recommenderViewPager?.setCurrentItem(position, false)
        recommenderView3?.recommenderLayout?.recommenderViewPager?.setCurrentItem(position, false)
        cardClickedPrefs.clear()
    }

    /**
     * Clears the global loaded flag, marks the view started and reads the model's current
     * snapshot. LOADED with valid data sends RenderStart, rebuilds and shows the view. LOADING
     * shows the loading state, ERROR goes to onError, and any other status, including null,
     * requests recommendations, whose results arrive through the observers.
     */
    fun start() {
        if (Configuration.instance.quickOrderLoaded) {
            setQuickOrderToLoaded(false)
        }
        started = true

        recommendation = viewModel?.data?.value
        when (viewModel?.status?.value) {
            RequestStatus.LOADED -> {
                if (isValidRecommendation()) {
                    PerformanceTrace.sendCustomEvent(
                        "AlgoSelling",
                        recommenderType.convertToCustomEvent("RenderStart")
                    )
                    onDataChange()
                    onLoaded()
                } else {
                    onError()
                }
            }
            RequestStatus.LOADING -> onLoading()
            RequestStatus.ERROR -> onError()
            else -> viewModel?.getRecommendations()
        }
    }

    /**
     * Every home-group type is registered with DataManager under the QUICK_ORDER key.
     */
    fun updateViewModel() {
        viewModel?.let {
            if (isHomeRecommendationType()) dataManager.updateViewModel(it, ASUseCaseEnum.QUICK_ORDER)
        }
    }

    /**
     * A null emission is ignored and the previous recommendation kept. A QUICK_ORDER view that
     * receives a REGULARS recommendation switches to regulars before the rebuild.
     */
    fun validateThatIsRegulars(recommendation: ASRecommendationModel?) {
        if (recommendation == null) return
        this.recommendation = recommendation

        if (
            recommenderType == ASUseCaseEnum.QUICK_ORDER
            && recommendation.useCase == ASUseCaseEnum.REGULARS
        ) regularsType = true

        onDataChange()
    }

    companion object {
        /**
         * Values of the recommender_type XML attribute as matched in setUpAttributes; 0 and
         * unknown values fall to the QUICK_ORDER branch.
         */
        private const val FORGOTTEN_ITEMS_TYPE = 1
        private const val PDP_TYPE = 2
        private const val QUICK_ORDER_TYPE = 0
        private const val TAG = "RecommenderView"

        /**
         * Opens a performance interaction for the type and sends the Initialize event before
         * start; callers need the companion's extension in scope.
         */
        fun RecommenderView.init() {
            val currentType = recommenderType

            PerformanceTrace.sendCustomInteraction(recommenderType)
            PerformanceTrace.sendCustomEvent(
                "AlgoSelling",
                currentType.convertToCustomEvent("Initialize")
            )
            start()
        }

        /**
         * The old layout, its bindings and the carousel adapter are dropped, then
         * setUpRecommenderView runs again for the new type, inflating and adding its layout and
         * re-registering the observers before starting.
         */
        fun RecommenderView.reInit(recommenderType: ASUseCaseEnum) {
            this.recommenderType = recommenderType
            removeAllViews()
            // All bindings are nulled because setupViews inflates only one, and getRecommenderView
            // picks the first non-null; a stale V1 binding would otherwise win.
            recommenderView1 = null
            recommenderView2 = null
            recommenderView3 = null
            // Nulling the adapter makes setupCarousel build a new one for the newly inflated
            // pager.
            recommenderAdapter = null
            setUpRecommenderView()
            start()
        }
    }

}

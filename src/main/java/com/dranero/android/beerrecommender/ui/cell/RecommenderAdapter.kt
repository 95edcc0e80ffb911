/*
 * Supplies a ViewPager with one page per recommended item, plus an optional last page that links
 * to the whole order. Callers load items and flags with setData. setButtonsEnabled stores the
 * button state and calls notifyDataSetChanged, and because getItemPosition reports every page as
 * gone, that call rebuilds each page from the current items and flags. Each item page is inflated
 * in instantiateItem, filled by the price component, wrapped in a RecommenderCell and an
 * out-of-stock controller, and wired so that a touch release opens the details page through the
 * injected use case.
 */
package com.dranero.android.beerrecommender.ui.cell

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.controllers.oos.OutOfStockViewController
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.databinding.RecommenderLastCellBinding
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.ui.common.RecommenderCell
import com.dranero.android.beerrecommender.ui.components.PriceViewComponent
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import org.koin.java.KoinJavaComponent.inject
import unnamed.FeatureFlagProvider

/**
 * This class is the adapter used by the viewPager with the cells inside the ViewPager
 */

class RecommenderAdapter(
    private val context: Context,
    private val listener: RecommenderViewListener,
    private val recommenderType: ASUseCaseEnum,
    private val analyticsHandler: AnalyticsHandler,
    private val actionsRecommenderListeners: ActionsRecommenderListener?
) : PagerAdapter() {

    /**
     * When true, getCount adds one page after the items, and the last position shows the order
     * link instead of an item.
     */
    private var showLastCell: Boolean = false
    private var showItemAdded: Boolean = false
    /**
     * Holds the caller's own list, not a copy, so later changes to that list appear in the pages
     * once they are rebuilt.
     */
    private var items: ArrayList<ASItemModel> = ArrayList()

    /**
     * Applied to each item page when it is built; existing pages pick up a new value only because
     * setButtonsEnabled rebuilds them.
     */
    private var enableButtons = true

    /**
     * Resolved from Koin lazily on first access, like the other injected fields below.
     */
    private val cardViewListener: CardViewListener by inject(CardViewListener::class.java)
    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCase by inject(
        ClickAndOpenDetailsPageCardUseCase::class.java
    )
    private val priceViewComponent: PriceViewComponent by inject(PriceViewComponent::class.java)
    private val recommenderManager: RecommenderManager by inject(RecommenderManager::class.java)
    private val sdkFeatureFlagsDI: FeatureFlagProvider by inject(FeatureFlagProvider::class.java)

    fun isEnableButtons(): Boolean {
        return enableButtons
    }

    override fun getCount(): Int {
        // Example: three items with showLastCell true give four pages, positions 0 to 2 for items
        // and 3 for the last cell.
        return if (showLastCell) items.size + 1 else items.size
    }

    override fun isViewFromObject(view: View, value: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so an identity comparison
        // matches a page to its key.
        return view === value
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Only the final position with showLastCell set is the link page; every other position is
        // below items.size, so indexing items is in range.
        if (position == count - 1 && showLastCell) {
            val binding = RecommenderLastCellBinding.inflate(inflater, container, false)
            // Use cases other than REGULARS and QUICK_ORDER keep whatever text the layout defines.
            when (recommenderType) {
                ASUseCaseEnum.REGULARS -> {
                    binding.lastCardSubtitle.text =
                        context.getString(R.string.beer_recommender_last_cell_body_regulars)
                    binding.beerRecommenderViewEntireOrder.text =
                        context.getString(R.string.beer_recommender_last_view_regulars)
                }
                ASUseCaseEnum.QUICK_ORDER -> {
                    binding.lastCardSubtitle.text =
                        context.getString(R.string.beer_recommender_last_cell_body)
                    binding.beerRecommenderViewEntireOrder.text =
                        context.getString(R.string.beer_recommender_last_view_order)
                }
                else -> {}
            }

            // The OR keeps the existing paint flags and only adds underlining.
            binding.beerRecommenderViewEntireOrder.paintFlags =
                binding.beerRecommenderViewEntireOrder.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.beerRecommenderViewEntireOrder.setOnClickListener {
                analyticsHandler.trackLinkClicked(
                    SegmentTracking.logLastCardLinkClicked(CardLocation.CAROUSEL, recommenderType)
                )
                // Analytics are recorded even when no actions listener is set; in that case
                // nothing else happens.
                actionsRecommenderListeners?.openViewEntireOrder(null)
            }

            container.addView(binding.root)
            return binding.root
        } else {
            val item = items[position]
            val binding = RecommenderCellBinding.inflate(inflater, container, false)

            priceViewComponent.invoke(context, binding, item)

            val recommenderCell = RecommenderCell(
                context = context,
                layout = binding,
                recommendationItem = item,
                showItemAdded = showItemAdded,
                listener = listener,
                useCase = recommenderType,
                cardLocation = CardLocation.CAROUSEL,
                analyticsHandler = analyticsHandler,
                priceViewComponent = priceViewComponent,
                clickAndOpenDetailsPage = this::clickAndOpenDetailsPage
            )

            // Reads the current flag, so a page built after setButtonsEnabled reflects it.
            recommenderCell.setButtonsEnabled(enableButtons)

            setOnCardClickListener(binding.root, item)

            // A new controller is made for each page, and it fills the out-of-stock replacement
            // area for this item.
            val oosReplacementViewController = OutOfStockViewController(
                analyticsHandler, recommenderManager, sdkFeatureFlagsDI
            )

            oosReplacementViewController(
                context,
                binding.oosReplacementContainerView,
                item,
                CardLocation.CAROUSEL
            )

            container.addView(binding.root)
            return binding.root
        }

    }

    override fun getItemPosition(value: Any): Int {
        // Reporting every page as gone makes the ViewPager destroy and re-create all pages on
        // notifyDataSetChanged, which is how the button state and new data reach the visible
        // cells.
        return POSITION_NONE
    }

    fun setButtonsEnabled(enableButtons: Boolean) {
        this.enableButtons = enableButtons
        notifyDataSetChanged()
    }

    fun setData(recommendations: ArrayList<ASItemModel>, showLastCell: Boolean, showItemAdded: Boolean) {
        // Does not call notifyDataSetChanged, so the pager sees the new count and items only after
        // a later notification, such as the one in setButtonsEnabled.
        this.items = recommendations
        this.showItemAdded = showItemAdded
        this.showLastCell = showLastCell
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnCardClickListener(
        view: View, item: ASItemModel
    ) {
        // Returning false leaves the touch unconsumed, so the card's child views still receive the
        // gesture; the details page opens on each ACTION_UP the card sees.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                clickAndOpenDetailsPage(item)

            false
        }
    }

    fun clickAndOpenDetailsPage(item: ASItemModel) {
        // The cast requires the adapter's context to be an Activity, and any other Context fails
        // here with a ClassCastException. The same method is passed to RecommenderCell, so cell
        // actions and card touches share one path.
        clickAndOpenDetailsPageCardUseCase(
            context as Activity,
            actionsRecommenderListeners,
            cardViewListener,
            item,
            CardLocation.CAROUSEL
        )
    }
}

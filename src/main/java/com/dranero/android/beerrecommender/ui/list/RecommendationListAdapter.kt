/*
 * Shows recommended items as cards in a RecyclerView, with one leading header row when the use
 * case calls for it. setData must run before the adapter is attached, because the lateinit item
 * list and title info are read when rows are counted and created. getItemViewType picks a
 * CellViewType by position and use case. onCreateViewHolder builds the matching holder from that
 * type's ordinal, and onBindViewHolder fills it. Header holders read the adapter's current title
 * info, first item and page counter through lambdas. Item holders reuse one RecommenderCell across
 * rebinds and open the details page when a card is touched.
 */
package com.dranero.android.beerrecommender.ui.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.controllers.oos.OutOfStockViewController
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum.CROSS_SELL_UP_SELL
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.databinding.RecommenderListHeaderBinding
import com.dranero.android.beerrecommender.databinding.RecommenderOosReplacementHeaderBinding
import com.dranero.android.beerrecommender.databinding.RecommenderPopupHeaderBinding
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.isCellHeader
import com.dranero.android.beerrecommender.extensions.oosIdList
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.ui.common.RecommenderCell
import com.dranero.android.beerrecommender.ui.components.PriceViewComponent
import com.dranero.android.beerrecommender.ui.list.CellViewType.HEADER
import com.dranero.android.beerrecommender.ui.list.CellViewType.HEADER_OOS_REPLACEMENT
import com.dranero.android.beerrecommender.ui.list.CellViewType.HEADER_SORT_FILTER
import com.dranero.android.beerrecommender.ui.list.CellViewType.ITEM
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import com.dranero.android.sdk.network.image.ScaleType
import org.koin.java.KoinJavaComponent.inject
import unnamed.FeatureFlagProvider
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

/**
 * The use case is fixed for the adapter's lifetime, so it decides for every row whether a header
 * exists and which header it is.
 */
class RecommendationListAdapter(
    private val recommenderType: ASUseCaseEnum,
    private val listener: RecommenderViewListener,
    private val closePopup: () -> Unit,
    private val analyticsHandler: AnalyticsHandler,
    private val actionsRecommenderListener: ActionsRecommenderListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading this before setData throws UninitializedPropertyAccessException. getItemCount and
     * onCreateViewHolder both read it.
     */
    private lateinit var recommendationItems: List<ASItemModel>
    private lateinit var titleInfo: ASTitleInfoModel
    private val cardViewListener: CardViewListener by inject(CardViewListener::class.java)
    /**
     * A null page counter is passed unchanged to the out-of-stock header's page counter view.
     */
    private var oosPageCounter: Pair<Int, Int>? = null

    override fun getItemCount(): Int {
        // One extra slot is reserved for the header row. For example, 3 items give 4 rows, with
        // the header at position 0.
        return if (recommenderType.isCellHeader()) {
            recommendationItems.size + 1
        } else {
            recommendationItems.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The branches are checked in order. Position 0 is tested for the two popup headers before
        // isCellHeader(position), so those use cases never reach HEADER_SORT_FILTER at position 0.
        val cellViewType = when {
            position == 0 && recommenderType == CROSS_SELL_UP_SELL -> HEADER
            position == 0 && recommenderType == OUT_OF_STOCK_REPLACEMENT -> HEADER_OOS_REPLACEMENT
            recommenderType.isCellHeader(position) -> HEADER_SORT_FILTER
            else -> ITEM
        }
        // The ordinal is returned, and onCreateViewHolder compares against the same ordinals, so
        // both sides stay consistent if CellViewType is reordered.
        return cellViewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item holder is bound only when position is within itemCount. Any other holder falls
        // through to the header checks below.
        if (holder is ItemViewHolder && itemCount > position) {
            if (recommenderType.isCellHeader()) {
                // The header takes position 0, so items shift down by one. Position 1 binds item
                // 0, and position 3 binds item 2.
                holder.bind(recommendationItems[position - 1], position)
            } else {
                holder.bind(recommendationItems[position], position)
            }
        } else if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is HeaderFilterSortViewHolder) {
            holder.bind()
        } else if (holder is HeaderOOSReplacementViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch returns from inside also, so exactly one holder type is created for each
        // view type.
        if (viewType == HEADER.ordinal) {
            RecommenderPopupHeaderBinding.inflate(inflater, parent, false).also {
                // The close button's drawable depends on the global rebranding flag. It is set
                // once when the holder is created, not on each bind.
                it.recommenderPopupClose.setBackgroundResource(
                    if (Configuration.instance.rebranding) {
                        R.drawable.beer_recommender_btn_close
                    } else {
                        R.drawable.beer_recommender_btn_plus
                    }
                )
                // Title info is passed as a lambda, so a later setData is picked up the next time
                // this header is bound.
                return HeaderViewHolder(it, closePopup = closePopup) { titleInfo }
            }
        } else if (viewType == HEADER_SORT_FILTER.ordinal) {
            RecommenderListHeaderBinding.inflate(inflater, parent, false).also {
                // This header's bind does nothing, so its content comes only from the inflated
                // layout.
                return HeaderFilterSortViewHolder(binding = it)
            }
        } else if (viewType == HEADER_OOS_REPLACEMENT.ordinal) {
            RecommenderOosReplacementHeaderBinding.inflate(inflater, parent, false)
                .also {
                    // The first item and the page counter go in as lambdas, so a header holder that
                    // is rebound after setData shows the adapter's current ones.
                    return HeaderOOSReplacementViewHolder(
                        binding = it,
                        { recommendationItems.firstOrNull() },
                        closePopup = closePopup,
                        oosPageCounter = { oosPageCounter }
                    )
                }
        } else {
            RecommenderCellBinding.inflate(inflater, parent, false)
                .also {
                    // The holder reads titleInfo at bind time, but keeps the OOS id list taken from
                    // the data at creation time.
                    return ItemViewHolder(
                        parent,
                        listener,
                        recommenderType,
                        { titleInfo },
                        analyticsHandler,
                        it,
                        actionsRecommenderListener = actionsRecommenderListener,
                        cardViewListener,
                        oosIdList = recommendationItems.oosIdList()
                    )
                }
        }
    }

    /**
     * setData only swaps the references and does not notify the adapter. The RecyclerView shows
     * the new data only after the caller notifies it. The ArrayList is kept by reference, not
     * copied.
     */
    fun setData(
        recommendations: ArrayList<ASItemModel>,
        titleInfo: ASTitleInfoModel,
        oosPageCounter: Pair<Int, Int>? = null,
    ) {
        this.recommendationItems = recommendations
        this.titleInfo = titleInfo
        this.oosPageCounter = oosPageCounter
    }

    /**
     * Refreshes title, description, image and close action on every bind, reading the title info
     * fresh each time.
     */
    class HeaderViewHolder(
        val binding: RecommenderPopupHeaderBinding,
        private val closePopup: () -> Unit,
        private val getTitleInfo: () -> ASTitleInfoModel,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val imageUtils: ImageUtilsDI by inject(ImageUtilsDI::class.java)

        private fun setupHeader() {
            val context = binding.root.context

            // The footer is hidden only when both the title and the description are empty. If
            // either one has text, the footer shows.
            if (getTitleInfo().title.isEmpty() && getTitleInfo().description.isEmpty()) {
                binding.recommenderPopupFooter.hide()
            } else {
                binding.recommenderPopupFooter.show()
            }
            if (getTitleInfo().title.isNotEmpty()) {
                binding.recommenderPopupTitle.show()
                binding.recommenderPopupTitle.text = getTitleInfo().title
            } else {
                binding.recommenderPopupTitle.hide()
            }
            if (getTitleInfo().description.isNotEmpty()) {
                binding.recommenderPopupDescription.show()
                binding.recommenderPopupDescription.text = getTitleInfo().description
            } else {
                binding.recommenderPopupDescription.hide()
            }
            // The image loads from the URL with a placeholder drawable. When the URL is empty, the
            // drawable is set to null so a recycled holder does not keep a previous image.
            if (getTitleInfo().imageUrl.isNotEmpty()) {
                imageUtils.setImageFromUrl(
                    ImageProps(
                        context,
                        getTitleInfo().imageUrl,
                        binding.recommenderPopupImage,
                        ScaleType.CENTER_INSIDE,
                        R.drawable.empty_logo_bees,
                    )
                )
            } else {
                binding.recommenderPopupImage.setImageDrawable(null)
            }
            // The click listener is set again on each bind, replacing the earlier one, so it
            // always calls the closePopup given at creation.
            binding.recommenderPopupClose.setOnClickListener { closePopup() }
        }

        fun bind() {
            setupHeader()
        }
    }

    class HeaderFilterSortViewHolder(binding: RecommenderListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }
    }

    /**
     * The header content shows the first recommendation, and next to it the page counter and a
     * close button.
     */
    class HeaderOOSReplacementViewHolder(
        private val binding: RecommenderOosReplacementHeaderBinding,
        private val recommendationHeader: () -> ASItemModel?,
        private val closePopup: () -> Unit,
        private val oosPageCounter: () -> Pair<Int, Int>? = { null }
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {

            // With an empty list the lambda yields null, and the header content is not rendered
            // again, so it keeps whatever it showed before.
            recommendationHeader()?.let {
                binding.recommenderCellHeaderContent.render(it)
            }
            // The counter is rendered even when it is null, so handling of the null case is left
            // to the counter view.
            binding.recommenderHeaderOosPageCounter.render(oosPageCounter())
            binding.recommenderHeaderOosPopupClose.setOnClickListener { closePopup() }
        }
    }

    /**
     * The OOS id list is fixed at creation, while the title info is read through a lambda on each
     * bind.
     */
    class ItemViewHolder(
        private val parent: ViewGroup,
        private val listener: RecommenderViewListener,
        private val recommenderType: ASUseCaseEnum,
        private val getTitleInfo: () -> ASTitleInfoModel,
        private val analyticsHandler: AnalyticsHandler,
        private val binding: RecommenderCellBinding,
        private val actionsRecommenderListener: ActionsRecommenderListener,
        private val cardViewListener: CardViewListener,
        private val oosIdList: List<String>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created lazily on the first bind and reused on later binds, so the cell is built with
         * this holder's binding only once.
         */
        private var recommenderCell: RecommenderCell? = null
        private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCase by inject(
            ClickAndOpenDetailsPageCardUseCase::class.java
        )
        private val priceViewComponent: PriceViewComponent by inject(PriceViewComponent::class.java)
        private val recommenderManager: RecommenderManager by inject(RecommenderManager::class.java)
        private val sdkFeatureFlagsDI: FeatureFlagProvider by inject(FeatureFlagProvider::class.java)

        private fun configureLayout(
            context: Context,
            model: ASItemModel,
            i: Int,
            component: PriceViewComponent
        ) {
            // On rebinding, the existing cell is given the new model through setupUi. Only the
            // first bind constructs a RecommenderCell, with the details-page opener as its
            // callback.
            recommenderCell?.let {
                it.setupUi(model)
            } ?: run {
                recommenderCell = RecommenderCell(
                    context,
                    binding,
                    model,
                    true,
                    listener,
                    recommenderType,
                    cardLocation = CardLocation.LIST,
                    analyticsHandler,
                    component,
                    ::clickAndOpenDetailsPage
                )
            }
            // Runs on every bind, including the first, with the adapter position. When there is a
            // header row, that position includes the header offset, so item 0 arrives here as 1.
            recommenderCell?.setListCellLayout(recommenderType, i, getTitleInfo())
        }

        fun bind(recommendationItem: ASItemModel, position: Int) {
            // The injected price component runs on this binding and item first. The same instance
            // is then handed to the cell in configureLayout.
            priceViewComponent.invoke(parent.context, binding, recommendationItem)
            configureLayout(parent.context, recommendationItem, position, priceViewComponent)
            // Out-of-stock replacement cards get no touch handler, so touching the card body does
            // not open the details page for that use case.
            if (recommenderType != OUT_OF_STOCK_REPLACEMENT) {
                setOnCardClickListener(binding.root, recommendationItem)
            }
            // A new controller is built on every bind and renders this item's out-of-stock section
            // into its container.
            OutOfStockViewController(
                analyticsHandler,
                recommenderManager,
                sdkFeatureFlagsDI
            ).invoke(
                parent.context,
                binding.oosReplacementContainerView,
                recommendationItem,
                CardLocation.LIST
            )
        }

        /**
         * Requires parent's context to be an Activity. Any other context makes the cast throw
         * ClassCastException.
         */
        fun clickAndOpenDetailsPage(item: ASItemModel) {
            clickAndOpenDetailsPageCardUseCase.invoke(
                parent.context as Activity,
                actionsRecommenderListener,
                cardViewListener,
                item,
                CardLocation.LIST
            )
        }

        @SuppressLint("ClickableViewAccessibility")
        fun setOnCardClickListener(view: View, item: ASItemModel) {
            // The page opens only on ACTION_UP, so a gesture that ends in ACTION_CANCEL (for
            // example, when the list takes over a scroll) does not open it.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    clickAndOpenDetailsPage(item)
                }
                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still receives the touch.
                return@setOnTouchListener false
            }
        }
    }
}

/*
 * Shows out-of-stock replacement recommendations in a full-height bottom sheet, driven by
 * RecommendationOOSReplacementViewModel. newInstance stores a recommendation id in the arguments,
 * and onViewCreated hands it to the view model, wires the previous, next and add-to-cart buttons,
 * registers the LiveData observers and creates the layout manager. Each emission of the current
 * recommendation, or of the empty flag, rebuilds the adapter, item list and scroll listener and
 * renders the list with the view model's header at index 0. Item id changes refresh the button
 * state, and an invalid recommendation closes the sheet.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.databinding.RecommenderPopupOosReplacementBinding
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.extensions.getValidItems
import com.dranero.android.beerrecommender.extensions.isCellHeader
import com.dranero.android.beerrecommender.listeners.RecommenderScrollListener
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.ui.components.OOSReplacementButtons
import com.dranero.android.beerrecommender.ui.list.RecommendationListAdapter
import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

/**
 * The RecommendationOOSReplacementFragment class is responsible for displaying a list of recommendations to replace an
 * out-of-stock item.
 */
class RecommendationOOSReplacementFragment : BottomSheetDialogFragment(), RecommenderViewListener {

    private val viewModel: RecommendationOOSReplacementViewModel by viewModel()
    /**
     * Created in setupUI and reattached to the list on every render; setupScrollListener throws if
     * it runs before setupUI.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Replaced with a new instance on every render, so no adapter state carries over between
     * recommendations.
     */
    private var recommendationListAdapter: RecommendationListAdapter? = null
    private lateinit var recommenderPopUpOosReplacementBinding: RecommenderPopupOosReplacementBinding
    /**
     * Cached in setupUI so updateButtons can reach the buttons; while it is null, button updates
     * are skipped.
     */
    private var oosReplacementButtons: OOSReplacementButtons? = null
    /**
     * Reassigned on every render to the valid items of the shown recommendation, then the header
     * is inserted at the front of that same list object.
     */
    private var recommendationItems: ArrayList<ASItemModel> = arrayListOf()

    /**
     * This method adds the header of the out-of-stock item in the recommendation list.
     */
    private fun addHeaderInRecommendations(): ArrayList<ASItemModel> {
        // Mutates the field in place; with a null header the list is returned unchanged, so the
        // first row is then a recommendation item.
        viewModel.header?.let { recommendationItems.add(0, it) }
        return recommendationItems
    }

    /**
     * This method adds an item to the truck.
     *
     * @param item   The item to add to the truck.
     */
    private fun addItem(item: ASItemModel) {
        viewModel.addItemToTruck(item)
    }

    /**
     * This method closes the popup.
     */
    private fun closePopup() {
        // Unlike dismiss, this does not throw when called after the fragment's state has been
        // saved, which can happen when a button or an invalid-recommendation emission arrives
        // late.
        dismissAllowingStateLoss()
    }

    /**
     * This method sets up the adapter for the out-of-stock replacement list.
     */
    private fun setupAdapter() {
        // The close callback is passed so the adapter's cells can dismiss the sheet themselves.
        recommendationListAdapter = RecommendationListAdapter(
            ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
            this,
            this::closePopup,
            viewModel.analyticsHandler,
            viewModel.actionsRecommenderListener
        )

        recommenderPopUpOosReplacementBinding.recommendationList.adapter = recommendationListAdapter
    }

    /**
     * This method sets up the listeners
     */
    private fun setupListeners() {
        // Runs in onViewCreated, where view is already the root returned by onCreateView. Previous
        // and next pass the cell strings so the view model can build the neighbouring
        // recommendation; both add-to-cart buttons only close the sheet.
        view?.findViewById<OOSReplacementButtons>(R.id.oos_replacement_buttons)?.setButtonsClickListener(
            onPreviousClick = {
                viewModel.setPreviousId(requireContext().getRecommenderCellStrings())
            },
            onAddToCartAndCheckoutClick = this::closePopup,
            onAddToCartAndContinueShoppingClick = this::closePopup,
            onNextClick = {
                viewModel.setNextId(requireContext().getRecommenderCellStrings())
            }
        )
    }

    /**
     * This method sets up the observers.
     */
    private fun setupObservers() {
        // Only a true value acts: it shows the empty-list layout, renders the header alone and
        // removes the bottom padding that the recommendation observer adds.
        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmptyView ->
            if (isEmptyView) {
                recommenderPopUpOosReplacementBinding.oosReplacementEmptyList.root.show()
                showOOSReplacementHeader()
                recommenderPopUpOosReplacementBinding.recommendationList.setPadding(0, 0, 0, 0)
            }
        }

        // A false value dismisses the sheet; true is ignored.
        viewModel.isRecommendationValid.observe(viewLifecycleOwner) { isValid ->
            if (!isValid) closePopup()
        }

        // Each emission hides the empty layout, re-renders the whole list and restores the bottom
        // padding, so a recommendation arriving after an empty state replaces it fully.
        viewModel.currentRecommendation.asLiveData().observe(viewLifecycleOwner) { recommendationModel ->
            recommenderPopUpOosReplacementBinding.oosReplacementEmptyList.root.hide()
            showOOSReplacementRecommendations(recommendationModel)
            recommenderPopUpOosReplacementBinding.recommendationList.setPadding(
                0, 0, 0,
                resources.getDimension(R.dimen.beer_recommender_oos_replacement_list_padding_bottom).toInt()
            )
        }

        // The emitted id is turned into an index for the previous and next buttons.
        viewModel.itemId.observe(viewLifecycleOwner) { itemId ->
            updateButtons(itemId)
        }
    }

    private fun setupScrollListener() {
        recommenderPopUpOosReplacementBinding.recommendationList.apply {
            // The left side is RecyclerView's property and the right side is the fragment's field,
            // reached through the qualified this.
            layoutManager = this@RecommendationOOSReplacementFragment.layoutManager
            setHasFixedSize(true)

            // The list is rebuilt on every render, so the previous render's listener goes first.
            clearOnScrollListeners()
            // Inside apply, the argument layoutManager is RecyclerView's nullable property, hence
            // the cast; it holds the instance assigned above. The current recommendationItems
            // object is captured here, before the header is added to it.
            addOnScrollListener(
                RecommenderScrollListener(
                    layoutManager = layoutManager as LinearLayoutManager,
                    viewModel = null,
                    viewModelOOSReplacement = viewModel,
                    recommendationItems = recommendationItems,
                    analyticsHandler = viewModel.analyticsHandler,
                    getRecommenderTypeForSegment = { ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT },
                    isCellHeader = { ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT.isCellHeader() }
                ).onScrollListener
            )
        }
    }

    /**
     * This method sets up the UI.
     */
    private fun setupUI() {
        // Adjust-pan makes the keyboard shift the window rather than resize it; it applies to the
        // host activity's window.
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        layoutManager = LinearLayoutManager(context)
        oosReplacementButtons = view?.findViewById(R.id.oos_replacement_buttons)
    }

    private fun showOOSReplacementHeader() {
        // Passing null renders the list with no recommendation items, so only the header row, if
        // any, is shown.
        showOOSReplacementRecommendations(null)
    }

    /**
     * This method shows the recommendations.
     *
     * @param recommendationModel    The recommendation model to show.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showOOSReplacementRecommendations(recommendationModel: UIRecommendationModel?) {
        // The adapter is rebuilt before the items so setData below always targets the fresh
        // instance.
        setupAdapter()

        // The result is assigned to the ArrayList field, so this returns an ArrayList even for a
        // null model, as the header-only path needs.
        recommendationItems = recommendationModel.getValidItems()
        setupScrollListener()

        // The title comes from the view model's current recommendation value, not the argument;
        // with no value an empty ASTitleInfoModel is used. The page counter pair comes from the
        // view model.
        recommendationListAdapter?.setData(
            addHeaderInRecommendations(),
            viewModel.currentRecommendation.value?.titleInfo ?: ASTitleInfoModel(),
            viewModel.getOosPageCounterPair()
        )

        // A full refresh is used because the adapter and the whole list were replaced.
        recommendationListAdapter?.notifyDataSetChanged()
    }

    /**
     * This method is responsible for updating the state of the buttons based on the current position in the list.
     */
    private fun updateButtons(itemId: String) = with(viewModel) {
        // The index and the last index come from the view model; for example, index 0 with a last
        // index of 3 is the state passed when the first of four recommendations is shown.
        val currentIndex = getIndexOfRecommendationId(itemId)
        oosReplacementButtons?.updateState(currentIndex, getLastIndex())
    }

    override fun addAllClick() {}

    override fun onAddClick(recommendationItem: ASItemModel) {
        // The item is added to the truck first, then the event is logged with the out-of-stock
        // header, the use case and the list card location.
        addItem(recommendationItem)
        viewModel.analyticsHandler.trackOutOfStockReplacement(
            SegmentTracking.logOutOfStockReplacement(
                recommendationItem,
                viewModel.header,
                ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
                CardLocation.LIST
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The bottom sheet view only exists once the dialog is shown, so styling is applied in
            // the show listener.
            setOnShowListener { it ->
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet: View? =
                    bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    // The drawable resource replaces the color background set just above.
                    bottomSheet.setBackgroundResource(R.drawable.rounded_corner_background)
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                    val layout = bottomSheet.layoutParams
                    // Full height plus the expanded state opens the sheet at full screen size;
                    // skipCollapsed makes a downward drag go straight to hidden instead of
                    // stopping at the peek height.
                    layout.height = WindowManager.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layout
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated from the context's inflater with no container, so the dialog
        // attaches the root itself.
        recommenderPopUpOosReplacementBinding = RecommenderPopupOosReplacementBinding.inflate(
            LayoutInflater.from(context)
        )

        return recommenderPopUpOosReplacementBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
            // A missing id becomes an empty string and is still passed on, so setupBundleData runs
            // whenever arguments exist.
            val recommendationId = it.getString(BUNDLE_RECOMMENDATION_ID) ?: ""
            viewModel.setupBundleData(recommendationId, requireContext().getRecommenderCellStrings())
        }
        // Observers deliver only once the view lifecycle is started, after this method returns, so
        // setupUI's layout manager exists before any render.
        setupListeners()
        setupObservers()
        setupUI()
    }

    companion object {
        const val TAG = "RecommendationOOSReplacementFragment"
        private const val BUNDLE_RECOMMENDATION_ID = "BUNDLE_RECOMMENDATION_ID"
        /**
         * Returns the base type; the id is the only argument stored.
         */
        fun newInstance(recommendationId: String): BottomSheetDialogFragment {
            return RecommendationOOSReplacementFragment().apply {
                arguments = bundleOf(
                    BUNDLE_RECOMMENDATION_ID to recommendationId
                )
            }
        }
    }
}

/*
 * A ConstraintLayout that shows sort and filter buttons above a product list, each opening a
 * bottom sheet that shares one FilterViewModel taken from the enclosing fragment. On each render
 * it reads the remote sort and filter configs to decide which buttons show, passes config and
 * applied state to the view model, and on the first render registers LiveData observers that
 * forward selections to the props' callbacks. After the first layout with a nonzero size it caps
 * each button at half the width, records the bar height and attaches a scroll listener. That
 * listener slides the bar on scroll and makes the list's first item taller to leave room for it.
 * The sheets are created on attach, so taps before attach only fire the actions.
 */
package com.dranero.android.shopexcommons.shared_components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.shopexcommons.R
import com.dranero.android.shopexcommons.ui.fragments.FilterBottomSheetFragment
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SortBottomSheetFragment
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ComponentView

/**
 * The constructor's defaultSortTextId is the label resource handed to the sort sheet; because
 * setUpAttributes runs in init, a sort_text XML attribute overrides the constructor argument.
 */
@SuppressLint("ViewConstructor")
class ProductsFilterSortComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var defaultSortTextId: Int = R.string.home_sort_sku
) : ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView<FilterSortProps, FilterSortActions, Void> {

    /**
     * Measured height of mainLayout, stored by the global layout listener; zero until that first
     * layout. It is both the slide distance and the extra height given to the sticky item.
     */
    private var layoutHeight = 0

    /**
     * Set after the first layout with a nonzero size, so later renders resize the sticky item but
     * never add a second scroll listener.
     */
    private var layoutReady = false

    /**
     * True only after slideIn's animation has ended; slideOut clears it as soon as it starts.
     */
    private var isShown = false

    /**
     * True after slideOut's animation ends and at start; slideIn clears it at once, so during
     * slideIn both this and isShown are false and neither scroll branch that checks them fires.
     */
    private var isHidden = true

    /**
     * Only slideOut sets and clears this; it stops the top-of-list branch from restarting a
     * slideOut that is already running.
     */
    private var isAnimating = false

    /**
     * Measured height of the list child at adapter position 0 at the moment it was captured; the
     * base that updateStickyHeight adds layoutHeight to.
     */
    private var stickyHeight = 0

    /**
     * That list child, captured once; while null, every scroll event tries again to capture it.
     */
    private var stickyView: View? = null

    /**
     * With filterRendered, makes sure each LiveData observer is registered only once across
     * repeated render calls.
     */
    private var sortRendered = false

    private var filterRendered = false


    /**
     * Lazy because findFragment only works once this view sits in a fragment's view hierarchy; it
     * throws IllegalStateException when no fragment is found, so the first access must come after
     * attach.
     */
    private val filterViewModel by lazy {
        findFragment<Fragment>().getViewModel<FilterViewModel>()
    }

    /**
     * Null until the first attach; each attach replaces both sheets with new instances.
     */
    private var sortBottomSheet: SortBottomSheetFragment? = null

    private var filterBottomSheet: FilterBottomSheetFragment? = null


    private var actions: FilterSortActions? = null

    /**
     * Inflating with this as root adds the layout's children to this view, so this property must
     * stay first: the findViewById calls below depend on it having run.
     */
    private val sortButton: Button = LayoutInflater.from(context)
        .inflate(R.layout.products_filter_sort_component, this)
        .findViewById(R.id.sortButton)

    private val filterButton: Button = findViewById(R.id.filterButton)

    private val mainLayout: ConstraintLayout = findViewById(R.id.mainFilterSortLayout)

    private val shadowDivider: View = findViewById(R.id.shadow_divider)

    init {
        setUpAttributes(attrs)
        // The compiler here rejects an override of ViewGroup's onAttachedToWindow; the attach
        // listener runs the same step right after it.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = onAttachedToWindowSheets()
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    companion object

    /**
     * We declare lifecycle specific dependencies in onAttach*
     */

    private fun onAttachedToWindowSheets() {
        // Both sheets get the same filterViewModel, which is how a choice made in a sheet reaches
        // the observers set up in renderFilter and renderSort.
        sortBottomSheet = SortBottomSheetFragment.newInstance(defaultSortTextId, filterViewModel)
        filterBottomSheet = FilterBottomSheetFragment.newInstance(filterViewModel)
    }

    /**
     * The inner layout is the view the slide animations move, not this component.
     */
    fun getLayout(): ConstraintLayout  = mainLayout

    /**
     * renderFilter runs before renderSort, and each calls updateSortFilterLayout after showing its
     * button, so the divider anchor is settled by the last of them that gets that far.
     */
    override fun render(props: FilterSortProps) {
        val isFilterVisible = renderFilter(props)
        val isSortVisible = renderSort(props)

        // Buttons hidden by config are not set to GONE here; only the whole component is hidden
        // when both configs are disabled.
        if (!isFilterVisible && !isSortVisible) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // A new listener is added on every visible render; each one removes itself after its
            // first pass with a nonzero size.
            mainLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Passes with zero width or height are skipped, leaving the listener in place
                    // until a real measurement arrives.
                    if (mainLayout.measuredWidth > 0 && mainLayout.measuredHeight > 0) {
                        mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // For a 1080 px wide layout each button is capped at 540 px, so a long
                        // label cannot push the other button off the bar.
                        val halfWidth = mainLayout.measuredWidth / 2
                        sortButton.maxWidth = halfWidth
                        filterButton.maxWidth = halfWidth
                        layoutHeight = mainLayout.measuredHeight

                        //Attach the scroll listener
                        props.getOffsetView()?.let { offsetView ->
                            updateStickyHeight(offsetView, props.getFirstItemNumber())
                            // layoutReady is set even when there is no offset view, so the scroll
                            // listener is attached only if the first completed layout had one; the
                            // flags reset the bar to its hidden state before listening.
                            if (!layoutReady) {
                                isShown = false
                                isHidden = true
                                isAnimating = false
                                attachScrollListener(offsetView, props)
                            }
                        }
                        layoutReady = true
                    }
                }
            })
        }
    }

    /**
     * Resets the view model's filters and puts the default sort label on the button; the filter
     * label is recomputed from whatever formattedFilterText the view model now holds.
     */
    fun clearSort() {
        filterViewModel.resetFilters()
        sortButton.text = context.getString(R.string.shopexcommons_sort_default_label)
        updateFilterButtonText()
    }

    fun renderFilter(props: FilterSortProps): Boolean {
        // Only an explicit enabled = false hides filtering; a null config counts as enabled.
        if (props.getFilterFirebaseInfo()?.enabled == false) {
            return false
        }

        // The sheet reads these from the view model, so they are stored before the button becomes
        // tappable.
        filterViewModel.lastResponseFacets = props.getFacetsConfig()
        filterViewModel.filterOptionsItems = props.getFilterFirebaseInfo()

        filterButton.visibility = View.VISIBLE
        updateSortFilterLayout()

        // The context must be a FragmentActivity or this cast throws ClassCastException.
        val activity = context as FragmentActivity
        val fm = activity.supportFragmentManager
        // Reassigned on every render; the isVisible check keeps a second tap from showing a sheet
        // that is already open.
        filterButton.setOnClickListener {
            actions?.filterClicked?.invoke()
            if (filterBottomSheet != null && filterBottomSheet?.isVisible != true) {
                filterBottomSheet?.show(fm, FilterBottomSheetFragment::class.java.simpleName)
            }
        }

        // The first element of the pair holds the applied filters; they are narrowed to the facets
        // the remote config enables before being applied.
        props.getFiltersInfo()?.first?.let { filters ->
            filterViewModel.appliedFacets = filterFacets(filters, props.getFilterFirebaseInfo())
            filterViewModel.applyPendingFacets()
            filterViewModel.updateFilterText(context.getString(R.string.shopexcommons_filter_title_with_values))
            updateFilterButtonText()
        }

        if (!filterRendered) {
            // The observer lambda keeps the props of the render that registered it, so later
            // renders' filter callbacks are not the ones called.
            filterViewModel.filtersLiveData.observe(findFragment<Fragment>()) {
                props.getFilterCallbacks().onFilterSelect(it, filterViewModel.currentSortBy)
                updateFilterButtonText()
            }
            filterRendered = true
        }
        return true
    }

    fun renderSort(props: FilterSortProps): Boolean {
        // Same rule as for filters: only an explicit enabled = false hides sorting.
        if (props.getSortFirebaseInfo()?.enabled == false) {
            return false
        }

        filterViewModel.sortOptionsItems = props.getSortFirebaseInfo()
        // The base sort is set before any incoming sort is applied below.
        setDefaultSort(props)

        sortButton.visibility = View.VISIBLE
        updateSortFilterLayout()

        val activity = context as FragmentActivity
        val fm = activity.supportFragmentManager
        sortButton.setOnClickListener {
            actions?.sortClicked?.invoke(
                sortButton.text.toString(),
                context.getString(R.string.shopexcommons_sort_button_name)
            )
            if (sortBottomSheet != null && sortBottomSheet?.isVisible != true) {
                sortBottomSheet?.show(fm, SortBottomSheetFragment::class.java.simpleName)
            }
        }

        // The second element of the pair is the sort to restore.
        val sortInfo = props.getFiltersInfo()?.second
        if (sortInfo != null) {
            // With a remote sort config only one of its options is applied, without one any sort is applied
            props.getSortFirebaseInfo()?.let { sortFirebaseInfo ->
                if (sortFirebaseInfo.options?.find { it == sortInfo.type } != null) {
                    applySort(sortInfo)
                }
            } ?: applySort(sortInfo)
        }

        if (!sortRendered) {
            // Each new sort is sent with the current filters, or an empty ShopexFilters when there
            // are none, and the label comes from the view model's filterText.
            filterViewModel.sortByLiveData.observe(findFragment<Fragment>()) {
                props.getFilterCallbacks().onSortSelect(filterViewModel.currentFilters?: ShopexFilters(), it)
                sortButton.text = filterViewModel.filterText
            }
            sortRendered = true
        }

        return true
    }

    val hasFilterChanged: Boolean
        get() = filterViewModel.filtersChanged

    /**
     * Reads the optional sort_text attribute; the TypedArray is recycled because it comes from a
     * shared pool.
     */
    private fun setUpAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            com.dranero.android.shopexcommons.R.styleable.ProductsFilterSortComponent,
            0,
            0
        )
            .apply {
                if (hasValue(com.dranero.android.shopexcommons.R.styleable.ProductsFilterSortComponent_sort_text)) {
                    // The fallback is returned only when the attribute exists but doesn't resolve
                    // to a resource id.
                    defaultSortTextId = getResourceId(
                        com.dranero.android.shopexcommons.R.styleable.ProductsFilterSortComponent_sort_text,
                        R.string.home_sort_sku
                    )
                }
                recycle()
            }
    }

    /**
     * Sets the view model's current sort and derives the label from the sort type through
     * getSortByOptions, then shows it on the button.
     */
    fun applySort(shopexSortBy: ShopexSortBy) {
        filterViewModel.run {
            currentSortBy = shopexSortBy
            filterText = getSortByOptions(resources, shopexSortBy.type)
            sortButton.text = filterText
        }
    }

    /**
     * With a remote config the default is its defaultOption, or else its first option; first
     * throws NoSuchElementException when no ShopexSortBy has that type. A null options list fails
     * on !!, and an empty one fails on get(0).
     */
    private fun setDefaultSort(props: FilterSortProps) {
        val sortFirebaseInfo = props.getSortFirebaseInfo()
        if (sortFirebaseInfo != null) {
            val defaultSortBy = sortFirebaseInfo.defaultOption?.let { defaultOption ->
                ShopexSortBy.values().first { it.type == defaultOption }
            } ?: ShopexSortBy.values().first {
                it.type == sortFirebaseInfo.options?.get(0)!!
            }

            // baseSortBy is assigned only when it differs from the chosen default.
            if (filterViewModel.baseSortBy != defaultSortBy) {
                filterViewModel.baseSortBy = defaultSortBy
            }
        } else if (filterViewModel.baseSortBy != props.getDefaultSort()) {
            filterViewModel.baseSortBy = props.getDefaultSort()
        }
    }

    private fun updateFilterButtonText() {
        // When formattedFilterText is null the inactive label is shown.
        filterButton.text = filterViewModel.formattedFilterText
            ?: context.getString(R.string.home_filter_label_inactive)
    }

    fun updateSortFilterLayout() {
        // The divider hangs under the sort button only when sort is the only visible button; in
        // every other case it hangs under the filter button.
        if (sortButton.visibility == View.VISIBLE && filterButton.visibility != View.VISIBLE) {
            val set = ConstraintSet().apply {
                clone(mainLayout)
                connect(
                    R.id.shadow_divider,
                    ConstraintSet.TOP,
                    R.id.sortButton,
                    ConstraintSet.BOTTOM
                )
            }

            set.applyTo(mainLayout)
        } else {
            val set = ConstraintSet().apply {
                clone(mainLayout)
                connect(
                    R.id.shadow_divider,
                    ConstraintSet.TOP,
                    R.id.filterButton,
                    ConstraintSet.BOTTOM
                )
            }

            set.applyTo(mainLayout)
        }
    }

    fun hasActiveFilters(): Boolean {
        // Active means pending facets in the view model, not the facets already applied.
        return filterViewModel.hasPendingFacets()
    }

    fun applyFacets(isResponseEmpty: Boolean, facetsConfig: ShopexFacets, algoliaMetadata: AlgoliaMetadata? = null) {
        // The last product response is passed to the view model, which the filter sheet shares.
        filterViewModel.updateResponse(isResponseEmpty, facetsConfig, algoliaMetadata)
    }

    /**
     * The facets the filter sheet offers: with the search page's redesigned backend, those of the
     * list's last answer.
     */
    fun updateFacets(isSveRedesignShopexSearchPageBackendEnabled: Boolean, facets: ShopexFacets?) {
        // Without the redesigned backend the facets set in renderFilter stay in place.
        if (isSveRedesignShopexSearchPageBackendEnabled) {
            filterViewModel.lastResponseFacets = facets
        }
    }

    /**
     * The list must use a LinearLayoutManager; any other layout manager makes the cast in
     * onScrolled throw ClassCastException.
     */
    fun attachScrollListener(view: RecyclerView, props: FilterSortProps) {
        view.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (stickyView == null) {
                    updateStickyHeight(view, props.getFirstItemNumber())
                }

                when {
                    // The top-of-list case is checked first, so at position 0 the dy branches
                    // never run.
                    firstVisibleItem == 0 -> {
                        if (!isHidden && !isAnimating) {
                            slideOut()
                        }
                    }
                    (dy < -10) && isShown && !props.hasProductList() -> {
                        // Scrolling up by more than 10 px while the bar is shown calls slideOut;
                        // this branch and the next run only when hasProductList() is false.
                        slideOut()
                    }
                    (dy > 10) && isHidden && !props.hasProductList() -> {
                        // Scrolling down by more than 10 px while the bar is hidden calls slideIn.
                        slideIn()
                    }
                }
            }
        })
    }

    /**
     * Moves the layout from a raised offset down to its resting place. With layoutHeight 150 and a
     * 6 px divider it starts at -144 and ends at 0. fillAfter keeps the final position after the
     * animation ends.
     */
    fun slideOut() {
        val animate = TranslateAnimation(
            0f, // fromXDelta
            0f, // to XDelta
            -layoutHeight.toFloat() + shadowDivider.height, // fromYDelta
            0f // to YDelta
        )

        animate.apply {
            duration = 500
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isHidden = true
                    isAnimating = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    isAnimating = true
                }
            })
        }

        // isShown is cleared before the animation starts, but isHidden only turns true when it
        // ends.
        isShown = false
        mainLayout.startAnimation(animate)
    }

    /**
     * Moves the layout from its resting place up by layoutHeight minus the divider height, so only
     * the divider's height stays in view; fillAfter holds it there.
     */
    fun slideIn() {
        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            -layoutHeight.toFloat() + shadowDivider.height
        )

        animate.apply {
            duration = 500
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isShown = true
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }

        // isHidden is cleared at once and isShown set only at the end; isAnimating is not touched
        // by this animation.
        isHidden = false
        mainLayout.startAnimation(animate)
    }

    /**
     * Captures the list's first attached child only if it is adapter position 0, then sets its
     * height from how many children are attached. With stickyHeight 200, layoutHeight 150,
     * firstNumberItem 3 and 5 attached children the height becomes 350; with 3 or fewer it goes
     * back to 200.
     */
    fun updateStickyHeight(view: RecyclerView, firstNumberItem: Int) {
        if (stickyView == null) {
            val topView = view.getChildAt(0)
            if (topView != null && view.getChildAdapterPosition(topView) == 0) {
                stickyView = topView
                stickyHeight = topView.measuredHeight
            }
        }

        stickyView?.run {
            val params = layoutParams
            // children counts views currently attached to the RecyclerView, not adapter items.
            if (view.children.count() > firstNumberItem) {
                params.height = stickyHeight + layoutHeight
            } else {
                params.height = stickyHeight
            }
            layoutParams = params
        }
    }

    override fun setActions(actions: FilterSortActions?) {
        // These are invoked on button taps before any sheet is shown.
        this.actions = actions
    }

    // Keeps only the facets enabled in the remote filter options; without options config all facets are kept
    private fun filterFacets(
        facetsConfig: ShopexFacets,
        filterFirebaseInfo: FilterOptionsItems?
    ): ShopexFacets {
        // Starts from a fresh ShopexFacets and copies only the fields whose option strings appear.
        // Unknown strings are ignored, repeated strings copy the same field again, and a null
        // options list returns the fresh object with nothing copied.
        val shopexFacets = ShopexFacets()
        when (filterFirebaseInfo) {
            null -> {
                return facetsConfig
            }
            else -> {
                filterFirebaseInfo.options?.forEach {
                    when (it) {
                        FilterEnum.BRAND.firebaseOption -> {
                            shopexFacets.brands = facetsConfig.brands
                        }
                        FilterEnum.VENDOR_DISPLAY_NAME.firebaseOption -> {
                            shopexFacets.vendorDisplayName =
                                facetsConfig.vendorDisplayName
                        }
                        FilterEnum.SUPPLIER.firebaseOption -> {
                            shopexFacets.suppliers = facetsConfig.suppliers
                        }
                        FilterEnum.CONTAINER_TYPE.firebaseOption -> {
                            shopexFacets.containers = facetsConfig.containers
                        }
                        FilterEnum.ALCOHOL_PERCENTAGE.firebaseOption -> {
                            shopexFacets.abv = facetsConfig.abv
                        }
                        FilterEnum.COUNTRY_OF_ORIGIN.firebaseOption -> {
                            shopexFacets.countriesOfOrigin =
                                facetsConfig.countriesOfOrigin
                        }
                        FilterEnum.PRODUCT_CATEGORY.firebaseOption -> {
                            shopexFacets.productCategory =
                                facetsConfig.productCategory
                        }
                        FilterEnum.PRODUCT_STYLE.firebaseOption -> {
                            shopexFacets.productStyle = facetsConfig.productStyle
                        }
                        SwitchEnum.PROMOTIONS.firebaseOption -> {
                            shopexFacets.hasPromotion = facetsConfig.hasPromotion
                        }
                        SwitchEnum.IN_STOCK.firebaseOption -> {
                            shopexFacets.inStock = facetsConfig.inStock
                        }
                        SwitchEnum.IS_REGULAR.firebaseOption -> {
                            shopexFacets.regular = facetsConfig.regular
                        }
                        FilterEnum.PACKAGES.firebaseOption -> {
                            shopexFacets.packageNames = facetsConfig.packageNames
                        }
                        FilterEnum.CONTAINER_DESCRIPTIONS.firebaseOption -> {
                            shopexFacets.fullContainerDescriptions = facetsConfig.fullContainerDescriptions
                        }
                    }
                }
                return shopexFacets
            }
        }
    }
}

/*
 * Hosts the home screen's sections in one inflated layout and fills them from two view-model
 * streams. State emissions rebuild the banners and category tiles, while event emissions call the
 * show, hide and build methods below. Both collectors and the refresh request run inside the view
 * lifecycle, so methods that touch views work only between onCreateView and onDestroyView, and
 * callbacks that may land later check the nullable binding and return quietly. Rebuild methods
 * clear their section before adding children, so repeated emissions replace content instead of
 * stacking it. An account change rebuilds the whole view by detaching and reattaching the
 * fragment.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranero.android.beeshome.databinding.FragmentHomeBinding
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import com.dranero.android.sdk.network.image.ScaleType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.CatalogItem
import unnamed.CategoryNavigator
import unnamed.ComposeHostView
import unnamed.Destination
import unnamed.HomeComponents

/**
 * The classic home's host: the start destination of the main graph while the hexa DSM flag is
 * off. Its view model's events show or hide each section (banners, the partner store's banner and
 * carousel, top deals, categories, quick order, the PAR tile); its state fills the banners and the
 * category tiles.
 */
class HomeFragment : Fragment() {

    /**
     * Built on first read and kept for the fragment's life, so the view recreated by
     * onAccountUpdate reuses the same view model.
     */
    internal val viewModel: HomeViewModel by lazy(HomeViewModelProvider(this, null, null, { FragmentStoreHolder(this)() }, null))
    private val browseListener: CategoryNavigator by lazy(CategoryNavigatorProvider(this, null, null))
    private val rioHomeListener: ComposeHostView by lazy(ComposeHostViewProvider(this, null, null))
    private val imageUtils: ImageUtilsDI by lazy { ImageUtilsDIProvider(this, null, null)() as ImageUtilsDI }
    /**
     * Koin resolves this on first access, not when the fragment is constructed.
     */
    private val homeComponents: HomeComponents by inject()

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so code that can run late reads this field instead.
     */
    private var _binding: FragmentHomeBinding? = null
    internal val binding: FragmentHomeBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager adds the root view itself, hence false.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it again
        // on each return. Both collectors then resubscribe, and refreshEvent is requested again
        // every time the screen comes back to the foreground.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewState.collect(HomeStateCollector(this@HomeFragment)) }
                launch { viewModel.events.collect(HomeViewEffectCollector(this@HomeFragment)) }
                viewModel.refreshEvent()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while detached, so the reference is
        // dropped to let the old views go.
        _binding = null
    }

    /**
     * The selected account changed: the home's view is built again, so each section loads for the
     * new account.
     */
    fun onAccountUpdate() {
        // Transactions need an attached fragment, and commitNow throws once state is saved, so the
        // rebuild is skipped in those cases.
        if (!isAdded || isStateSaved) return
        // commitNow runs each transaction at once, so the detach has destroyed the view before the
        // attach creates it again. onViewCreated then collects and refreshes anew.
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    internal fun buildBanners(viewState: HomeViewModel.ViewState) {
        // Returns without work when the view is gone. Clearing first makes each state emission
        // replace the banners rather than append to them.
        val section = _binding?.bannersSection ?: return
        section.removeAllViews()
        viewState.carouselBannersInfo.banners.forEach { banner ->
            section.addView(TextView(requireContext()).apply { text = banner.label })
        }
    }

    internal fun buildCategoryTiles(viewState: HomeViewModel.ViewState) {
        val tiles = _binding?.categoryTiles ?: return
        tiles.removeAllViews()
        // Each tile captures its own index, so the third tile reports position 2 to tracking.
        val click: (CatalogItem, Int) -> Unit = CategoryTileClickReference(this)
        viewState.categoryTiles.forEachIndexed { position, category ->
            tiles.addView(TextView(requireContext()).apply {
                text = category.name
                setOnClickListener { click(category, position) }
            })
        }
    }

    /** A tile opens its category's page or its product list. */
    internal fun onCategoryTileClicked(category: CatalogItem, position: Int) {
        // Tracking runs before navigation. A ProductList destination opens the list by its
        // category id, and a Categories destination opens the category by its id. Any other case
        // falls back to the tile's own id. The tile's name is the title in each case.
        viewModel.trackCategoryTileClicked(category, position)
        when (val destination = category.destination) {
            is Destination.ProductList -> browseListener.openItems(destination.categoryId, category.name, source = SCREEN_NAME)
            is Destination.Categories -> browseListener.openCategory(destination.categoryId, category.name, source = SCREEN_NAME)
            else -> browseListener.openCategory(category.id, category.name, source = SCREEN_NAME)
        }
    }

    internal fun hideNetworkError() {
        binding.networkError.visibility = View.GONE
    }

    internal fun setProgressBarVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    internal fun showTopDealsView() {
        // The content arrives through a callback that may fire after the view is destroyed, so a
        // null binding drops it.
        homeComponents.loadTopDeals(true) { content -> _binding?.let { setSection(it.topDealsSection, content) } }
    }

    internal fun showQuickOrderView(accountId: String) {
        // requireContext throws if the fragment is detached when this is called.
        homeComponents.loadQuickOrder(accountId, requireContext()) { content -> _binding?.let { setSection(it.quickOrderSection, content) } }
    }

    /** The PAR tile's view from the Rio actions (none while the PAR list is off). */
    internal fun showParTileView() {
        // Cleared first so repeated calls keep a single tile. When getView returns null, the
        // section stays empty.
        binding.parTileSection.removeAllViews()
        rioHomeListener.getView()?.let { binding.parTileSection.addView(it) }
    }

    internal fun buildPartnerStoreBanner(partnerStoreBannerUrl: String) {
        loadImage(binding.partnerStoreBannerSection, partnerStoreBannerUrl)
    }

    /** The skeleton while the home loads: the partner stores' carousel, built anew. */
    internal fun setupPartnerStoreCarouselSection() {
        // replace removes any earlier carousel fragment in this container, so repeated calls keep
        // only the new one. The child manager ties the carousel to this fragment's lifecycle, and
        // commit applies the change later, not at once.
        childFragmentManager.beginTransaction().replace(binding.partnerStoreCarouselSection.id, PartnerStoreFragment()).commit()
    }

    private fun setSection(section: ViewGroup, content: (@Composable () -> Unit)?) {
        // A null content leaves the section empty. Otherwise a new ComposeView hosts the content.
        if (_binding == null) return
        section.removeAllViews()
        content?.let { section.addView(ComposeView(requireContext()).apply { setContent { it() } }) }
    }

    private fun loadImage(image: ImageView, url: String) {
        imageUtils.setImageFromUrl(ImageProps(requireContext(), url, image, ScaleType.DEFAULT, 0, 0, 0, 0))
    }

    companion object {
        /**
         * Sent as the source on every category navigation from this screen.
         */
        const val SCREEN_NAME = "Homepage"
    }
}

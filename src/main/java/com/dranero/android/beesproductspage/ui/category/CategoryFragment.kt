/*
 * Shows a View-based, paged list of subcategories under a separately inflated header.
 * onViewCreated routes list taps, paging load states, the show-all button and retry to the view
 * model, then sends it OnCreated built from the fragment's arguments. It collects the view model's
 * effects and state in the view lifecycle's scope and pushes its LiveData items into the paging
 * list. binding and header are lateinit, so they can be used only after onCreateView has run.
 */
package com.dranero.android.beesproductspage.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranero.android.beesproductspage.R
import com.dranero.android.beesproductspage.databinding.CategoryHeaderBinding
import com.dranero.android.beesproductspage.databinding.FragmentCategoryBinding
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingActions
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingComponent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.CategoryDiffCallback
import unnamed.CategoryListCell
import unnamed.CategoryListCellProps
import unnamed.CategoryListCellStyle
import unnamed.ProductListener

/**
 * The classic category (R.id.categoriesFragment: ActionOpenCategory, a home tile with the Compose browse
 * screens off): the category's subcategories, paged; a subcategory opens its own level or its products,
 * "show all" the category's products.
 */
class CategoryFragment : Fragment() {

    /**
     * Missing arguments fall back to an empty Bundle rather than failing.
     */
    private val viewModel: CategoryViewModel by lazy(
        CategoryViewModelProvider(this, null, { arguments ?: Bundle() }, ViewModelStoreHolderProvider(this), null)
    )
    internal val productListener: ProductListener by lazy(ProductListenerProvider(this, null, null))

    lateinit var binding: FragmentCategoryBinding
    lateinit var header: CategoryHeaderBinding
    internal val headerView: View get() = header.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        // Inflated with attachToRoot false and not added to the layout here; headerView exposes
        // its root.
        header = CategoryHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unchecked cast of the layout's list view to the paging component's full generic type.
        val list = binding.list as PagingComponent<CategoryListCell, CategoryListCellProps, CategoryListCellAction, CategoryListCellStyle, CategoryDiffCallback>
        list.style = CategoryListCellStyle()
        list.listActions = PagingActions(
            onClick = { props, position -> viewModel.onEvent(CategoryEvent.OnSubcategoryTapped(props, position)) },
            onStateFlow = { viewModel.updateWithLoadState(it.filterNotNull()) }
        )
        // The event carries the button's current label text.
        header.showAll.setOnClickListener { viewModel.onEvent(CategoryEvent.OnShowAllTapped(header.showAll.text.toString())) }
        binding.tryAgainBtn.setOnClickListener { viewModel.onEvent(CategoryEvent.RetryClicked) }
        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed and start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actionFlow.collect { handleViewEffect(it, requireContext()) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.viewState.collect { handleViewState(it) } }
        // submitItems suspends, so each LiveData emission starts its own coroutine.
        viewModel.items.observe(viewLifecycleOwner) { items -> viewLifecycleOwner.lifecycleScope.launch { submitItems(list, items) } }
        val arguments = arguments ?: Bundle()
        val categoryName = arguments.getString("categoryName").orEmpty()
        header.title.text = categoryName
        // Sent every time the view is created, including a return from the back stack.
        viewModel.onEvent(
            CategoryEvent.OnCreated(
                categoryName,
                arguments.getString("categoryId").orEmpty(),
                arguments.getString("storeId"),
                arguments.getString("categoryLevel"),
                arguments.getString("tileName"),
                arguments.getString("referrer")
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The first visit fetches the subcategories; a return fetches again only after a failure.
        viewModel.onRefresh()
    }

    internal fun setTitle(effect: CategoryViewEffect.RenderTitle) {
        // A null name keeps the title already set from the arguments.
        effect.categoryName?.let { header.title.text = it }
    }

    internal fun setTextForShowAllView(effect: CategoryViewEffect.RenderShowAllView) {
        // When the name is not to be shown, an empty string fills the format argument.
        header.showAll.text = getString(R.string.category_show_all, if (effect.showCategoryName) effect.categoryNameToShow else "")
    }

    /**
     * These three helpers toggle the loading and error views; the list itself stays visible in
     * every state.
     */
    internal fun displayLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    internal fun displaySuccess() {
        binding.loading.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    internal fun displayError() {
        binding.loading.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
    }
}

/*
 * A view-based categories section that shows one of three states: a horizontal carousel with its
 * header, an error view with the header, or the empty state. setViewData picks the state from the
 * attributes and calls updateSections, which sets every child's visibility in one place so that
 * only one state's views appear. setupCategories builds a new adapter, and its click handler sends
 * a tracking event before passing the category to the caller's callback.
 */
package com.dranero.android.rewards.ui.categories

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.rewards.data.domain.model.LayoutType
import unnamed.BaseConstraintLayout
import unnamed.CategoriesAdapter
import unnamed.CategoriesSectionAttributes
import unnamed.CategoriesSectionBinding
import unnamed.Spacing
import unnamed.addTo
import unnamed.hideEmptyState
import unnamed.layoutInflater
import unnamed.showEmptyState

class CategoriesSectionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): BaseConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = CategoriesSectionBinding.inflate(context.layoutInflater, this)

    val spanCount = 2

    init {
        // The section starts in the empty state until setViewData is called, while the preview
        // hides it instead.
        showEmptyState()

        with(binding.categoriesClubBRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addTo(resources.getDimensionPixelSize(Spacing.carouselItemSpacing))
        }
    }

    override fun initPreview() {
        hideEmptyState()
    }

    fun updateSections(
        showCategories: Boolean = false,
        showError: Boolean = false,
        showEmpty: Boolean = false
    ) {
        // The carousel and error states both use the header, so it is gone only when neither of
        // them is shown.
        binding.categoriesClubBHeader.visibility = if (showCategories || showError) View.VISIBLE else View.GONE
        binding.categoriesClubBRecyclerView.visibility = if (showCategories) View.VISIBLE else View.GONE
        binding.categoriesErrorView.visibility = if (showError) View.VISIBLE else View.GONE

        // Every flag defaults to false, so a call with no arguments hides the header, the
        // carousel, the error view and the empty state.
        if (showEmpty) showEmptyState() else hideEmptyState()
    }

    fun setViewData(categoriesAttributes: CategoriesSectionAttributes) {
        val categories = categoriesAttributes.categories
        // A non-null but empty list fails this check and never reaches the error branch. For
        // example, an empty list with RESKIN gives the empty state, while a null list with RESKIN
        // gives the error view.
        if (!categories.isNullOrEmpty()) {
            setupCategories(categoriesAttributes)
            updateSections(showCategories = true)
        }
        else if (categoriesAttributes.layoutType == LayoutType.RESKIN && categoriesAttributes.categories == null) {
            binding.categoriesErrorView.setParameters(
                parameters = categoriesAttributes.emptySectionParameters,
                imageParameters = categoriesAttributes.imageParameters,
            )
            updateSections(showError = true)
        } else {
            updateSections(showEmpty = true)
        }
    }

    private fun setupCategories(categoriesAttributes: CategoriesSectionAttributes) {
        // Each call replaces the adapter. Tracking shifts the index by one, so a click that passes
        // index 0 is reported as 1.
        categoriesAttributes.categories?.let { categories ->
            binding.categoriesClubBRecyclerView.adapter =
                CategoriesAdapter(
                    categories = categories,
                    spanCount = spanCount,
                    onCategoryClicked = { category, index ->
                        categoriesAttributes.trackingEvent.trackPromotionViewed(
                            title = category.title,
                            creativeName = category.image,
                            creativeSlot = category.storeId,
                            index = index + 1
                        )
                        categoriesAttributes.onCategoryClicked(category)
                    }
                )
        }
    }
}

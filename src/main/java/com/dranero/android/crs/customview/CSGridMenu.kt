/*
 * Shows support request categories as a two-column grid in a RecyclerView. The view inflates its
 * layout, and its init fills the grid with a fixed list of nine request types.
 * setupNewCategoryGrid can be called again to rebuild the grid.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.dranero.android.crs.model.supportcategories.RequestType

import unnamed.CategoryAdapter
import unnamed.CSGridMenuBinding
import unnamed.SupportCategoryModel

class CSGridMenu(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private lateinit var categoryAdapter: CategoryAdapter
    private var binding = CSGridMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private val categoriesRecycler by lazy {
        binding.categoriesRecycler
    }

    /**
     * Kept across calls. Each setupNewCategoryGrid call replaces the contents of this list.
     */
    private val categoryModels: MutableList<SupportCategoryModel> = mutableListOf()

    /**
     * Each call creates a new layout manager and a new adapter, then rebuilds the shared model
     * list. OTHER is always added as the last cell, so an empty list shows just that one cell.
     * Passing OTHER yourself makes it appear twice.
     */
    fun setupNewCategoryGrid(categories: List<RequestType>) {
        categoriesRecycler.layoutManager = GridLayoutManager(context, 2)
        categoryAdapter = CategoryAdapter(context)
        categoriesRecycler.adapter = categoryAdapter
        categoryModels.clear()
        categories.forEach { request ->
            categoryModels.add(request.getCategoryModel())
        }
        // With the nine types from init, this gives ten models, which fill five rows of two.
        categoryModels.add(RequestType.OTHER.getCategoryModel())
        categoryAdapter.setDataList(categoryModels)
    }

    init {
        setupNewCategoryGrid(
            listOf(
                RequestType.ORDER,
                RequestType.ASSET,
                RequestType.ACCOUNT,
                RequestType.PAYMENT,
                RequestType.SERVICE,
                RequestType.REWARDS,
                RequestType.GENERAL,
                RequestType.TRADE_MARKETING,
                RequestType.RETURNABLES
            )
        )
    }
}

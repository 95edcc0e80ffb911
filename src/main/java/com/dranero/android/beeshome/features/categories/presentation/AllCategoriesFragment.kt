/*
 * Shows the all-categories page as a Compose view whose content gets this fragment and reads the
 * members below. The category list comes from the fragment arguments. The category and home view
 * models are built on first access in this fragment's own store. Every lazy here uses
 * LazyThreadSafetyMode.NONE, so it must be first read from the main thread.
 */
package com.dranero.android.beeshome.features.categories.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.ui.fragments.FragmentStoreHolder

/**
 * The all-categories grid (the home's "all categories", `CategoryNavDirections.ActionOpenAllCategories`):
 * the categories handed over in `categoryData` under [AllCategoriesTopBarContent], with its own category
 * and home view models.
 */
class AllCategoriesFragment : Fragment() {

    /**
     * requireArguments throws if the fragment has no arguments. A missing "categoryData" key gives
     * an empty array, and any entry that is not a CategoryData is dropped.
     */
    internal val categoryData: Array<CategoryData> by lazy(LazyThreadSafetyMode.NONE) {
        // The untyped getParcelableArray is deprecated on newer API levels; the suppression keeps
        // the single call for all of them.
        @Suppress("DEPRECATION")
        requireArguments().getParcelableArray("categoryData").orEmpty()
            .filterIsInstance<CategoryData>().toTypedArray()
    }
    internal val categoryViewModel: CategoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner lambda wraps this fragment in FragmentStoreHolder, so the view model belongs
        // to this fragment.
        CategoryViewModelProvider(this, null, null, { FragmentStoreHolder(this)() }, null)
    }
    internal val dsmHomeViewModel: DsmHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DsmHomeViewModelProvider(this, null, null, { FragmentStoreHolder(this)() }, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AllCategoriesTopBarContent(this@AllCategoriesFragment) }
        }
}

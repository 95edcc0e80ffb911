/*
 * Shows a list of ticket categories and, when one is tapped, caches it and puts the host
 * activity's subcategory fragment into fragmentContainer. onViewCreated builds the adapter first,
 * then requests categories and observes categoriesResult. Every emission clears the cached
 * category and subcategory in CheckoutCache before the new list is bound. The host activity must
 * be a CustomerSupportSectionActivity, because tapping a category casts to it.
 */
package com.dranero.android.crs.features.dynamicforms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.CategoryFormsAdapter as CategoryAdapter
import unnamed.Category
import unnamed.CategoryListenerProvider
import unnamed.CategoryResult
import unnamed.CheckoutCache
import unnamed.FragmentNewCategoriesFormsBinding
import com.dranero.android.crs.R

class NewCategoriesFormsFragment : BaseFragment(), CategoryListenerProvider {
    private lateinit var binding: FragmentNewCategoriesFormsBinding
    private lateinit var adapter: CategoryAdapter

    private val viewModel: DynamicFormsNewTicketSharedViewModel by lazy {
        SharedViewModelInstance.get(this)
    }

    fun newInstance(): NewCategoriesFormsFragment {
        return NewCategoriesFormsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater; the view is not attached to container
        // here.
        binding = FragmentNewCategoriesFormsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before the observer is registered, because bindUICategories uses the lateinit
        // adapter.
        setupRecycler()
        viewModel.getCategories(true)
        registerObservers()
    }

    private fun registerObservers() {
        viewModel.categoriesResult.observe(viewLifecycleOwner) {
            // Runs for every emission, including loading and error ones, so any earlier category
            // or subcategory selection is dropped.
            clearList()
            it.payload?.let { categoryResult -> bindUICategories(categoryResult) }
            // The loader shows only while loading with no payload. A reload that still carries
            // earlier data keeps the list visible without the loader.
            binding.loadingDynamicFormNewTicket.root.isVisible = it.statusResource == StatusResource.LOADING && it.payload == null
        }
    }

    private fun clearList() {
        CheckoutCache.clearCategoryCachedFromItems()
        CheckoutCache.clearSubCategoryCachedFromItems()
    }

    private fun bindUICategories(categoryResult: CategoryResult) {
        adapter.setCategories(categoryResult.categories)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun categoryListener(category: Category) {
        CheckoutCache.setCategoryCachedFromItems(category)
        // The cast throws ClassCastException if the host is any other activity.
        val host = (activity as CustomerSupportSectionActivity)
        val subCategoriesPreviewFragment = host.subCategoriesPreviewFragment
        // If the fragment is already added, it is removed in one transaction and added again in a
        // second one, because a fragment cannot be added twice. Both commits run asynchronously.
        if (activity?.supportFragmentManager?.fragments?.contains(subCategoriesPreviewFragment)
            == true
        ) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.remove(subCategoriesPreviewFragment)?.commit()
        }
        activity?.supportFragmentManager?.beginTransaction()?.add(
            R.id.fragmentContainer, subCategoriesPreviewFragment
        )?.commit()
    }

    private fun setupRecycler() {
        adapter = CategoryAdapter(requireContext()).apply {
            // Taps in the adapter reach categoryListener through this fragment.
            setListener(this@NewCategoriesFormsFragment)
        }
        binding.categoriesRecycler.apply {
            this.adapter = this@NewCategoriesFormsFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
    }
}

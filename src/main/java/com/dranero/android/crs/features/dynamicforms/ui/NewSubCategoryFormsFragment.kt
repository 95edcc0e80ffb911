/*
 * Lists the sub-categories of the category held in CheckoutCache and, on a tap, stores the choice
 * in CheckoutCache and the shared view model before showing the host's form fragment. The view
 * model comes from SharedViewModelInstance, so the form fragment reads the same selections made
 * here.
 */
package com.dranero.android.crs.features.dynamicforms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.R
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity
import unnamed.CheckoutCache
import unnamed.FragmentNewSubCategoryFormsBinding
import unnamed.SubCategory
import unnamed.SubCategoryFormsAdapter
import unnamed.SubCategorySelectionListener

/**
 * A new request's second step (the section's key 4, or after a category is picked): the
 * sub-categories of the category picked (the session's), each opening the request's form.
 */
class NewSubCategoryFormsFragment : BaseFragment(), SubCategorySelectionListener {
    /**
     * Set in onCreateView; any use before then fails as uninitialized.
     */
    private lateinit var binding: FragmentNewSubCategoryFormsBinding
    /**
     * Built with this fragment as its listener, so taps reach subCategoryListener; it is created
     * once per fragment, not per view.
     */
    private val adapter = SubCategoryFormsAdapter(this)

    /**
     * Resolved lazily, on first use in onViewCreated.
     */
    private val viewModel: DynamicFormsNewTicketSharedViewModel by lazy {
        SharedViewModelInstance.get(this)
    }

    /**
     * Builds a separate new fragment; this instance is not reused.
     */
    fun newInstance(): NewSubCategoryFormsFragment {
        return NewSubCategoryFormsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewSubCategoryFormsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.subCategoriesRecycler.adapter = adapter
        binding.subCategoriesRecycler.layoutManager = LinearLayoutManager(activity)
        // With no cached category the title keeps its layout text and no category is set before
        // the sub-categories are requested.
        CheckoutCache.categoryCachedFromItems?.let { category ->
            binding.subCategoriesTitle.text = category.label
            category.id?.let { viewModel.setFieldsSelection(it) }
        }
        // Requested before observing; LiveData still hands the observer its latest value once it
        // is active, so an early result is not lost.
        viewModel.getSubCategories(newFlow = true)
        viewModel.subCategoriesResult.observe(viewLifecycleOwner) {
            // The loader shows only while loading; a null result, a success or an error hides it.
            binding.loadingDynamicFormNewTicket.root.isVisible = it?.statusResource == StatusResource.LOADING
            // A null payload, as while loading, leaves the shown list unchanged.
            it?.payload?.let { subCategories -> adapter.setSubCategories(subCategories) }
        }
    }

    override fun subCategoryListener(subCategory: SubCategory) {
        CheckoutCache.setSubCategoryCachedFromItems(subCategory)
        // A sub-category without an id is cached but not set on the view model.
        subCategory.id?.let { viewModel.setSubCategorySelection(it) }
        // As the categories open this step: the host's one form fragment, removed first if added.
        val form = (activity as CustomerSupportSectionActivity).dynamicFormsNewTicketFragment
        val fragmentManager = activity?.supportFragmentManager ?: return
        // The same form instance is reused, and adding a fragment already added throws, so it is
        // removed first.
        if (fragmentManager.fragments.contains(form)) {
            fragmentManager.beginTransaction().remove(form).commit()
        }
        // Added over this step, which stays in the container; no back-stack entry is recorded.
        fragmentManager.beginTransaction().add(R.id.fragmentContainer, form).commit()
    }
}

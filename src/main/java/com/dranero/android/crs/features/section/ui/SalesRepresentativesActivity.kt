/*
 * Shows the sales representatives: the activity sets up a toolbar with an up arrow and a fixed
 * title, then collects the view model's state and adds one expandable card per representative when
 * the representatives state arrives. The view model gets its repository from ServiceLocator, and
 * the loading, empty and error states leave the screen unchanged.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.features.section.viewmodel.SalesRepresentativesViewModel
import kotlinx.coroutines.launch
import unnamed.ActivitySalesRepresentativesBinding
import unnamed.ExpandableCardView
import unnamed.R
import unnamed.SalesRepresentativesRepository
import unnamed.SalesState
import unnamed.ServiceLocator

class SalesRepresentativesActivity : BaseActivity() {

    private lateinit var binding: ActivitySalesRepresentativesBinding

    /**
     * Lazy because binding is only set in onCreate; reading this before inflation would throw.
     */
    private val toolbar: Toolbar by lazy { binding.toolbarLayout.root }
    private val toolbarTitle: TextView by lazy { binding.toolbarLayout.toolbarTitle }

    private val salesRepresentativesRepository: SalesRepresentativesRepository by lazy {
        // The provider's result is cast, so an unexpected type fails here with a
        // ClassCastException on first use.
        ServiceLocator.getInstance().getProvider(SalesRepresentativesRepository::class).get() as SalesRepresentativesRepository
    }

    private val viewModel: SalesRepresentativesViewModel by lazy {
        // ViewModelProvider returns the instance already stored for this activity if one exists,
        // so it survives configuration changes.
        ViewModelProvider(
            this,
            SalesRepresentativesViewModel(salesRepresentativesRepository).createFactory()
        ).get(SalesRepresentativesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySalesRepresentativesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        prepareToolbar()
        // Both steps read binding, so they must come after inflation and setContentView.
        observeViewModel()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like back; returning true marks the event handled.
        onBackPressed()
        return true
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope and stops when the activity is destroyed; each
            // representative's name and phone fill a new ExpandableCardView appended in list
            // order.
            viewModel.state.collect { state ->
                when (state) {
                    is SalesState.LoadingState -> {
                    }

                    is SalesState.EmptyState -> {
                    }

                    is SalesState.ErrorState -> {
                    }

                    is SalesState.SalesRepresentativesState -> state.sales.salesReps.forEach { salesReps ->
                        binding.salesRepresentativesContainer.addView(
                            ExpandableCardView(this@SalesRepresentativesActivity).bindSalesReps(
                                salesReps.name,
                                salesReps.phone
                            )
                        )
                    }
                }
            }
        }
    }

    private fun prepareToolbar() {
        toolbar.apply {
            setNavigationOnClickListener { finish() }
            this@SalesRepresentativesActivity.setSupportActionBar(this)
            // The action bar's own title is hidden because the title is shown in toolbarTitle
            // instead.
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
            setTitleOnToolbar(toolbarTitle, getString(R.string.sales_representative_title))
        }
    }
}

/*
 * Shows a list of assets loaded through a view model, lets the user pick one, and hands the choice
 * back to the caller as an activity result. onCreate inflates the binding and builds the state
 * component, toolbar and adapter. It then subscribes to view-model states, starts loading if a
 * connection exists, and attaches the button listeners last. Each view-model state is mapped to a
 * StatesComponent view. Result code 2001 carries the selected asset and 2002 means "not listed".
 */
package com.dranero.android.crs.features.dynamicforms.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.domain.usecase.dynamicforms.asset.DynamicFormsGetAssetsUseCase
import com.dranero.android.crs.features.dynamicforms.ui.component.StatesComponent
import com.dranero.android.crs.features.dynamicforms.viewmodel.AssetListViewState
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsAssetListViewModel
import unnamed.ApiUrlProvider
import unnamed.AssetAdapter
import unnamed.DynamicFormsAssetListBinding
import unnamed.FileStorage as NetworkUtils
import unnamed.R
import unnamed.RetryCallback
import unnamed.ServiceLocator

/**
 * Implements RetryCallback so the StatesComponent, which receives this activity as its last
 * argument, can call back into onRetry.
 */
class DynamicFormsAssetListActivity : BaseActivity(), RetryCallback {

    companion object

    private lateinit var binding: DynamicFormsAssetListBinding
    private lateinit var statesComponent: StatesComponent
    private lateinit var adapter: AssetAdapter

    private val toolbar: Toolbar by lazy {
        binding.toolbarLayout.root
    }

    private val toolbarTitle: TextView by lazy {
        binding.toolbarLayout.toolbarTitle
    }

    private val assetUseCase: DynamicFormsGetAssetsUseCase by lazy {
        // Resolved from the service locator on first access. The cast throws ClassCastException if
        // the provider yields another type.
        ServiceLocator.getInstance().getProvider(DynamicFormsGetAssetsUseCase::class).get() as DynamicFormsGetAssetsUseCase
    }

    private val viewModel: DynamicFormsAssetListViewModel by lazy {
        // ViewModelProvider returns the same view-model instance for this activity across
        // configuration changes, so the use case passed here only matters on first creation.
        ViewModelProvider(this, DynamicFormsAssetListViewModel(assetUseCase).createFactory())[DynamicFormsAssetListViewModel::class.java]
    }

    private fun createRecycler() {
        binding.assetList.setHasFixedSize(true)
        adapter = AssetAdapter(
            this,
            false,
            {
                // Adapter callback that asks the view model to load again. Results come back
                // through assetListStateLive.
                viewModel.listTicketHistories()
            }, {
                viewModel.trackEvent("entity_option_selected")
                // Confirm is enabled only while the adapter holds a selection, so a null selection
                // disables it again.
                binding.confirmButton.isEnabled = adapter.selectedAsset != null
            }
        )
        binding.assetList.adapter = adapter
    }

    private fun observables() {
        viewModel.assetListStateLive.observe(this) {
            when (it) {
                is AssetListViewState.NewPageState -> {
                    // New assets are appended to what the adapter already holds, not replacing it.
                    adapter.addAssets(it.assets)
                    // Posting the notify to the list's queue defers it until the current layout
                    // pass has finished.
                    binding.assetList.post { adapter.notifyDataSetChanged() }
                    statesComponent.showContent()
                    viewModel.trackEvent("entity_list_viewed")
                }
                is AssetListViewState.LoadingState -> {
                    statesComponent.showLoading()
                }
                is AssetListViewState.EmptyState -> {
                    statesComponent.showEmptyState()
                }
                is AssetListViewState.ErrorState -> {
                    statesComponent.showHttpErrorState()
                }
                is AssetListViewState.FailureState -> {
                    statesComponent.showErrorState()
                }
            }
        }
    }

    private fun observeListeners() {

        binding.confirmButton.setOnClickListener {
            viewModel.trackEvent("entity_confirmation_button_selected")
            Intent().apply {
                putExtra("key_asset_selected_entity_id", adapter.selectedAsset)
                // Result 2001 returns the adapter's selected asset under the extra key the caller
                // reads.
                setResult(2001, this)
            }
            this@DynamicFormsAssetListActivity.finish()
        }

        binding.notListedButton.setOnClickListener {
            viewModel.trackEvent("entity_not_listed_button_selected")
            // Result 2002 with an empty intent tells the caller that the entity was not listed.
            setResult(2002, Intent())
            this@DynamicFormsAssetListActivity.finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            viewModel.trackEvent("entity_list_exited")
            // 2002 is set only when the flag is on. Otherwise no result is set, and the caller
            // gets the default cancelled result.
            if (ApiUrlProvider.isFlagEnabled()) setResult(2002, Intent())
            finish()
        }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbarTitle.text = getString(R.string.asset_list_title)
    }

    private fun verifyConnection() {
        // Loads only when connected. Otherwise it logs the failure and shows the no-connection
        // view without touching the view model.
        if (NetworkUtils.isConnected(this)) {
            viewModel.listTicketHistories()
        } else {
            viewModel.trackEvent("connection_failed", errorDesc = "No connection found")
            statesComponent.showNoInternetConnection()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.trackEvent("entity_list_exited")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DynamicFormsAssetListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statesComponent = StatesComponent(this, binding.contentLayout, binding.contentView, this)
        setupToolbar()
        createRecycler()
        // The observer is registered before verifyConnection starts the load, so the resulting
        // states reach the UI.
        observables()
        verifyConnection()
        observeListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, so assets are refreshed then as well, even
        // though the view model survives.
        viewModel.refreshAssets()
    }

    override fun onRetry() {
        if (NetworkUtils.isConnected(this)) {
            // Refreshes the view model's assets before listing again, so a retry starts from a
            // fresh load.
            viewModel.refreshAssets()
            viewModel.listTicketHistories()
        } else {
            viewModel.trackEvent("connection_failed", errorDesc = "No connection found")
            statesComponent.showNoInternetConnection()
        }
    }

    /**
     * Required by RetryCallback; this screen has nothing to retry here.
     */
    override fun onProductExchangeRetry() {}
}

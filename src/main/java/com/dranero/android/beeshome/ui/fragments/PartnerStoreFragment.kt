/*
 * Shows one tile per store in a list that its own view model drives, and listens to a second view
 * model for store-change events. The three collectors and the section build all run while the view
 * is at least STARTED. Rebuilding the list clears the old tiles first. Clicks and views go back to
 * the view model with each tile's position and the list size.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.beeshome.databinding.FragmentPartnerStoreBinding
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import com.dranero.android.beeshome.ui.viewmodels.PartnerStoreViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The classic home's partner stores carousel: the account's other stores (multi-contract) or the
 * remote config's partner stores; a tap switches to that store (the change-store view model, shared
 * with the activity, refreshes whoever shows the store) or to the partner store's account.
 */
class PartnerStoreFragment : Fragment() {

    internal val homeActions: HomeActions by inject()
    internal val viewModel: PartnerStoreViewModel by lazy(PartnerStoreViewModelFactory(this, null, null, { FragmentStoreHolder(this)() }, null))
    internal val changeStoreViewModel: ChangeStoreViewModel by lazy(ChangeStoreViewModelLazy(this, null, null, { ActivityStoreHolder(this)() }, null))

    private var _binding: FragmentPartnerStoreBinding? = null
    /**
     * Valid only while the view exists. buildStoreTiles reads the nullable field instead, so a
     * list that arrives late is dropped.
     */
    internal val binding: FragmentPartnerStoreBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPartnerStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors restart, and buildSection runs again, each time the view
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewState.collect(PartnerStoreStateObserver(this@PartnerStoreFragment)) }
                launch { viewModel.uiEffects.collect(PartnerStoreEffectObserver(this@PartnerStoreFragment)) }
                launch { changeStoreViewModel.eventFlow.collect(ChangeStoreEffectObserver(this@PartnerStoreFragment)) }
                viewModel.buildSection()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    internal fun buildStoreTiles(stores: List<Store>) {
        val tiles = _binding?.storeTiles ?: return
        tiles.removeAllViews()
        val click: (Store, Int, Int) -> Unit = ItemClickReference(this)
        val view: (Store, Int, Int) -> Unit = ItemViewReference(this)
        stores.forEachIndexed { position, store ->
            tiles.addView(TextView(requireContext()).apply {
                // A store without a name shows its id instead.
                text = store.name ?: store.id
                setOnClickListener { click(store, position, stores.size) }
            })
            // A view event fires for every tile as it is built. Three stores report positions 0, 1
            // and 2, each with size 3, and every rebuild reports them all again.
            view(store, position, stores.size)
        }
    }

    internal fun onItemClicked(store: Store, position: Int, size: Int) = viewModel.onClickPartnerStoreItem(store, position, size)

    internal fun onItemViewed(store: Store, position: Int, size: Int) = viewModel.onViewedPartnerStoreItem(store, position, size)
}

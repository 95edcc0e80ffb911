package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.beeshome.databinding.FragmentBackToBeesBinding
import com.dranero.android.beeshome.ui.viewmodels.BackToBeesViewModel
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The back-to-BEES bar over the main screen: shown while the user shops in a partner store (on
 * the ABI store and on the DSM home, whose header goes back itself, it stays hidden); a tap goes back to the
 * default store or the first ABI account. A store change
 * anywhere (the activity's change-store events) refreshes the bar.
 */
class BackToBeesFragment : Fragment() {

    internal val homeActions: HomeActions by inject()
    internal val viewModel: BackToBeesViewModel by lazy(BackToBeesViewModelLazy(this, null, null, { FragmentStoreHolder(this)() }, null))
    internal val changeStoreViewModel: ChangeStoreViewModel by lazy(ChangeStoreViewModelLazy(this, null, null, { ActivityStoreHolder(this)() }, null))

    private var _binding: FragmentBackToBeesBinding? = null
    internal val binding: FragmentBackToBeesBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBackToBeesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backToBeesContainer.setOnClickListener { viewModel.onClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events.collect(BackToBeesEffectCollector(this@BackToBeesFragment)) }
                launch { changeStoreViewModel.eventFlow.collect(ChangeStoreEffectCollector(this@BackToBeesFragment)) }
            }
        }
        viewModel.refreshToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

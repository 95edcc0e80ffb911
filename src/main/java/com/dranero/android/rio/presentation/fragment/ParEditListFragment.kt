package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.rio.R
import com.dranero.android.rio.databinding.FragmentParEditListBinding
import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel
import com.dranero.android.shopexcommons.shared_components.ListActions
import unnamed.ComponentAdapter
import unnamed.ListProps
import unnamed.ListState
import unnamed.ParEditCell
import unnamed.SaveResult

/**
 * The legacy PAR edit list (opened from the legacy PAR list): the PAR levels switch
 * ([ParSwitcherSelectAllListener]) and each product's PAR value ([ParEditCellFactory]); Save stores
 * the list and returns to the PAR list. PAR levels on with no PAR value set asks first whether to
 * turn them off.
 */
class ParEditListFragment : Fragment() {

    internal val viewModel: ParEditListViewModel by lazy {
        ParEditViewModelLazy(this, null, null, ParEditViewModelOwner(this)::invoke, null)()
    }

    lateinit var binding: FragmentParEditListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParEditListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.parEditList.layoutManager = LinearLayoutManager(requireContext())
        val selectAll = ParSwitcherSelectAllListener(viewModel)
        binding.parEditListSwitch.setOnCheckedChangeListener { _, checked ->
            // The switch follows the view model too: only the user's changes go to it.
            if (checked != viewModel.selectAll.value) {
                selectAll(checked)
                viewModel.trackToggle(checked)
            }
        }
        binding.parEditListSave.setOnClickListener { viewModel.saveParList() }
        viewModel.selectAll.observe(viewLifecycleOwner) { binding.parEditListSwitch.isChecked = it }
        viewModel.listState.observe(viewLifecycleOwner) { render(it) }
        viewModel.saveResult.observe(viewLifecycleOwner) { onSaved(it) }
        viewModel.loadParList()
    }

    private fun render(state: ListState<ListProps<ParEditCell>>) {
        binding.parEditListProgress.isVisible = state == ListState.Loading
        binding.parEditListEmpty.isVisible = state == ListState.Empty
        binding.parEditListError.isVisible = state is ListState.Error
        when (state) {
            is ListState.Success -> {
                binding.parEditList.adapter = ComponentAdapter(
                    state.data.items, null, null, true, ParEditCellFactory(viewModel), ListActions()
                )
                viewModel.getParList()?.let { viewModel.trackParList(false, it.items) }
            }
            // The switch changed the cells in place.
            ListState.Updated -> binding.parEditList.adapter?.notifyDataSetChanged()
            else -> Unit
        }
    }

    private fun onSaved(result: SaveResult<Unit>) {
        when (result) {
            is SaveResult.Success, SaveResult.Empty -> navigateToParList()
            SaveResult.Unselected -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.par_turn_off_dialog_title)
                .setMessage(R.string.par_turn_off_dialog_description)
                .setPositiveButton(R.string.par_turn_off_dialog_confirm) { _, _ -> viewModel.cancelEdits() }
                .setNegativeButton(R.string.par_turn_off_dialog_dismiss, null)
                .show()
            is SaveResult.Error -> binding.parEditListError.isVisible = true
        }
    }

    /** Back to the PAR list, which reads the list again; once, however often it is asked. */
    fun navigateToParList() {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.parEditListFragment) navController.popBackStack()
    }
}

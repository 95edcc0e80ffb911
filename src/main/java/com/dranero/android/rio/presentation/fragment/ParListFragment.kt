package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.rio.R
import com.dranero.android.rio.databinding.FragmentParListBinding
import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import com.dranero.android.shopexcommons.shared_components.ListActions
import unnamed.ComponentAdapter
import unnamed.ListProps
import unnamed.ParCellProps
import unnamed.Result5

/**
 * The legacy PAR list (the main graph's `rioParListFragment`, opened while the HEXA DSM screens
 * are off): the account's products, one cell each ([ParListCellFactory]: PAR levels on or off),
 * the total added to the cart and "add all"; the edit button opens the edit list, and so does a
 * list with PAR levels on and no PAR value set.
 */
class ParListFragment : Fragment() {

    internal val viewModel: ParListViewModel by lazy {
        ParListViewModelLazy(this, null, null, ParListViewModelOwner(this)::invoke, null)()
    }

    lateinit var binding: FragmentParListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.parList.layoutManager = LinearLayoutManager(requireContext())
        binding.parListEdit.setOnClickListener { openEditList() }
        binding.parListAddAll.setOnClickListener { viewModel.addAllParItems() }
        // Read first: back from the edit list, the last result (say, no PAR value set) is not acted
        // on again.
        viewModel.fetchParList()
        viewModel.addedCount.observe(viewLifecycleOwner) {
            binding.parListTotal.text = getString(R.string.par_list_added_count, it)
        }
        viewModel.result.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(result: Result5<ListProps<ParCellProps>>) {
        binding.parListProgress.isVisible = result == Result5.Finished
        binding.parListEmpty.isVisible = result == Result5.Empty
        binding.parListError.isVisible = result is Result5.Error
        binding.parListAddAll.isEnabled = result is Result5.Success
        when (result) {
            is Result5.Success -> binding.parList.adapter = ComponentAdapter(
                result.data.items, null, null, true, ParListCellFactory(result, viewModel), ListActions()
            )
            // PAR levels on and none set: the list is set up on its edit screen first.
            Result5.Idle -> openEditList()
            // All were added: the list is read again with the cart's quantities.
            Result5.Loading -> viewModel.fetchParList()
            else -> Unit
        }
    }

    fun openEditList() {
        findNavController().navigate(R.id.parEditListFragment)
    }
}

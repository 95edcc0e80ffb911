package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.dranero.android.rio.R
import com.dranero.android.rio.presentation.viewmodel.HEXAParListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The PAR list (HEXA DSM): its products with their PAR values and quantifiers, and the bottom tray
 * that adds them all to the cart. The toolbar offers the edit list while the list has items.
 */
class HEXARioParListFragment : Fragment() {

    internal val viewModel: HEXAParListViewModel by viewModel()

    private var editListShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = HEXARioParListFragmentContent(this@HEXARioParListFragment)
            setContent { content() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (editListShown) menu.add(Menu.NONE, R.id.parListEditAction, Menu.NONE, R.string.par_list_edit)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                (menuItem.itemId == R.id.parListEditAction).also { if (it) openEditList() }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /** The toolbar's edit action shows while the list has items. */
    fun setToolbarProperties(hasItems: Boolean) {
        if (editListShown != hasItems) {
            editListShown = hasItems
            activity?.invalidateOptionsMenu()
        }
    }

    fun openEditList() {
        findNavController().navigate(R.id.hexaParEditListFragment)
    }

    /** PAR levels are on and none is set yet: the list is set up on its edit screen first. */
    fun openEditListFirstAccess() {
        findNavController().navigate(R.id.hexaParEditListFragment)
    }
}

package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dranero.android.rio.R
import com.dranero.android.rio.presentation.viewmodel.HEXAParEditListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ViewEvent

/**
 * The PAR list's edit screen (HEXA DSM): PAR levels on or off, each product's PAR value, its order
 * and removal; Save (or back) stores the list and returns to the PAR list. PAR levels on with no
 * PAR value set asks first whether to turn them off.
 */
class HEXARioParEditListFragment : Fragment() {

    internal val viewModel: HEXAParEditListViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = HEXARioParEditListFragmentContent(this@HEXARioParEditListFragment)
            setContent { content() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Success -> navigateToParList()
                ViewEvent.ShowConfirm -> viewModel.confirmDialogVisible.value = true
                else -> Unit
            }
        }
    }

    /** Back to the PAR list, loaded again with what was saved; once, however often it is asked. */
    fun navigateToParList() {
        val navController = findNavController()
        if (navController.currentDestination?.id != R.id.hexaParEditListFragment) return
        navController.navigate(
            R.id.hexaParListFragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.hexaParListFragment, true).build()
        )
    }
}

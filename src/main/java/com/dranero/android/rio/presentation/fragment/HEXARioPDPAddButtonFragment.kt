package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.rio.presentation.viewmodel.HEXAAddButtonToParListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The product page's "add to PAR list" row (HEXA DSM): loads the list to show whether the product
 * is in it, and adds it on a tap.
 */
class HEXARioPDPAddButtonFragment : Fragment() {

    internal val viewModel: HEXAAddButtonToParListViewModel by viewModel()

    /** The product the fragment was built for, under the key both builders share. */
    internal val parListArgs: ParListArgs
        get() = ParListArgs(arguments?.getString(ADD_TO_PAR_LIST_FRAGMENT_ARG))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = HEXARioPDPAddButtonFragmentContent(this@HEXARioPDPAddButtonFragment)
            setContent { content() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getParList()
    }

    data class ParListArgs(val itemId: String?)

    companion object {
        const val ADD_TO_PAR_LIST_FRAGMENT_ARG = "ADD_TO_PAR_LIST_FRAGMENT_ARG"
    }
}

/*
 * Builds a plain row of an icon and a label in code, using drawables and strings from the
 * design-system module's resources, and keeps the row in step with the view model. The loading
 * flag decides the icon and label, the PAR list result goes to a separate handler, and a
 * successful add sets the flag and tracks the click. The list is requested only in onViewCreated,
 * after all observers are registered.
 */
package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.beesdsm.R
import com.dranero.android.rio.presentation.fragment.HEXARioPDPAddButtonFragment.Companion.ADD_TO_PAR_LIST_FRAGMENT_ARG
import com.dranero.android.rio.presentation.fragment.HEXARioPDPAddButtonFragment.ParListArgs
import com.dranero.android.rio.presentation.viewmodel.AddButtonToParListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Result5

/**
 * The product page's legacy "add to PAR list" row: whether the product is in the list (the view
 * model's loading flag, set by the result handler) and a tap that adds it.
 */
class RioPDPAddButtonFragment : Fragment() {

    private val viewModel: AddButtonToParListViewModel by viewModel()

    /**
     * Read from the arguments on each access; with no arguments or no such key, the item id is
     * null.
     */
    internal val parListArgs: ParListArgs
        get() = ParListArgs(arguments?.getString(ADD_TO_PAR_LIST_FRAGMENT_ARG))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val icon = ImageView(context)
        val label = TextView(context)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(icon)
            addView(label)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { added ->
            icon.setImageResource(if (added) R.drawable.ic_par_addedtolist else R.drawable.ic_par_addtolist)
            label.setText(if (added) R.string.bz_par_added_string else R.string.bz_par_not_added_string)
        }
        viewModel.parListLiveData.observe(viewLifecycleOwner, RioPDPAddButtonFragmentResultHandler(viewModel, this))
        viewModel.addItemResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result5.Success) {
                // Setting the flag directly switches the row to its added look without reading the
                // list again.
                viewModel.loadingLiveData.value = true
                viewModel.trackAddButtonClick(parListArgs.itemId.orEmpty())
            }
        }
        row.setOnClickListener {
            // Taps while the flag is true are ignored, so a product shown as added is not sent
            // again; a null flag counts as not added.
            if (viewModel.loadingLiveData.value != true) viewModel.addItemToParList(parListArgs.itemId)
        }
        return row
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getParList()
    }
}

/*
 * Builds the hub screen in code as a vertical list inside a ScrollView and redraws it from the
 * view model's greeting and cell flows. Nothing renders until the cell list is non-null. After
 * that, each change rebuilds every row: a greeting, one button per shown cell, and a settings
 * button. A deepLinkDirection argument is consumed once. After the cells first arrive and the view
 * is resumed, it is removed from the arguments and handed to the view model, which routes it to
 * settings or to the matching cell.
 */
package com.dranero.account.orchestrator.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.dranero.account.orchestrator.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account hub (the my-account tab, the account links): the greeting, one entry a shown cell,
 * each opening its section, and the settings. A link's direction ("deepLinkDirection") opens its
 * section once the cells are there, once.
 */
class MyAccountHubFragment : Fragment() {

    /**
     * Koin's viewModel delegate scopes this to the fragment, so the cells and their init loading
     * survive view recreation.
     */
    private val viewModel: MyAccountHubViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply {
            // The id lets onViewCreated find this list again.
            id = R.id.myAccountHubList
            orientation = LinearLayout.VERTICAL
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.myAccountHubList)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, when the StateFlows replay
            // their current values.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits once both flows have a value. The greeting always has one, so the
                // null filter alone holds rendering back until loading ends.
                viewModel.greeting.combine(viewModel.cells.filterNotNull()) { greeting, cells -> greeting to cells }
                    .collect { (greeting, cells) -> show(list, greeting, cells) }
            }
        }
        arguments?.getString(DEEP_LINK_DIRECTION)?.let { direction ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Suspends until the first non-null cell list, so the deep link can find its cell.
                viewModel.cells.filterNotNull().first()
                // Navigation is deferred until the view is resumed.
                viewLifecycleOwner.withResumed {
                    // Removing the argument first keeps the link from reopening when the view is
                    // recreated, for example on returning from the section.
                    arguments?.remove(DEEP_LINK_DIRECTION)
                    viewModel.openDeepLink(this@MyAccountHubFragment, direction)
                }
            }
        }
    }

    private fun show(list: LinearLayout, greeting: String, cells: List<MyAccountCellViewModel>) {
        // Each emission clears and rebuilds every row, so no view is reused.
        list.removeAllViews()
        list.addView(TextView(list.context).apply {
            text = getString(R.string.my_account_greeting, greeting)
        })
        cells.forEach { cell ->
            list.addView(Button(list.context).apply {
                text = cell.label(context)
                // isEnabled is read at draw time, so a later change shows only on the next
                // emission.
                isEnabled = cell.isEnabled()
                // A tap passes no direction, so the cell's onClick receives null.
                setOnClickListener { cell.onClick(this@MyAccountHubFragment) }
            })
        }
        list.addView(Button(list.context).apply {
            text = getString(R.string.my_account_settings)
            setOnClickListener { viewModel.onSettingsClick() }
        })
    }

    private companion object {
        const val DEEP_LINK_DIRECTION = "deepLinkDirection"
    }
}

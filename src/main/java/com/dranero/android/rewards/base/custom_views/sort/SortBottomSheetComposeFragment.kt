/*
 * Shows sort options in a full-height bottom sheet drawn with Compose, and reports the chosen
 * option back through the fragment result API. The view model gets the sort data from the
 * navigation arguments, and SortContent reads it. Back and apply both close the sheet, but only
 * apply publishes a result. The companion helper wires a FilterSortButton on the caller's side, so
 * it keeps its label in step with each returned option and forwards the option to the caller.
 */
package com.dranero.android.rewards.base.custom_views.sort

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.dranero.android.rewards.base.custom_views.FilterSortButton
import com.dranero.android.rewards.base.extensions.navigateUpIfAttached
import com.dranero.android.rewards.compose.components.SortContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.SortOptionViewModel as SortViewModel

class SortBottomSheetComposeFragment : BottomSheetDialogFragment() {
    private val navArgs: SortBottomSheetFragmentArgs by navArgs()
    /**
     * Created lazily with navArgs.sortData as its parameter, so the first access needs the
     * navigation arguments to be present.
     */
    private val sortViewModel: SortViewModel by viewModel {
        parametersOf(navArgs.sortData)
    }

    /**
     * SORT_RESULT_KEY serves as both the request key and the bundle key, and setupWithSortButton
     * reads the result back under that same key.
     */
    fun onRadioGroupClick() {
        val result = bundleOf(SORT_RESULT_KEY to sortViewModel.selectedOption)
        setFragmentResult(SORT_RESULT_KEY, result)
        navigateUpIfAttached()
    }

    @Composable
    fun PreviewSortBottomSheetComposeFragment() {
        SortContent(
            sortViewModel = sortViewModel,
            onBackPressed = { navigateUpIfAttached() },
            onApplyButtonClick = { onRadioGroupClick() }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded and cannot be dragged, so it can only be closed through
        // the back or apply callbacks.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SortContent(
                    sortViewModel = sortViewModel,
                    onBackPressed = { navigateUpIfAttached() },
                    onApplyButtonClick = { onRadioGroupClick() }
                )
            }
        }
    }

    override fun onStart() {
        // By onStart the Compose view sits in the dialog's container, so stretching that parent
        // gives the sheet full height; if the view has no parent, nothing changes.
        super.onStart()
        (view?.parent as? ViewGroup)?.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    companion object {
        const val SORT_RESULT_KEY = "sort_result_key"

        fun setupWithSortButton(
            fragment: Fragment,
            sortButton: FilterSortButton,
            initialOption: SortOption?,
            openSortComponent: () -> Unit,
            onSortChanged: (SortOption) -> Unit
        ) {
            sortButton.setOnClickListener(openSortComponent)
            initialOption?.let { sortButton.setButtonText(it.label) }

            // API 33 and later use the typed getParcelable, while older versions use a cast. A
            // missing or wrong-typed value gives null.
            fragment.setFragmentResultListener(SORT_RESULT_KEY) { _, bundle ->
                val sortOption = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(SORT_RESULT_KEY, SortOption::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(SORT_RESULT_KEY) as? SortOption
                }
                // On null, neither the button text nor onSortChanged is touched.
                sortOption?.let {
                    sortButton.setButtonText(it.label)
                    onSortChanged(it)
                }
            }
        }
    }
}

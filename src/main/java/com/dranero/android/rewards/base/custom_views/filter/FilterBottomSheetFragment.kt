/*
 * Shows the filter flow as a full-height bottom sheet that can't be dragged, with its screens run
 * by a navigation host nested in the sheet's layout. A FilterListViewModel scoped to that nested
 * graph's back stack entry is created from the filters in the navigation arguments and shared with
 * the graph's screens. The sheet observes the view model's top bar, apply button and left button
 * states to drive its own top bar and apply button. On apply or clear-all it posts the view
 * model's result as a fragment result and then calls navigateUpIfAttached.
 */
package com.dranero.android.rewards.base.custom_views.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.rewards.base.extensions.navigateUpIfAttached
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import com.dranero.android.rewards.R
import com.dranero.android.rewards.databinding.FilterBottomSheetBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import unnamed.setupBackNavigation

class FilterBottomSheetFragment: BottomSheetDialogFragment() {

    private lateinit var binding: FilterBottomSheetBinding

    /**
     * Lazy because the binding only exists after onCreateView; reading it earlier throws for the
     * uninitialized lateinit binding. The view model below depends on this controller, so it has
     * the same limit.
     */
    private val navController: NavController by lazy {
        binding.filterNavHost.getFragment<NavHostFragment>().navController
    }


    private val args: FilterBottomSheetArgs by navArgs()

    // Shared with the screens of the filter navigation graph hosted in this sheet
    private val viewModel: FilterListViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(navController.getBackStackEntry(R.id.filterNavGraph)) }
    ) { parametersOf(args.filters()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).apply {
            // Opens fully expanded and blocks dragging, so the sheet can't be swiped to a
            // collapsed or hidden state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FilterBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the sheet's container to full height. If the view has no parent, or the parent
        // isn't a ViewGroup, the height is left as is.
        view?.parent?.let {
            (it as? ViewGroup)?.let { parent ->
                parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the nested controller, not this fragment's own one, to the dialog's back
        // navigation setup. This is skipped when the fragment has no dialog.
        dialog?.let {
            it.setupBackNavigation(navController)
        }
        // Observers run before the button is configured. LiveData only delivers once the view
        // lifecycle is started, so the first applyButton state still replaces the empty, disabled
        // defaults set in setupViews.
        setupObservers()
        setupViews()
    }

    private fun applyFilters() {
        // The request key and the bundle key are the same string, so a listener for that key reads
        // the result under it too.
        setFragmentResult(
            requestKey = "rewards_filter_result_bundle_key",
            result = bundleOf("rewards_filter_result_bundle_key" to viewModel.buildFiltersResult())
        )
        // The result is posted before navigating up, so it is already set when the sheet leaves.
        navigateUpIfAttached()
    }

    private fun setupObservers() {
        viewModel.topBarState.observe(
            viewLifecycleOwner,
            { topBarState ->
                binding.filterTopBar.setTitleText(topBarState.title)
                binding.filterTopBar.setTopBarLeftLabel(topBarState.leftLabel)
                binding.filterTopBar.setBackButtonAction {
                    // With hasChanges set, back pops one screen in the nested graph; otherwise
                    // navigateUpIfAttached is called on the sheet itself. The action is replaced
                    // on every emission, so it always uses the latest state.
                    if (topBarState.hasChanges) {
                        navController.navigateUp()
                    } else {
                        navigateUpIfAttached()
                    }
                }
            }
        )

        viewModel.applyButton.observe(
            viewLifecycleOwner,
            { applyButtonState ->
                binding.applyButton.buttonIsEnabled = applyButtonState.isEnabled
                binding.applyButton.buttonText = applyButtonState.label.resolve(resources)
            }
        )

        viewModel.leftButtonState.observe(
            viewLifecycleOwner,
            {
                // The emitted value is ignored; each emission only re-registers the clear-all
                // action, which unchecks all items and applies at once without waiting for the
                // apply button.
                binding.filterTopBar.binding.clearAllLink.setClearAllAction {
                    viewModel.uncheckAll()
                    applyFilters()
                }
            }
        )
    }

    private fun setupViews() {
        // Starts with an empty label and disabled; the applyButton observer supplies the real
        // label and enabled state.
        binding.applyButton.configure(
            buttonText = "",
            isEnabled = false,
            onClick = {
                applyFilters()
            },
            size = Size.LARGE,
            buttonVariant = ButtonVariant.PRIMARY,
            buttonWidth = ButtonWidth.CONTAINED
        )
    }
}

package com.dranero.fintech.credit.presentation.sellerterms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranero.fintech.credit.infrastructure.extensions.koinNavGraphViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ButtonRowBinding
import unnamed.TextFormatter
import unnamed.R

class CreditSellerTermsFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the credit nav graph, so this sheet reads the same selected seller that earlier
     * screens in the graph set.
     */
    private val creditRootViewModel: CreditRootViewModel by koinNavGraphViewModel(R.id.creditNavGraph)

    /**
     * Holds the instance of [ButtonRowBinding] set in the `onCreateView` method.
     *
     * @throws NullPointerException if binding is accessed before it is initialized in the `onCreateView` method.
     */
    private var _binding: ButtonRowBinding? = null
    private val binding get() = _binding!!

    /**
     * The same style reaches BottomSheetDialog in onCreateDialog through theme, so both stay in
     * step.
     */
    override fun getTheme(): Int = R.style.bottomSheetTheme

    /**
     * Inflates the layout for the fragment's view and initializes the view binding.
     *
     * This method is responsible for setting up the user interface of the fragment. It uses view binding
     * to inflate the view for [ButtonRowBinding] and returns the root view of that binding.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to. The fragment can safely ignore this if the layout is not part of a view hierarchy (e.g., a dialog).
     * @param savedInstanceState A Bundle containing the activity's previously saved state. Can be `null`.
     * @return The root View of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned view to its container
        // itself.
        _binding = ButtonRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state
     * has been restored in to the view. This is where we set up the UI and
     * observers.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both read binding, so they must run after onCreateView has set it.
        setupObservers()
        setupButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupButtons() {
        binding.button.setOnClickListener { dismiss() }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the callback only runs while binding holds a live view; the sheet shows the seller's
        // payment term.
        creditRootViewModel.selectedSeller.observe(viewLifecycleOwner, SellerTermsFunctionObserver { appState ->
            binding.text2.text = TextFormatter.format(appState.paymentTerm, requireContext())
        })
    }

    /**
     * Overrides the default behavior of creating the dialog instance for the BottomSheetDialogFragment.
     * This method creates a custom BottomSheetDialog with a specific theme style.
     *
     * @param savedInstanceState A Bundle containing the previous state of the fragment, if it was being recreated.
     * @return A Dialog instance configured as a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // theme is the value from getTheme, so the dialog uses bottomSheetTheme.
        return BottomSheetDialog(requireContext(), theme)
    }
}

/*
 * Shows a bottom sheet of attachment sources and passes the tapped one to a shared view model as a
 * fixed string key: "CAMERA", "FILES" or "GALLERY". The sheet applies its theme in onCreate,
 * inflates its layout in onCreateView, then wires the click listeners in onViewCreated, and that
 * order matters because the listeners need the binding.
 */
package com.dranero.android.crs.features.dynamicforms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranero.android.crs.R
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.OptionsSheetBinding

/**
 * This class it's responsible for holding some items option
 * to manipulate the attachment type
 */
internal class OptionsSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it any earlier throws.
     */
    private lateinit var binding: OptionsSheetBinding

    /**
     * The view model is fetched on the first click and the same instance is reused for later
     * clicks.
     */
    private val viewModel : DynamicFormsNewTicketSharedViewModel by lazy {
        SharedViewModelInstance.get(this)
    }

    /**
     * Whatever handles the selection must match these exact strings.
     */
    private fun setupListeners() {
        with(binding) {
            camera.setOnClickListener { viewModel.onAttachmentOptionSelected("CAMERA") }
            file.setOnClickListener { viewModel.onAttachmentOptionSelected("FILES") }
            gallery.setOnClickListener { viewModel.onAttachmentOptionSelected("GALLERY") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds the dialog, so setStyle has to run here,
        // before that happens.
        setStyle(STYLE_NORMAL, R.style.OptionsSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment framework adds the returned root
        // view itself.
        binding = OptionsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

}

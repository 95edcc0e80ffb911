package com.dranero.android.crs.features.dynamicforms.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import unnamed.AttachmentFieldListener
import unnamed.AttachmentFile
import unnamed.FileSizeListener
import unnamed.FragmentDynamicFormsNewTicketBinding

/**
 * A new request's form (the section's key 1, or after a sub-category is picked), on the form's shared
 * view model: the host hands it its fields' changes (the form's fields kept), the attachment field's
 * requests for a file (picked, then uploaded) and the files' size state. Its field views are the
 * field factory's (DynamicFieldFactory, not in the build yet).
 */
class DynamicFormsNewTicketFragment : BaseFragment(), AttachmentFieldListener, FileSizeListener {

    companion object {
        fun newInstance(): DynamicFormsNewTicketFragment = DynamicFormsNewTicketFragment()
    }

    private lateinit var binding: FragmentDynamicFormsNewTicketBinding
    private var currentAttachmentField: CustomAttachmentField? = null

    private val viewModel: DynamicFormsNewTicketSharedViewModel by lazy {
        SharedViewModelInstance.get(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicFormsNewTicketBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun customFieldChange(customField: CustomField, result: Any?) {
        viewModel.setCustomFields(binding.fieldsContainer.children.toList())
    }

    override fun addAttachField(field: CustomAttachmentField?) {
        currentAttachmentField = field
    }

    override fun addAttachment(field: CustomAttachmentField?) {
        currentAttachmentField = field
        field?.let { startActivityForResult(it.createPickIntent(), PICK_FILE) }
    }

    override fun removeAttachment(attachmentFile: AttachmentFile, position: Int?) {
        // The view model's removal of a file by its position (its upload's name with it).
        viewModel.setCategoryIdAndSubCategory(position)
    }

    override fun showMessageErrorTenMega(show: Boolean) {
        binding.fileSizeError.isVisible = show
    }

    override fun onFileSizeStateChanged(show: Boolean) {
        binding.fileSizeError.isVisible = show
    }

    @Deprecated("The attachment field's picker answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null) return
        viewModel.getAttachmentFromResult(data, activity?.contentResolver, resultCode, currentAttachmentField)?.let {
            it.isLoading = true
            currentAttachmentField?.addAttachmentToAdapter(it)
            viewModel.sendAttachment(it)
        }
    }
}

private const val PICK_FILE = 100

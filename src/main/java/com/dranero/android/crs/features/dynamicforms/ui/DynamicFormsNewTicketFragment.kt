package com.dranero.android.crs.features.dynamicforms.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.R
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.common.extensions.removeChildrenFields
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.dranero.android.crs.features.productexchange.ui.ProductExchangeActivity
import com.dranero.android.crs.model.dynamicforms.Assets
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Options
import com.dranero.android.crs.model.dynamicforms.Orders
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsOrderListActivity.Companion.KEY_ORDER_SELECTED
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsOrderListActivity.Companion.KEY_ORDER_WITHOUT_ORDER
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsOrderListActivity.Companion.RESULT_ORDER
import unnamed.toOrderPreview
import unnamed.AttachmentFieldListener
import unnamed.AttachmentFile
import unnamed.CheckoutCache
import unnamed.DynamicFieldFactory
import unnamed.FileSizeListener
import unnamed.FragmentDynamicFormsNewTicketBinding
import unnamed.RadioOptionsField
import unnamed.ViewTags

/**
 * A new request's form (the section's key 1, or after a sub-category is picked), on the form's shared
 * view model: the host hands it its fields' changes (the form's fields kept), the attachment field's
 * requests for a file (picked, then uploaded) and the files' size state. Its field views are the
 * field factory's (DynamicFieldFactory), one a field of the sub-category's form in its order; an
 * option that opens fields (has_children) puts them below its field, tagged with its field's id. A
 * file is asked for through the options sheet (camera, gallery or files). A request about an order
 * (the entity button) picks the order in DynamicFormsOrderListActivity before its fields load; with
 * product exchange on, its invoiced products to exchange are then picked in ProductExchangeActivity
 * (kept in CheckoutCache for the review). Next opens the request's review.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fieldsList.observe(viewLifecycleOwner) { fields ->
            binding.fieldsContainer.removeAllViews()
            fields.forEach { field -> fieldView(field)?.let { binding.fieldsContainer.addView(it) } }
            viewModel.setCustomFields(binding.fieldsContainer.children.toList())
        }
        viewModel.childFieldsResult.observe(viewLifecycleOwner) { result ->
            val (parentId, children) = result.payload ?: return@observe
            if (result.statusResource != StatusResource.SUCCESS) return@observe
            binding.fieldsContainer.removeChildrenFields(parentId)
            val parent = binding.fieldsContainer.children.indexOfFirst { (it as? CustomField)?.componentId == parentId.toString() }
            children.forEachIndexed { index, field ->
                fieldView(field)?.let {
                    it.setTag(ViewTags.parentFieldId, parentId)
                    binding.fieldsContainer.addView(it, parent + 1 + index)
                }
            }
            viewModel.setCustomFields(binding.fieldsContainer.children.toList())
        }
        observeAttachmentSource()
        viewModel.entityButtonVisible.observe(viewLifecycleOwner) { binding.entityButton.isVisible = it }
        binding.entityButton.setOnClickListener {
            startActivityForResult(Intent(requireContext(), DynamicFormsOrderListActivity::class.java), PICK_ORDER)
        }
        viewModel.isAssetEntityButtonVisible.observe(viewLifecycleOwner) { binding.assetEntityButton.isVisible = it }
        binding.assetEntityButton.setOnClickListener {
            startActivityForResult(Intent(requireContext(), DynamicFormsAssetListActivity::class.java), PICK_ASSET)
        }
        viewModel.isEntityListFlow.observe(viewLifecycleOwner) { binding.productsButton.isVisible = it }
        binding.productsButton.setOnClickListener {
            startActivityForResult(Intent(requireContext(), ProductExchangeActivity::class.java).putExtra("isNewFlow", true), PICK_PRODUCTS)
        }
        binding.nextButton.setOnClickListener { openReview() }
    }

    private fun observeAttachmentSource() {
        viewModel.selectedSource.observe(viewLifecycleOwner) { source ->
            val sheet = childFragmentManager.findFragmentByTag(OPTIONS_SHEET) as? OptionsSheet ?: return@observe
            val field = currentAttachmentField ?: return@observe
            val intent = when (source) {
                "CAMERA" -> field.createCameraIntent()
                "FILES", "GALLERY" -> field.createPickIntent()
                else -> return@observe
            }
            sheet.dismiss()
            startActivityForResult(intent, PICK_FILE)
        }
    }

    /**
     * The form's fields are kept and checked; with no required field left empty the request is
     * reviewed (DynamicReviewScreenFragment over the form, back returns to it).
     */
    private fun openReview() {
        viewModel.validateFormFields(binding.fieldsContainer.children.toList())
        if (!viewModel.visibleFields.value.isNullOrEmpty()) return
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(R.id.fragmentContainer, DynamicReviewScreenFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    private fun fieldView(field: Field): View? = DynamicFieldFactory.createFieldView(requireActivity(), field)

    override fun customFieldChange(customField: CustomField, result: Any?) {
        viewModel.setCustomFields(binding.fieldsContainer.children.toList())
        // A radio option's choice: the fields it opens are asked for (none for an option without).
        val option = (customField as? RadioOptionsField)?.findViewById<RadioGroup>(R.id.cofOptions)
            ?.getTag(R.id.selected_option_tag) as? Options ?: return
        val fieldId = customField.componentId?.toLongOrNull() ?: return
        binding.fieldsContainer.removeChildrenFields(fieldId)
        if (option.hasChildren) viewModel.getChildField(fieldId, option.tagValue ?: option.label.orEmpty(), option.id ?: 0L)
    }

    override fun addAttachField(field: CustomAttachmentField?) {
        currentAttachmentField = field
    }

    override fun addAttachment(field: CustomAttachmentField?) {
        currentAttachmentField = field
        if (field != null) OptionsSheet().show(childFragmentManager, OPTIONS_SHEET)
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
        if (requestCode == PICK_ORDER) return onOrderPicked(resultCode, data)
        if (requestCode == PICK_ASSET) return onAssetPicked(resultCode, data)
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null) return
        viewModel.getAttachmentFromResult(data, activity?.contentResolver, resultCode, currentAttachmentField)?.let {
            it.isLoading = true
            currentAttachmentField?.addAttachmentToAdapter(it)
            viewModel.sendAttachment(it)
        }
    }

    /** The order picked (its fields are asked for about it), or none: the fields without an order. */
    private fun onOrderPicked(resultCode: Int, data: Intent?) {
        val order = data?.getSerializableExtra(KEY_ORDER_SELECTED) as? Orders
        if (resultCode == RESULT_ORDER && order != null) {
            viewModel.orderPreview = order.toOrderPreview()
            // With product exchange on, a request about an order exchanges its invoiced products: the
            // order's invoice lines are loaded and its fields asked for as an exchange's.
            if (viewModel.isProductExchangeFlagEnabled() && viewModel.isOrderCategoryType()) viewModel.setEntityListFlow(true, order.id.orEmpty())
            else viewModel.updateEntity()
        } else if (data?.getBooleanExtra(KEY_ORDER_WITHOUT_ORDER, false) == true) {
            viewModel.updateEntity(shouldUseIecId = false)
        }
    }

    /** The asset picked (2001: its fields are asked for about it), or "not listed" (2002): the fields without one. */
    private fun onAssetPicked(resultCode: Int, data: Intent?) {
        val asset = data?.getSerializableExtra("key_asset_selected_entity_id") as? Assets
        if (resultCode == 2001 && asset != null) {
            viewModel.setAssetSelected(asset)
            CheckoutCache.setAssetSelected(asset)
            viewModel.updateEntity()
        } else if (resultCode == 2002) {
            viewModel.updateEntity(shouldUseIecId = false)
        }
    }
}

private const val PICK_FILE = 100
private const val PICK_ORDER = 101
private const val PICK_ASSET = 102
private const val PICK_PRODUCTS = 103
private const val OPTIONS_SHEET = "OptionsSheet"

/*
 * Runs the dynamic new-ticket form: categories are loaded first, then subcategories, then the form
 * fields for the chosen category and subcategory pair, and finally a ticket request is built from
 * the filled custom field views. A category is picked through setFieldsSelection and a subcategory
 * through setSubCategorySelection. The subcategory step chooses one of three paths: the product
 * exchange path (invoice lookup plus PRODUCT_EXCHANGE fields), the order entity button, or a
 * direct field fetch with the asset entity buttons. Results reach the UI through LiveData, and
 * many steps also write into the shared CheckoutCache. getCategories must have run before
 * selection, since every category-type check reads categoriesResult.
 */
package com.dranero.android.crs.features.dynamicforms.viewmodel

import android.content.ContentResolver
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.FlowState
import com.dranero.android.crs.common.extensions.appendItem
import com.dranero.android.crs.common.extensions.postErrorResource
import com.dranero.android.crs.common.extensions.postSuccess
import com.dranero.android.crs.common.extensions.removeItem
import com.dranero.android.crs.common.util.getFileExtension
import com.dranero.android.crs.common.util.getFileName
import com.dranero.android.crs.common.util.getMimeType
import com.dranero.android.crs.domain.usecase.dynamicforms.DynamicFormsNewTicketUseCase
import com.dranero.android.crs.domain.usecase.productexchange.InvoiceServiceUseCase
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.enum_.FilesType
import com.dranero.android.crs.features.dynamicforms.components.enum_.TextType
import com.dranero.android.crs.model.dynamicforms.Assets
import com.dranero.android.crs.model.dynamicforms.CategoryType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldModel
import com.dranero.android.crs.model.dynamicforms.Options
import com.dranero.android.crs.model.dynamicforms.Orders
import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AddressData
import unnamed.ApiUrlProvider
import unnamed.AppLogger
import unnamed.AttachmentFile
import unnamed.CategoryResult
import unnamed.CheckoutCache
import unnamed.DynamicFormsDataSource
import unnamed.DynamicFormsGetFieldsUseCase
import unnamed.ErrorStrings
import unnamed.FieldMapper
import unnamed.InvoiceItemData
import unnamed.OrderPreview
import unnamed.ProviderTokenId
import unnamed.Resource
import unnamed.SubCategoryRepositoryRouter
import unnamed.SupportAnalytics
import unnamed.SupportScreenConfig
import unnamed.SupportTicketRequest
import unnamed.currentCountry
import unnamed.toClientDynamic
import unnamed.toProductExchangeField
import unnamed.toTicketSubmitFile
import unnamed.toUserDynamic

/**
 * context supplies the IO dispatcher used only by sendAttachment; the other collaborators fetch
 * categories, subcategories, fields and invoices, and upload attachments.
 */
class DynamicFormsNewTicketSharedViewModel (
    private val context: ProviderContext,
    private val dynamicFormsNewTicketUseCase: DynamicFormsNewTicketUseCase,
    private val dynamicFormsGetCategoryUseCase: DynamicFormsDataSource,
    private val dynamicFormsGetSubCategoriesUseCase: SubCategoryRepositoryRouter,
    private val dynamicFormsGetFieldsUseCase: DynamicFormsGetFieldsUseCase,
    private val invoiceServiceUseCase: InvoiceServiceUseCase
) : ViewModel() {

    /**
     * Written only by the upload callbacks in sendAttachment: success with true, or the
     * ERROR_REGISTERING_VALUES error resource.
     */
    private val _flowStateLiveData = MutableLiveData<FlowState<Boolean>>()
    val flowStateLiveData: LiveData<FlowState<Boolean>> = _flowStateLiveData

    /**
     * Names returned by successful uploads, in upload order; every access is synchronized because
     * uploads finish on the IO dispatcher, and removal in setCategoryIdAndSubCategory uses the
     * same position as attachmentList.
     */
    val uploadedFileNames: ArrayList<String> = ArrayList()

    private val _isFieldsEmpty = MutableLiveData<Boolean>(false)
    private val _isRequiredFieldsEmpty = MutableLiveData<Boolean>(false)
    /**
     * True after a category is chosen, false once a subcategory is chosen.
     */
    val isSubCategoryEnabled = MutableLiveData<Boolean>(true)
    val selectedSubCategory = MutableLiveData<Options>()
    val selectedCategory = MutableLiveData<Options>()
    val customFields: MutableList<CustomField> = ArrayList()
    /**
     * Both stay null until selected; field fetches in checkOrderFlow and updateEntity are skipped
     * while either is null.
     */
    private var categoryId: Long? = null
    private var subCategoryId: Long? = null
    val attachmentList = MutableLiveData<MutableList<AttachmentFile>>()
    val addressFieldState = MutableLiveData<Field>()
    val userAddressState = MutableLiveData<AddressData?>()
    val visibleFields = MutableLiveData<List<CustomField>>()
    /**
     * The parent field id travels with its mapped children so the observer knows which field the
     * result belongs to.
     */
    val childFieldsResult = MutableLiveData<Resource<Pair<Long, List<Field>>>>()
    /**
     * Starts as an empty map; a later fetch for the same parent replaces its entry, and
     * findAddressField falls back to searching it.
     */
    private val fieldsByParentId = MutableLiveData<HashMap<Long, List<Field>>>(HashMap())
    val categoriesResult = MutableLiveData<Resource<CategoryResult>>()
    /**
     * Nullable because getSubCategories posts null when no category is selected.
     */
    val subCategoriesResult = MutableLiveData<Resource<SubCategoryList>?>()

    /**
     * Set by getCategories, even to null; read by currentEntityId for ORDER categories.
     */
    var orderPreview: OrderPreview? = null

    /**
     * The order entity button, shown by checkOrderFlow; the "Old" button is used by
     * updateEntityButtons when SupportScreenConfig is not ready, the asset button when it is.
     */
    private val _entityButtonVisibleNew = MutableLiveData(false)
    val entityButtonVisible: LiveData<Boolean> = _entityButtonVisibleNew

    private val _fieldsList = MutableLiveData<List<Field>>()
    val fieldsList: LiveData<List<Field>> = _fieldsList

    private val _entityButtonVisibleOld = MutableLiveData(false)
    val entityButtonVisibleOld: LiveData<Boolean> = _entityButtonVisibleOld

    private val _isAssetEntityButtonVisible = MutableLiveData(false)
    val isAssetEntityButtonVisible: LiveData<Boolean> = _isAssetEntityButtonVisible

    /**
     * Everywhere in this class these two flags are set together to the same value.
     */
    private val _isEntityListFlow = MutableLiveData(false)
    val isEntityListFlow : LiveData<Boolean> = _isEntityListFlow

    private val _isOrderFlowEnabled = MutableLiveData(false)
    val isOrderFlowEnabled: LiveData<Boolean> = _isOrderFlowEnabled

    /**
     * Both error messages receive the same first API error and are cleared on invoice success, on
     * a new subcategory, and (entity message only) in setEntityListFlow.
     */
    private val _entityErrorMessage = MutableLiveData<String?>()
    val entityErrorMessage: LiveData<String?> = _entityErrorMessage

    private val _entityListErrorMessage = MutableLiveData<String?>()
    val entityListErrorMessage: LiveData<String?> = _entityListErrorMessage

    private val _selectedSource = MutableLiveData<String?>()
    val selectedSource: LiveData<String?> = _selectedSource

    /**
     * True when invoices load with the invoice list enabled in the product exchange flow; reset to
     * null by clearSelectedSource.
     */
    private val _isInvoiceListVisible = MutableLiveData<Boolean?>()
    val isInvoiceListVisible: LiveData<Boolean?> = _isInvoiceListVisible

    private val _selectedAssets = MutableLiveData<Assets?>()
    val selectedAssets: LiveData<Assets?> = _selectedAssets

    /**
     * When not empty, replaces the computed description in buildTicketRequest.
     */
    var entityDescription: String = ""

    /**
     * Refreshed in updateEntityButtons from the current category type.
     */
    var isAssetCategorySelected = false
        private set

    /**
     * Written only by checkOrderFlow.
     */
    var isOrderCategory = false
        private set

    /**
     * Loads invoices for entityId with the current provider token. A null invoice or null content
     * on success does nothing. Otherwise the invoices go to CheckoutCache and their vendor ids are
     * recorded. With the invoice list enabled in the product exchange flow, the list is shown;
     * otherwise the entity list and order flow are turned on.
     */
    fun getInvoiceService(
        entityId: String
    ): Job = viewModelScope.launch {
        val token = ProviderTokenId.tokenId
        invoiceServiceUseCase.loadInvoice(
            { invoice ->
                invoice?.content?.let { content ->
                    _entityListErrorMessage.value = null
                    _entityErrorMessage.value = null
                    CheckoutCache.listInvoiceData = content
                    getVendorID(content)
                    if (ApiUrlProvider.isInvoiceListEnabled() && SupportScreenConfig.isProductExchangeFlow()) {
                        _isInvoiceListVisible.value = true
                    } else {
                        _isEntityListFlow.value = true
                        _isOrderFlowEnabled.value = true
                    }
                }
            },
            { err ->
                if (err != null) {
                    // A 404 is treated as "no invoices": the cached list is emptied and the same
                    // fallback as on success applies, but the invoice list is never shown.
                    if (err.statusCode == 404) {
                        CheckoutCache.listInvoiceData = emptyList()
                        if (!ApiUrlProvider.isInvoiceListEnabled() || !SupportScreenConfig.isProductExchangeFlow()) {
                            _isEntityListFlow.value = true
                            _isOrderFlowEnabled.value = true
                        }

                    } else {
                        // Any other status shows the first error message in both error fields,
                        // turns both flows off and reports the failure with its status code.
                        _entityListErrorMessage.value = err.errors[0]
                        _entityErrorMessage.value = err.errors[0]
                        _isEntityListFlow.value = false
                        _isOrderFlowEnabled.value = false
                        trackProductExchangeSegment("entity_list_view_failed", err.statusCode.toString(), err.message)
                    }
                }
            },
            token,
            entityId
        )
    }

    /**
     * Calls setVendorId once per invoice that has a vendor id, in list order; invoices without a
     * vendor are skipped.
     */
    private fun getVendorID(listInvoiceResponse: List<InvoiceItemData>) {
        listInvoiceResponse.forEach { invoiceData ->
            invoiceData.vendor?.id?.let { vendorId ->
                CheckoutCache.setVendorId(vendorId)
            }
        }
    }

    /**
     * Posts loading first; newFlow is passed through to the repository.
     */
    fun getSubCategories(
        newFlow: Boolean = false
    ): Job = viewModelScope.launch {
        subCategoriesResult.value = Resource.loading()
        try {
            // Without a selected category the result is cleared
            subCategoriesResult.value = categoryId?.let {
                dynamicFormsGetSubCategoriesUseCase.fetchSubCategories(it, newFlow = newFlow)
            }
        } catch (e: Throwable) {
            // A thrown error is only logged, so subCategoriesResult stays in the loading state.
            AppLogger.logError(e)
        }
    }

    /**
     * The entity is the selected asset's id for ASSET categories and the order preview id for
     * ORDER categories; every other type gives null.
     */
    fun currentEntityId(): String? = when (getCategoryType()) {
        CategoryType.ASSET -> selectedAssets.value?.id
        CategoryType.ORDER -> orderPreview?.id
        else -> null
    }

    /**
     * Posts loading, stores the order preview, publishes the categories, and, when the payload
     * already carries subcategories, posts them as a success so no separate getSubCategories call
     * is needed. Errors are only logged.
     */
    fun getCategories(
        newFlow: Boolean = false
    ): Job = viewModelScope.launch {
        categoriesResult.value = Resource.loading()
        try {
            val result = dynamicFormsGetCategoryUseCase.loadDynamicForms(newFlow)
            val preview = result.payload?.orderPreview
            orderPreview = preview
            // Built even when preview is null, so an order with all null values replaces the
            // cached one.
            val orderSelected = Orders(
                preview?.id,
                preview?.orderStatus,
                preview?.deliveredBy,
                preview?.deliveredOn
            )
            CheckoutCache.orderSelected = orderSelected
            categoriesResult.value = result
            if (!result.payload?.subCategories.isNullOrEmpty()) {
                val subCategories = SubCategoryList()
                result.payload?.let { subCategories.addAll(ArrayList(it.subCategories)) }
                subCategoriesResult.value = Resource.success(subCategories)
            }
        } catch (e: Throwable) {
            AppLogger.logError(e)
        }
    }

    /**
     * Fetches the fields revealed by choosing optionId on fieldId, using category 0 when none is
     * selected, then publishes them and stores them under fieldId.
     */
    fun getChildField(
        fieldId: Long,
        value: String,
        optionId: Long
    ): Job = viewModelScope.launch {
        val childFields = dynamicFormsGetFieldsUseCase.getChildFields(
            fieldId,
            categoryId ?: 0L,
            value,
            optionId
        )
        val mapped = childFields.toFieldList()
        childFieldsResult.value = Resource(
            childFields.statusResource,
            Pair(fieldId, mapped),
            childFields.message
        )
        fieldsByParentId.value?.put(fieldId, mapped)
    }

    /**
     * When order entities are enabled and the category is ORDER, the order entity button is shown
     * and field loading waits for the entity. Otherwise the button is hidden and fields load at
     * once without an entity.
     */
    fun checkOrderFlow() {
        if (ApiUrlProvider.isOrderEntityEnabled() && isCategory(CategoryType.ORDER)) {
            _entityButtonVisibleNew.value = true
            // isCategory(ORDER) already held to enter this branch, so this always sets true.
            isOrderCategory = getCategoryType() == CategoryType.ORDER
        } else {
            _entityButtonVisibleNew.value = false
            if (categoryId != null && subCategoryId != null) {
                getField(
                    categoryId = categoryId ?: return,
                    subCategoryId = subCategoryId ?: return
                )
            }
        }
    }

    /**
     * Hides all three entity buttons and reloads the fields. With shouldUseIecId false, the entity
     * id is empty and requestCancelled is true.
     */
    fun updateEntity(
        shouldUseIecId: Boolean = true,
        resultRequestType: String? = null
    ) {
        _entityButtonVisibleOld.value = false
        _isAssetEntityButtonVisible.value = false
        _entityButtonVisibleNew.value = false
        val iecId = if (shouldUseIecId) currentEntityId() else null

        if (categoryId != null && subCategoryId != null) {
            getField(
                categoryId = categoryId ?: return,
                subCategoryId = subCategoryId ?: return,
                entityId = iecId.orEmpty(),
                requestType = resultRequestType,
                requestCancelled = !shouldUseIecId
            )
        }
    }

    /**
     * The request type falls back to the current category type's requestType. Special fields are
     * stored in CheckoutCache before the mapped list is published and mirrored there too.
     */
    fun getField(
        categoryId: Long,
        subCategoryId: Long,
        entityId: String = "",
        requestType: String? = null,
        requestCancelled: Boolean = false
    ): Job = viewModelScope.launch {
        val finalRequestType = requestType ?: getCategoryType().requestType
        val response = dynamicFormsGetFieldsUseCase.getFields(
            categoryId,
            subCategoryId,
            entityId,
            finalRequestType,
            requestCancelled
        )
        clearFieldDescriptions(response.payload)
        _fieldsList.value = response.toFieldList()
        // Runs after the value is set, so the cache receives the same sorted list that observers
        // see.
        _fieldsList.value?.let { CheckoutCache.listFieldsToPopulateProductExchange = it }
    }

    /**
     * Gives NONE when categories are not loaded, categoryId is null, no category matches, or more
     * than one matches, since singleOrNull returns null for duplicates.
     */
    private fun getCategoryType() =
        categoriesResult.value?.payload?.categories?.singleOrNull { it.id == categoryId }?.categoryType ?: CategoryType.NONE

    fun isCategory(categoryType: CategoryType) = getCategoryType() == categoryType

    fun isOrderCategoryType() = getCategoryType() == CategoryType.ORDER

    /**
     * All three must hold: the subcategory allows entity selection, the category is ASSET, and
     * asset entities are enabled.
     */
    fun isEntityFlowAvailable(isEntitySelectable: Boolean) =
        isEntitySelectable && isCategory(CategoryType.ASSET) && ApiUrlProvider.isAssetEntityEnabled()

    fun isProductExchangeFlagEnabled(): Boolean = ApiUrlProvider.isProductExchangeAvailable()

    /**
     * When the screen config is ready, only the asset button counts; otherwise only the old button
     * does. Either way the event is tracked as ASSET_MAINTENANCE.
     */
    fun trackEntityButtonViewed() {
        if (SupportScreenConfig.isReady()) {
            when (_isAssetEntityButtonVisible.value) {
                true -> trackSegment("entity_button_viewed")
                else -> Unit
            }
        } else if (_entityButtonVisibleOld.value == true) {
            trackSegment("entity_button_viewed")
        }
    }

    /**
     * All three must hold: tagValue contains "vendor_gloria", the selected subcategory's tagValue
     * is one of the two listed in isOutOfNorm, and the country code is PE or CO. Example:
     * subcategory tag "__dc.fst_-_nonconformity_expired_product__" with country "CO" gives true; a
     * missing country becomes "" and gives false.
     */
    fun isVendorGloria(tagValue: String): Boolean {
        val subCategory = subCategoriesResult.value?.payload?.firstOrNull { it.id == subCategoryId }?.tagValue
        val currentCountry = currentCountry().orEmpty()

        return tagValue.contains("vendor_gloria") && isOutOfNorm(subCategory.orEmpty()) && (currentCountry == "PE" || currentCountry == "CO")
    }

    /**
     * Exact match only; case or surrounding text differences give false.
     */
    fun isOutOfNorm(subCategory: String): Boolean {
        return listOf(
            "__dc.fv_-_out_of_norm_product__",
            "__dc.fst_-_nonconformity_expired_product__"
        ).contains(subCategory)
    }

    /**
     * Keeps only CustomField views whose componentId parses as a Long: "12" is kept, "abc" or null
     * is dropped. Both customFields and the cached product exchange list are replaced, not
     * appended to.
     */
    fun setCustomFields(views: List<View>) {
        customFields.clear()
        val fields = views
            .filterIsInstance<CustomField>()
            .filter { it.componentId?.toLongOrNull() != null }
            .toList()
        CheckoutCache.listFieldsProductExchange = fields.map { it.toProductExchangeField() }
        customFields.addAll(fields)
    }

    /**
     * Reads the whole stream behind the intent's uri into memory; the name and extension come from
     * the resolver helpers, and the extension argument is stored as the mime type.
     */
    fun buildAttachmentFromIntent(
        data: Intent,
        contentResolver: ContentResolver?,
        extension: String
    ): AttachmentFile {
        val imgIS = contentResolver?.openInputStream(data.data!!)
        var imgTemp = ByteArray(10)
        imgIS?.use {
            imgTemp = it.readBytes()
        }
        imgIS?.close()
        return AttachmentFile(
            getFileName(data, contentResolver),
            imgTemp,
            fileExtension = getFileExtension(data, contentResolver),
            mimeType = extension
        )
    }

    /**
     * Same as onAttachmentOptionSelected("GALLERY").
     */
    fun selectGallery() {
        _selectedSource.value = "GALLERY"
    }

    /**
     * Where the next attachment comes from, as the options sheet names it (CAMERA, FILES, GALLERY).
     */
    fun onAttachmentOptionSelected(option: String) {
        _selectedSource.value = option
    }

    /**
     * The first address field of the main form wins; child field groups are searched only when the
     * main form has none.
     */
    fun findAddressField(): Field? {
        var field = _fieldsList.value?.find {
            it.type == "address"
        }
        if (field == null) {
            // The match from the last child field group wins
            fieldsByParentId.value?.forEach { entry ->
                entry.value.find { it.type == "address" }?.let { field = it }
            }
        }
        return field
    }

    /**
     * A null payload becomes an empty list. Fields are sorted by position, then each attachment
     * field is moved to the end in its sorted order. Example: positions 1 attachment, 2 text, 3
     * attachment give text, attachment 1, attachment 3.
     */
    private fun Resource<FieldModel>.toFieldList(): List<Field> {
        val fields = (payload ?: FieldModel()).map { FieldMapper.map(it) }
            .sortedBy { it.position }.toMutableList()
        val attach = fields.filter { it.type == FilesType.ATTACHMENT.type }
        // Attachment fields are moved to the end of the form
        attach.forEach { item ->
            fields.remove(item)
            fields.add(item)
        }
        return fields.toList()
    }

    fun getUserAddress() = CheckoutCache.addressModel.addressData

    /**
     * Splits description and textarea fields into optional and required groups to compute the
     * description, then maps every remaining custom field into the request; a non-empty
     * entityDescription overrides the description afterwards.
     */
    fun buildTicketRequest(
        files: List<String>,
        addressField: Field?,
        userAddressField: AddressData?
    ): SupportTicketRequest {
        val descriptionOptional = customFields.filter { item -> item.isOptional
                && (item.getPlaceholder2() == TextType.DESCRIPTION.type
                || item.getPlaceholder2() == TextType.TEXTAREA.type) }

        val descriptionRequired = customFields
            .filter { item -> !item.isOptional
                    && (item.getPlaceholder2() == TextType.DESCRIPTION.type
                    || item.getPlaceholder2() == TextType.TEXTAREA.type) }
        // This removes the field from customFields itself, so it stays out until the next
        // setCustomFields call.
        if (descriptionRequired.isNotEmpty() && descriptionOptional.isNotEmpty())
            customFields.remove(descriptionOptional.first())

        val userModel = CheckoutCache.userModel
        val user = userModel.toUserDynamic()
        val client = userModel.toClientDynamic()
        val description = getOptionalDescription(descriptionOptional, descriptionRequired)
        val productExchangeFieldModels = customFields.map { it.toProductExchangeField() }
        return SupportTicketRequest(
            user,
            client,
            categoryId,
            subCategoryId,
            description,
            productExchangeFieldModels,
            files,
            addressField,
            userAddressField
        ).also {
            if (entityDescription.isNotEmpty()) {
                it.description = entityDescription
            }
        }
    }

    fun setAssetSelected(asset: Assets?) {
        _selectedAssets.value = asset
    }

    /**
     * Only stores the category and resets the UI state; no fields are fetched until a subcategory
     * is chosen.
     */
    fun setFieldsSelection(id: Long) {
        categoryId = id
        CheckoutCache.setCategoryId(id)
        _entityButtonVisibleOld.value = false
        _isAssetEntityButtonVisible.value = false
        _entityButtonVisibleNew.value = false
        isSubCategoryEnabled.value = true
    }

    /**
     * Clears the selected asset and error messages, stores the subcategory and locks the picker.
     * It then takes exactly one of three paths: product exchange, order entity check, or direct
     * field load with entity buttons.
     */
    fun setSubCategorySelection(id: Long) {
        _selectedAssets.value = null
        val isEntitySelectable = subCategoriesResult.value?.payload
            ?.singleOrNull { it.id == id }?.isEntitySelectable ?: false
        subCategoryId = id
        CheckoutCache.setSubCategoryId(id)
        isSubCategoryEnabled.value = false
        _entityListErrorMessage.value = null
        _entityErrorMessage.value = null
        // The product exchange path needs an entity-selectable subcategory, the product exchange
        // flow, an ORDER category, no active entity flow, and the product exchange flag.
        if (isEntitySelectable && SupportScreenConfig.isProductExchangeFlow() && isCategory(CategoryType.ORDER)
            && !CheckoutCache.isEntityFlowActive() && isProductExchangeFlagEnabled()
        ) {
            // isProductExchangeFlow is already true here, so this branch runs only when the
            // invoice list is disabled.
            if (!ApiUrlProvider.isInvoiceListEnabled() || !SupportScreenConfig.isProductExchangeFlow()) {
                _isEntityListFlow.value = true
                _isOrderFlowEnabled.value = true
                trackProductExchangeSegment("entity_button_viewed")
            }
            // The invoice lookup and the PRODUCT_EXCHANGE field fetch use the cached order id and
            // run as separate coroutines.
            val orderId = CheckoutCache.orderSelected.id.orEmpty()
            getInvoiceService(orderId)
            categoryId?.let {
                getField(it, id, orderId, "PRODUCT_EXCHANGE")
            }
            return
        }
        if (!SupportScreenConfig.isProductExchangeFlow() && SupportScreenConfig.isReady() && !isCategory(CategoryType.ASSET)) {
            checkOrderFlow()
        } else {
            _isEntityListFlow.value = false
            _isOrderFlowEnabled.value = false
            _entityButtonVisibleNew.value = false
            // An entity-selectable ASSET subcategory does not load fields here; they load later
            // through updateEntity once an entity is chosen.
            if (!isEntitySelectable || !isCategory(CategoryType.ASSET)) {
                categoryId?.let {
                    getField(it, id, currentEntityId().orEmpty(), null)
                }
            }
            updateEntityButtons(isEntitySelectable)
        }
    }

    /**
     * Stores the category and reports it to analytics.
     */
    fun setOptionCategory(category: Options) {
        selectedCategory.value = category
        SupportAnalytics.updateSupportCategory(category)
    }

    /**
     * Stores the subcategory and reports it to analytics.
     */
    fun setOptionSubCategory(subCategory: Options) {
        selectedSubCategory.value = subCategory
        SupportAnalytics.updateSupportSubCategory(selectedSubCategory.value)
    }

    fun currentCategory(): Options? = selectedCategory.value

    fun currentSubCategory(): Options? = selectedSubCategory.value

    /**
     * Resets only the invoice list visibility to null; selectedSource is left as it is.
     */
    fun clearSelectedSource() {
        _isInvoiceListVisible.value = null
    }

    /**
     * Writes the given text into selectedSource.
     */
    fun setOptionalDescription(resultDescription: String?) {
        _selectedSource.value = resultDescription
    }

    /**
     * Sets both flow flags and clears the entity error. Only an enabled flow with a non-blank
     * entity id loads invoices and reloads the fields as PRODUCT_EXCHANGE.
     */
    fun setEntityListFlow(isEnabled: Boolean, entityId: String = "") {
        _isEntityListFlow.value = isEnabled
        _isOrderFlowEnabled.value = isEnabled
        _entityErrorMessage.value = null
        if (isEnabled && entityId.isNotBlank()) {
            getInvoiceService(entityId)
            updateEntity(resultRequestType = "PRODUCT_EXCHANGE")
        }
    }

    /**
     * Removes the attachment at resultPosition: it is tracked as FILE_REMOVED, its uploaded name
     * at the same index is removed if in range, then it is removed from attachmentList. A null
     * position does nothing, and exceptions are only logged.
     */
    fun setCategoryIdAndSubCategory(resultPosition: Int?) {
        if (resultPosition != null) {
            try {
                attachmentList.value?.get(resultPosition)?.apply {
                    SupportAnalytics.trackAttachmentAdded("FILE_REMOVED", attachmentFile = this)
                }
                synchronized(uploadedFileNames) {
                    if (
                        uploadedFileNames.lastIndex >= resultPosition
                        && uploadedFileNames.isNotEmpty()
                    ) {
                        uploadedFileNames.removeAt(resultPosition)
                    }
                }
                attachmentList.removeItem(resultPosition)

            } catch (e: Exception) {
                AppLogger.error(e.message.orEmpty())
            }
        }
    }

    /**
     * The form's views checked before it goes on: its fields are kept (setCustomFields), and the
     * required fields on screen still empty are listed in visibleFields (none: isFieldsEmpty).
     */
    fun validateFormFields(views: List<View>) {
        setCustomFields(views)
        updateVisibleFields(views.filterIsInstance<CustomField>())
    }

    /**
     * Stores the chosen address together with the form field it fills.
     */
    fun setAddressAndField(resultAddressState: AddressData?, field: Field) {
        userAddressState.value = resultAddressState
        addressFieldState.value = field
    }

    /**
     * Lists required, visible fields that are still invalid; the internal empty flag is true when
     * nothing is missing.
     */
    fun updateVisibleFields(
        fields: List<CustomField>
    ) {
        fields
            .filter { !it.isValid() && !it.isOptional && it.visibility == View.VISIBLE }
            .let {
                _isFieldsEmpty.value = it.isEmpty()
                visibleFields.value = it.toMutableList()
            }
    }

    /**
     * Same check as updateVisibleFields but ignoring visibility, and it also updates the
     * required-fields flag.
     */
    fun updateRequiredFields(
        fields: List<CustomField>
    ) {
        fields
            .filter { !it.isValid() && !it.isOptional }
            .let {
                _isFieldsEmpty.value = it.isEmpty()
                _isRequiredFieldsEmpty.value = it.isEmpty()
            }
    }

    /**
     * Chooses the asset or old button by SupportScreenConfig readiness, tracks the view, refreshes
     * isAssetCategorySelected and marks the entity flow inactive in CheckoutCache.
     */
    fun updateEntityButtons(isEntitySelectable: Boolean) {
        if (SupportScreenConfig.isReady()) {
            _isAssetEntityButtonVisible.value = isEntityFlowAvailable(isEntitySelectable)
        } else {
            _entityButtonVisibleOld.value = isEntityFlowAvailable(isEntitySelectable)
        }
        trackEntityButtonViewed()
        isAssetCategorySelected = getCategoryType() == CategoryType.ASSET
        CheckoutCache.setEntityFlowActive(false)
    }

    /**
     * Stores nothing locally: the first field matching each of the four placeholders goes to its
     * CheckoutCache setter, and an unmatched placeholder leaves that cache entry untouched.
     */
    private fun clearFieldDescriptions(list: FieldModel?) {
        list?.find { safeDyna -> safeDyna.placeholder == "{{dc.ft_description}}" }?.let {
            CheckoutCache.setDescriptionFieldSubmit(it)
        }
        list?.find { safeDyna -> safeDyna.placeholder == "{{dc.ft_damaged_product_exchange_product_problem}}" }?.let {
            CheckoutCache.setReasonChangeFieldSubmit(it)
        }
        list?.find { safeDyna -> safeDyna.placeholder == "{{dc.ft_order_not_delivered_or_partially_missing_quantity_and_product}}" }?.let {
            CheckoutCache.setQuantityFieldSubmit(it)
        }
        list?.find { safeDyna -> safeDyna.placeholder == "{{dc.ft_order_issue_invoice_number}}" }?.let {
            CheckoutCache.setInvoiceFieldSubmit(it)
        }
    }

    /**
     * The first optional description is used if it has text. If it is empty, the first required
     * one is used, or the subcategory label when there is none. With no optional field, the first
     * required one is used, else "". Example: an optional "" plus a required "Broken" gives
     * "Broken".
     */
    fun getOptionalDescription(
        descriptionOptional: List<CustomField>?,
        descriptionRequired: List<CustomField>?,
    ): String? =
        if (!descriptionOptional.isNullOrEmpty()) {
            if (descriptionOptional.first().getDescription2().isNullOrEmpty()) {
                if (!descriptionRequired.isNullOrEmpty()) {
                    descriptionRequired.first().getDescription2()!!
                } else {
                    currentSubCategory()?.label
                }
            } else {
                descriptionOptional.first().getDescription2()!!
            }
        } else if (!descriptionRequired.isNullOrEmpty()) {
            descriptionRequired.first().getDescription2()!!
        } else {
            ""
        }

    /**
     * Uploads on the IO dispatcher. On success the returned name is recorded and the file is
     * appended as loaded. On failure the file is appended with an error flag only when attachment
     * errors are enabled, and an error state is always posted.
     */
    fun sendAttachment(attachmentFile: AttachmentFile) {
        viewModelScope.launch(context.io) {
            dynamicFormsNewTicketUseCase.sendAttachment(
                attachmentFile.toTicketSubmitFile(),
                {
                    SupportAnalytics.trackAttachmentAdded("UPLOAD_SUCCESSFUL", attachmentFile = attachmentFile)
                    synchronized(uploadedFileNames) { uploadedFileNames.add(it) }
                    attachmentFile.isLoading = false
                    attachmentList.appendItem(attachmentFile)
                    _flowStateLiveData.postSuccess(true)
                },
                {
                    AppLogger.error(it)
                    SupportAnalytics.trackAttachmentAdded("UPLOAD_FAILURE", it, attachmentFile)
                    if (ApiUrlProvider.isAttachmentErrorEnabled()) {
                        attachmentFile.hasApiError = true
                        attachmentFile.isLoading = false
                        attachmentList.appendItem(attachmentFile)
                    }
                    _flowStateLiveData.postErrorResource(ErrorStrings.ERROR_REGISTERING_VALUES)
                }
            )
        }
    }

    /**
     * Null until the first attachment is appended.
     */
    fun getAttachments() = attachmentList.value

    /**
     * Reports product exchange events; any other segment type is ignored.
     */
    fun trackProductExchangeSegment(segmentType: String, errorCode: String = "", errorDesc: String = "") {
        when (segmentType) {
            "entity_list_view_failed" -> {
                SupportAnalytics.trackTicketFormErrorOccurred(
                    errorCode,
                    errorDesc,
                    "PRODUCT_EXCHANGE",
                    "PRODUCT_EXCHANGE"
                )
            }
            "entity_button_viewed" -> {
                SupportAnalytics.trackTicketFormFeatureViewed(
                    "PRODUCT_EXCHANGE",
                    "ORDER_DETAIL_SCREEN"
                )
            }
            "entity_button_selected" -> {
                SupportAnalytics.trackTicketFormFeatureClicked("PRODUCT_EXCHANGE")
            }
        }
    }

    /**
     * Reports ASSET_MAINTENANCE events; any other segment type is ignored.
     */
    fun trackSegment(segmentType: String) {
        when (segmentType) {
            "preview_card_viewed" -> {
                SupportAnalytics.trackTicketFormActionButton("ASSET_MAINTENANCE")
            }
            "entity_button_viewed" -> {
                SupportAnalytics.trackTicketFormFeatureViewed("ASSET_MAINTENANCE")
            }
            "entity_button_selected" -> {
                SupportAnalytics.trackTicketFormFeatureClicked("ASSET_MAINTENANCE")
            }
        }
    }

    /**
     * jpg, png and jpeg files go through the attachment field's buildResult, which gives null when
     * no field is passed; all other extensions are read directly from the intent.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getAttachmentFromResult(data: Intent, contentResolver: ContentResolver?, resultCode: Int, currentAttachmentField: CustomAttachmentField? ): AttachmentFile? = when (getFileExtension(data, contentResolver)) {
        "jpg", "png", "jpeg" -> {
            currentAttachmentField?.buildResult(resultCode, data, getMimeType(data, contentResolver))
        }
        else -> {
            buildAttachmentFromIntent(data, contentResolver, getMimeType(data, contentResolver))
        }
    }

}

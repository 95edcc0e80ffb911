/*
 * Builds the multipart form for a support ticket as a map from field names to request bodies.
 * buildFormData adds user, account, category, description, attachment and vendor entries. It then
 * numbers custom fields from zero through addFieldValues and passes the next free index to
 * addAddressFields, so address fields continue the same fields[n] sequence.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.type.AddressTypes
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Instrumented
class SupportTicketRequest(
    val user: UserData,
    val account: AccountData,
    val categoryId: Long?,
    val subCategoryId: Long?,
    var description: String?,
    val fields: List<ProductExchangeField>?,
    var attachmentToken: List<String>?,
    val addressField: Field?,
    val userAddressField: AddressData?,
    var vendorId: String = CheckoutCache.cachedVendorId
) {

    /**
     * Writes one id/value pair per reference field, starting at the given index; nothing is
     * written when addressField is null.
     */
    private fun addAddressFields(formData: HashMap<String, RequestBody>, lastCustomFieldPosition: Int) {

        if (addressField != null) {
            var indexOfField = 0
            for (field in addressField.reference) {
                var value = userAddressField?.getAddressByType(field.agentDescription)

                // Zip codes keep only letters, digits and spaces, so 12345-678 becomes 12345678.
                if (field.agentDescription == AddressTypes.ADDRESS_ZIP_CODE.type) {
                    value = value?.replace("[^A-Za-z0-9 ]".toRegex(), "")
                }

                // For the state field, the address lookup is ignored and tagValueState is used
                // instead.
                if (field.agentDescription == AddressTypes.ADDRESS_STATE.type) {
                    value = userAddressField?.tagValueState
                }

                // Missing or blank values, including those with no userAddressField, are sent as a
                // dash.
                if (value == null || value.isBlank()) {
                    value = "-"
                }
                val position = lastCustomFieldPosition+indexOfField
                formData["fields[$position][id]"] = "${field.id}".toRequestBody()
                formData["fields[$position][value]"] = value.toRequestBody()
                indexOfField++
            }
        }
    }

    /**
     * Only fields that produce output consume an index, and the returned count is the next free
     * index.
     */
    private fun addFieldValues(valueFields:List<ProductExchangeField>?, formData: HashMap<String, RequestBody>): Int {
        var lastCustomFieldPosition = 0
        valueFields?.forEach { field ->
            val value = field.value
            if (value is List<*>) {
                if(value.isNotEmpty()) {
                    formData["fields[$lastCustomFieldPosition][id]"] = "${field.id}".toRequestBody()

                    // Each list item gets its own value index, and blank items are sent as N/A,
                    // e.g. [x, ''] gives value[0]=x and value[1]=N/A; an empty list is skipped
                    // without using an index.
                    value.forEachIndexed { index, item ->
                        val valueIndex = if (!"$item".isBlank()) "$item" else "N/A"
                        formData["fields[$lastCustomFieldPosition][value][$index]"] = valueIndex.toRequestBody()
                    }
                    lastCustomFieldPosition++
                }
            } else {
                // Nulls are already filtered out by the caller; a blank scalar value is skipped
                // and does not consume an index.
                if (!"$value".isBlank()) {
                    formData["fields[$lastCustomFieldPosition][id]"] = "${field.id}".toRequestBody()
                    formData["fields[$lastCustomFieldPosition][value]"] = "$value".toRequestBody()
                    lastCustomFieldPosition++
                }
            }
        }
        return lastCustomFieldPosition
    }

    fun buildFormData(): HashMap<String, RequestBody> {
        // Nullable values go through string templates, so a null category id or description is
        // sent as the text null.
        val formData = hashMapOf(
            PARM_USER_ID to user.id.toString().toRequestBody(),
            PARM_USER_NAME to "${user.name}".toRequestBody(),
            PARM_ACCOUNT_ID to "${account.id}".toRequestBody(),
            PARM_ACCOUNT_NAME to "${account.name}".toRequestBody(),
            PARM_CATEGORY_ID to "$categoryId".toRequestBody(),
            PARM_SUBCATEGORY_ID to "$subCategoryId".toRequestBody(),
            PARM_DESCRIPTION to "$description".toRequestBody(),
        )

        // Each token gets its own indexed key, and a null token is sent as the text null.
        attachmentToken?.forEachIndexed { index, token ->
            formData["$PARM_ATTCH_TOKEN[$index]"] = "$token".toRequestBody()
        }

        if (!user.email.isNullOrBlank()) {
            formData[PARM_USER_EMAIL] = user.email.toRequestBody()
        }

        // Filter null values from field values
        val filterFieldsWithValues = fields?.filter { it.value != null }

        // custom fields, list values sent one by one
        val lastCusromFieldPosition = addFieldValues(filterFieldsWithValues, formData)

        // address fields follow the custom fields, blank values sent as "-"
        addAddressFields(formData, lastCusromFieldPosition)

        if (vendorId.isNotEmpty()) {
            formData[PARM_VENDOR_ID] = vendorId.toRequestBody()
        }

        // sanitize runs after every entry has been added, so any entry added later would skip it.
        MultipartPartFactory.sanitize(formData)
        return formData

    }

    companion object {
        const val PARM_ACCOUNT_ID = "account[id]"
        const val PARM_ACCOUNT_NAME = "account[name]"
        const val PARM_USER_NAME = "user[name]"
        const val PARM_USER_EMAIL = "user[email]"
        const val PARM_CATEGORY_ID = "category_id"
        const val PARM_SUBCATEGORY_ID = "sub_category_id"
        const val PARM_DESCRIPTION = "description"
        const val PARM_ATTCH_TOKEN = "attachment_token"
        const val PARM_USER_ID = "user[id]"
        const val PARM_VENDOR_ID = "vendor_id"
    }
}

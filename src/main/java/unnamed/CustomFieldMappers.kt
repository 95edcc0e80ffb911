package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomField

/**
 * A filled form field as a request sends it: the field's id and its value.
 */
fun CustomField.toProductExchangeField(): ProductExchangeField = ProductExchangeField(getIdValue(), getValue())

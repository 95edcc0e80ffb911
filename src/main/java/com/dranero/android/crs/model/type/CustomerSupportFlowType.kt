package com.dranero.android.crs.model.type

/**
 * Which support flow an intent opens (its "ExtraCustomerSupportFlow" extra).
 */
enum class CustomerSupportFlowType {
    CUSTOMER_SUPPORT,
    CUSTOMER_SUPPORT_SECTION_HISTORY,
    CUSTOMER_SUPPORT_SECTION_TICKET
}

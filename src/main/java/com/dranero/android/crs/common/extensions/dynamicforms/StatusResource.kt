package com.dranero.android.crs.common.extensions.dynamicforms

/**
 * The state of a [unnamed.Resource]: loaded, failed or still loading.
 */
enum class StatusResource {
    SUCCESS,
    ERROR,
    LOADING
}

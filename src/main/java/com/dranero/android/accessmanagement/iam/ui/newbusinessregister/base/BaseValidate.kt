package com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base

/** A component's validation result. */
data class BaseValidate(val isValid: Boolean)

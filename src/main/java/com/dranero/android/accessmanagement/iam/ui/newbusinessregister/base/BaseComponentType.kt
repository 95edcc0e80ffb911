package com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base

/** The kinds of component a business-register step is built from. */
enum class BaseComponentType {
    MAP_VIEW
}

package com.dranero.android.accessmanagement.iam.utils.permission

/** The location permission as the register's map sees it; NEVER_ASK_AGAIN: only the app settings can grant it. */
enum class PermissionStatus { GRANTED, DENIED, NEVER_ASK_AGAIN }

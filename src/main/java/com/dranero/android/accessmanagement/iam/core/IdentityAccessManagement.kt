package com.dranero.android.accessmanagement.iam.core

/**
 * The identity and access management module's one instance in the process.
 */
class IdentityAccessManagement private constructor() {
    companion object {
        private val singleton by lazy { IdentityAccessManagement() }

        fun getInstance(): IdentityAccessManagement = singleton
    }
}

package com.dranero.android.accessmanagement.iam.ui.termsConditionsAndPP

/** The legal documents that the identity service's about page shows. */
enum class DocumentType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    ACCESSIBILITY_STATEMENT,
}

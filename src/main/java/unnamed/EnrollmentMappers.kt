/*
 * Maps the remote terms-and-conditions model to the domain model, carrying over only its document
 * URL.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.EnrollmentTermsAndConditions

fun EnrollmentTermsAndConditionsRemote.toEnrollmentTermsAndConditions() =
    EnrollmentTermsAndConditions(documentURL)

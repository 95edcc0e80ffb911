package com.dranero.android.sdk.dataconsent.model

/** A category's consent status as the consent platform reports it (1, 0, -1). */
enum class Consent(val status: Int) {
    CONSENT_GIVEN(1),
    CONSENT_NOT_GIVEN(0),
    CONSENT_NOT_COLLECTED(-1);

    companion object {
        fun from(status: Int): Consent = entries.firstOrNull { it.status == status } ?: CONSENT_NOT_COLLECTED
    }
}

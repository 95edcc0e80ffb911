package com.dranero.android.crs.features.section.ui

/**
 * The support section's contact channels: the phone box and WhatsApp.
 */
enum class ContactType {
    PHONE,
    WHATSAPP
}

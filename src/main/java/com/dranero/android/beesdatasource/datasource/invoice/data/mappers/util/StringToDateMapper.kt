package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.util

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

/**
 * Shows the services' ISO dates ("2026-03-01" or "2026-03-01T10:00:00Z") in the pattern remote
 * config sets for the app's locale (multiDateFormat), else in its dateFormat; a date that does not
 * parse, or no pattern, leaves the text as the service sent it.
 */
class StringToDateMapper(
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val invoiceConfigurationRepository: InvoiceConfigurationRepository
) {
    fun map(date: String?): String? {
        if (date.isNullOrBlank()) return date
        val locale = beesConfigurationRepository.getLocale()
        val configs = invoiceConfigurationRepository.getConfigs()
        val pattern = configs.multiDateFormat?.firstOrNull { it.locale.equals(locale.toString(), ignoreCase = true) }?.dateFormat
            ?.takeIf { it.isNotEmpty() }
            ?: configs.dateFormat.takeIf { it.isNotEmpty() }
            ?: return date
        val instant = runCatching { OffsetDateTime.parse(date).toInstant() }
            .recoverCatching { LocalDate.parse(date).atStartOfDay().toInstant(ZoneOffset.UTC) }
            .getOrNull() ?: return date
        return SimpleDateFormat(pattern, locale).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(Date.from(instant))
    }
}

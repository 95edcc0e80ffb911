/*
 * Turns loosely typed server fields for a progress meter into the design system's parameter
 * object. Size and label position arrive as strings and are matched to enum constants by
 * normalized name. Failed lookups are reported through an AnalyticsLogger resolved from Koin's
 * global context. Missing progress becomes 0, and unresolved enums become null.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import org.koin.core.context.GlobalContext

import unnamed.AnalyticsLogger

import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs.ProgressMeterLabelAlignment
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs.ProgressMeterSize
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs.ProgressMeterParameters as HexaProgressMeterParameters

class ProgressMeterParameters(
    val label: String? = null,
    val labelPosition: String? = null,
    val size: String? = null,
    val progress: Double? = null,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val semanticLabel: String? = null,
    val nodeId: String? = null
) {

    fun toParameters(): HexaProgressMeterParameters {
        // A null progress becomes 0f; otherwise the Double is narrowed to Float, so 0.25 becomes
        // 0.25f.
        val progressValue = progress?.toFloat() ?: 0f
        // Unknown enum names are logged and mapped to null
        val sizeValue = size?.let { value ->
            try {
                val normalized = value.normalizeEnumName()
                // first throws NoSuchElementException when no constant matches, and the catch
                // turns that into a logged null. Normalizing both sides and ignoring case lets
                // differently written names match the same constant.
                ProgressMeterSize.values().first {
                    it.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                }
            } catch (e: Throwable) {
                // Requires Koin to be started, since GlobalContext.get() throws when it is not,
                // and this call sits inside the catch block.
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${ProgressMeterSize::class.simpleName}> for: $value", e)
                null
            }
        }
        val alignmentValue = labelPosition?.let { value ->
            try {
                val normalized = value.normalizeEnumName()
                // Same lookup as for size; a null labelPosition skips it and yields null without
                // logging.
                ProgressMeterLabelAlignment.values().first {
                    it.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                }
            } catch (e: Throwable) {
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${ProgressMeterLabelAlignment::class.simpleName}> for: $value", e)
                null
            }
        }
        return HexaProgressMeterParameters(
            progressValue,
            1.0f,
            null,
            sizeValue,
            label,
            alignmentValue,
            successMessage,
            errorMessage,
            null,
            null
        )
    }
}

/*
 * Checks a document number against the rules for its chosen type. isValid picks a check by the
 * type string. DNI needs 8 ASCII digits, passport 12 and RUC 11 with an allowed two-digit prefix.
 * An unselected type ("-") passes, any other unknown type fails, and the pair's second element is
 * always -1.
 */
package com.dranero.android.accessmanagement.iam.utils.validator

class RucCuiValidator(
    private val document: String,
    private val typeOfDocument: String
) {

    /**
     * Each validate method sets this to its type's length just before calling basicValidation.
     */
    private var expectedLength: Int = 0

    fun isValid(): Pair<Boolean, Int> {
        val isValid = when (typeOfDocument) {
            IS_DNI -> validateDni()
            IS_RUC -> validateRuc()
            IS_PASSPORT -> validatePassport()
            NOT_SELECTED -> NO_VALIDATION
            else -> INVALID_DOCUMENT
        }
        return Pair(isValid, -1)
    }

    private fun validateDni(): Boolean {
        expectedLength = 8
        if (!basicValidation(expectedLength)) return INVALID_DOCUMENT
        return true
    }

    private fun validatePassport(): Boolean {
        expectedLength = 12
        if (!basicValidation(expectedLength)) return false
        return true
    }

    private fun validateRuc(): Boolean {
        expectedLength = 11
        // For example, "20123456789" passes and "30123456789" fails on its prefix.
        val defaults = listOf("10", "15", "17", "20")
        if (!basicValidation(expectedLength)) return INVALID_DOCUMENT
        // This runs only after the length check has confirmed 11 characters, so substring(0, 2)
        // cannot go out of range.
        val rucStart = document.substring(0, 2)
        if (!defaults.contains(rucStart)) return INVALID_DOCUMENT
        return true
    }

    private fun basicValidation(digits: Int) = isNumeric(document) && document.length == digits

    /**
     * Numeric here means only ASCII digits and parseable as a Long, which 12 digits fit.
     */
    private fun isNumeric(input: String) = input.all { it in '0'..'9' } && input.toLongOrNull() != null

    companion object {
        private const val INVALID_DOCUMENT = false
        private const val IS_DNI = "DNI"
        private const val IS_RUC = "RUC"
        private const val IS_PASSPORT = "PASAPORTE"
        private const val NO_VALIDATION = true
        private const val NOT_SELECTED = "-"
    }
}

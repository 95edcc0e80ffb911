/*
 * Checks one Rule against a field value according to the rule's key and returns the rule paired
 * with the result; unknown keys always pass.
 */
package com.dranero.android.accessmanagement.iam.utils.validator

import com.dranero.android.accessmanagement.iam.model.dynamicbusinessregister.Rule

fun Rule.validate(fieldValue: String): Pair<Rule, Boolean> {
    return when (key) {
        "MIN_LENGTH" -> {
            // A non-numeric limit counts as 0, so any value passes.
            fieldValue.length >= (value.toIntOrNull() ?: 0)
        }

        "ONLY_ALPHANUMERIC" -> {
            // matches needs the whole string to fit, so an empty value passes.
            Regex("^[a-zA-Z0-9]*").matches(fieldValue)
        }

        "REQUIRED" -> {
            // Only a rule value of exactly "true" makes the field required.
            value != "true" || fieldValue.isNotEmpty()
        }

        "ENDS_WITH" -> {
            fieldValue.endsWith(value)
        }

        "STARTS_WITH" -> {
            // A value of "10,20" accepts fields starting with either prefix.
            value.split(",").any { fieldValue.startsWith(it) }
        }

        else -> {
            true
        }
    }.let {
        // The rule paired with its outcome.
        Pair(first = this, second = it)
    }
}

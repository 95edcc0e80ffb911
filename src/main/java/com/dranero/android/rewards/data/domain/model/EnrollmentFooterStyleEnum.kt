/*
 * Turns a style string into a footer style, falling back to PRIMARY when the string matches no
 * constant.
 */
package com.dranero.android.rewards.data.domain.model

enum class EnrollmentFooterStyleEnum {
    PRIMARY,
    SECONDARY;

    companion object {
        /**
         * The match is exact and case-sensitive, so "primary" or an empty string also yields
         * PRIMARY.
         */
        fun getOrDefault(footerStyle: String): EnrollmentFooterStyleEnum = try {
            valueOf(footerStyle)
        } catch (ignored: Throwable) {
            PRIMARY
        }
    }
}

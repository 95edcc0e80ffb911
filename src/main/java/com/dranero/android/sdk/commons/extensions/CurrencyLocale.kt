/*
 * Maps a fixed set of language tags to currency formatting overrides. Entries without a body keep
 * a null symbol and two fraction digits, while a few entries override one of the two methods.
 */
package com.dranero.android.sdk.commons.extensions

enum class CurrencyLocale(
    val identifier: String,
) {
    EN_CA("en-CA"),
    EN_ZA("en-ZA"),
    ES_AR("es-AR"),
    ES_CL("es-CL"),
    ES_CO("es-CO") {
        override fun decimalDigits(): Pair<Int, Int> {
            return Pair(1, 1)
        }
    },
    ES_DO("es-DO") {
        override fun currencyCode(): String {
            return "RD$"
        }
    },
    ES_EC("es-EC"),
    ES_MX("es-MX"),
    ES_PA("es-PA"),
    ES_PE("es-PE"),
    ES_PY("es-PY") {
        override fun decimalDigits(): Pair<Int, Int> {
            return Pair(0, 0)
        }
    },
    FR_CA("fr-CA"),
    KO_KR("ko-KR") {
        override fun decimalDigits(): Pair<Int, Int> {
            return Pair(0, 0)
        }
    },
    PT_BR("pt-BR")
    ;

    open fun currencyCode(): String? = null

    open fun decimalDigits(): Pair<Int, Int> = Pair(2, 2)

    companion object {
        // Matching is exact on the whole tag, so a bare "es" returns null and callers fall back to
        // their defaults.
        fun fromIdentifier(identifier: String): CurrencyLocale? {
            return values().find { it.identifier == identifier }
        }
    }
}

/*
 * Declares locale-aware case conversions as String extensions, callable only with an
 * implementation in scope.
 */
package unnamed

interface CaseConverter {
    fun String.toUpperCase(locale: TextLocale): String
    fun String.toLowerCase(locale: TextLocale): String
    fun String.capitalize(locale: TextLocale): String
    fun String.decapitalize(locale: TextLocale): String
}

/*
 * Wraps a platform locale, built from a language tag string when needed; equality, hashing and
 * toString all use the language tag, so wrappers with matching tags are equal.
 */
package unnamed

class LocaleWrapper(val platformLocale: PlatformLocale) {

    constructor(languageTag: String) : this(
        platformLocaleDelegate().forLanguageTag(languageTag)
    )

    val languageTag get() = platformLocale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object {
        /**
         * Takes the first of the delegate's default locales.
         */
        fun getDefault(): LocaleWrapper = platformLocaleDelegate().defaultLocales[0]
    }
}

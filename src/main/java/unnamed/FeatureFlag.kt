package unnamed

/**
 * Flag looked up by getKey; isEnabled reports whether it is on.
 */
interface FeatureFlag {

    fun getKey(): String

    fun isEnabled(): Boolean

}

package unnamed

/**
 * Describes a feature flag.
 */
interface FeatureFlag2 {
  /**
   * @return the key of the feature flag
   */
  public fun getKey(): String

  /**
   * @return the default value of the feature flag
   */
  public fun getDefaultValue(): Boolean

  /**
   * @return the key of the module the flag belongs to
   */
  public fun getModuleKey(): String

  /**
   * @return the feature the flag belongs to
   */
  public fun getFeature(): String

  /**
   * @return the explanation of the flag
   */
  public fun getExplanation(): String

  /**
   * @return whether the flag is a feature
   */
  public fun isFeature(): Boolean

}

package unnamed

/**
 * Describes a feature flag.
 */
interface FeatureFlag2 {
  /**
   * the key of the feature flag
   */
  val key: String

  /**
   * the default value of the feature flag
   */
  val defaultValue: Boolean

  /**
   * the key of the module the flag belongs to
   */
  val moduleKey: String

  /**
   * the feature the flag belongs to
   */
  val feature: String

  /**
   * the explanation of the flag
   */
  val explanation: String

  /**
   * whether the flag is a feature
   */
  val isFeature: Boolean

}

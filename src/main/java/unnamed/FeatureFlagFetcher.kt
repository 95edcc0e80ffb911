/*
 * Suspends while the repository's getFeatureFlagState supplies the FeatureFlagState, which is
 * returned unchanged.
 */
package unnamed

class FeatureFlagFetcher(private val featureFlagFirebaseRepository: FeatureFlagFirebaseRepository) {

    suspend fun fetchFeatureFlags(): FeatureFlagState =
        featureFlagFirebaseRepository.getFeatureFlagState()
}

/*
 * Builds a product's add-button fragment through rioExternalActions, reading configs afresh on
 * every call; only isHexaDsmEnabled == true picks the Hexa variant, so null or false gives the
 * standard one.
 */
package unnamed

import androidx.fragment.app.Fragment

internal class RioFragmentFactory(
    val rioExternalActions: RioExternalActions,
    val rioFirebaseRemoteConfigProvider: RioConfigurationRepository
) : FragmentFactory {

    override fun createFragment(productId: String): Fragment? {
        with(rioFirebaseRemoteConfigProvider.getConfigs()){
           return if (isHexaDsmEnabled == true) rioExternalActions.createHexaAddButtonFragment(productId) else rioExternalActions.createAddButtonFragment(productId)
        }
    }
}

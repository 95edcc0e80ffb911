package unnamed

import com.dranero.android.beeshome.features.home.model.LoadingState

data class HomeCallbacks (
    val launchUrl: (String) -> Unit,
    val reloadHome: (LoadingState) -> Unit,
    val openRegister: (String, String, String, String) -> Unit,
    val onStoreChanged: () -> Unit,
) {
    /**
     * The label reads HomeActions, not HomeCallbacks. Lambdas print as their default object
     * strings.
     */
    override fun toString(): String {
        return "HomeActions(launchUrl=$launchUrl, reloadHome=$reloadHome, openRegister=$openRegister, onStoreChanged=$onStoreChanged)"
    }
}

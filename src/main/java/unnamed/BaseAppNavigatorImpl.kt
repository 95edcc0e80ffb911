/*
 * Implements BackNavigator by passing each back request straight to BaseAppActions.navigateBack.
 */
package unnamed

import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

class BaseAppNavigatorImpl(
    private val baseAppActions: BaseAppActions
) : BackNavigator {

    override fun navigateBack() {
        baseAppActions.navigateBack()
    }
}

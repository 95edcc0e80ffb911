package com.dranero.android.tapwiser.ui


class DeeplinkTabLambda(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // These steps run in order on each call, so the tab choice below reads deeplinkState only
        // after the handler has run.
        activity.checkEntryPointFromDeepLink()
        activity.deeplinkHandler.handleDeeplink(activity)
        // Select the tab requested by the deeplink, otherwise resync the bottom navigation
        activity.deeplinkState.currentTab()?.let {
            activity.baseBeesBottomMenu.selectTab(it)
        } ?: run {
            activity.updateBottomNavSelected()
        }
    }
}

package unnamed

import android.content.Context
import zendesk.android.internal.ZendeskError
import zendesk.logger.Logger

public object ZendeskNotInitializedHandler : ContextAction {
    /**
     * Both arguments are ignored; each call only logs the NotInitialized error.
     */
    override fun configure(context: Context, crashNotificationInterval: Int) {
        // Zendesk is not initialized, so only the error is logged
        val error = ZendeskError.NotInitialized
        Logger.c("Zendesk", error.message, error)
    }
}

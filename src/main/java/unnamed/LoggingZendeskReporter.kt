/*
 * Reports a not-enabled Zendesk SDK by logging the SdkNotEnabled error under the "Zendesk" tag;
 * context and flags are ignored.
 */
package unnamed

import android.content.Context
import zendesk.android.internal.ZendeskError
import zendesk.logger.Logger

object LoggingZendeskReporter : ZendeskReporter {
  override fun notifyNotEnabled(context: Context, flags: Int) {
    Logger.c(
      "Zendesk",
      ZendeskError.SdkNotEnabled.message,
      ZendeskError.SdkNotEnabled
    )
  }
}

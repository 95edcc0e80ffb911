package unnamed

import android.net.Uri

/** Why a deeplink could not be followed. */
class FailureReasonLog(reason: String) : MessageBase(reason)

/** The deeplink the main screen was opened with. */
class UriLog(uri: Uri?) : MessageBase(uri?.toString().orEmpty())

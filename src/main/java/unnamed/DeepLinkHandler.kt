/*
 * Contract exposing a link string, an optional page and a Uri handler.
 */
package unnamed

import android.net.Uri
import com.dranero.android.rewards.base.constants.DeepLinkConstants

interface DeepLinkHandler {

    val link: String

    val page: DeepLinkConstants.Pages?

    fun handleUri(uri: Uri)
}

package unnamed

import android.net.Uri
import com.dranero.android.rewards.base.constants.DeepLinkConstants

/** Keeps the page and the link that the rewards link handed to the rewards screen named. */
class RewardsDeepLinkManager : DeepLinkHandler {

    override var link: String = ""
        private set

    override var page: DeepLinkConstants.Pages? = null
        private set

    override fun handleUri(uri: Uri) {
        page = DeepLinkConstants.Pages.from(uri.getQueryParameter(DeepLinkConstants.PAGE_PARAMETER))
        link = uri.getQueryParameter(DeepLinkConstants.LINK_PARAMETER).orEmpty()
    }
}

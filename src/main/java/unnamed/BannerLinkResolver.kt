package unnamed

import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel

class BannerLinkResolver(private val browseFlags: BrowseFlags, private val intentChooser: BrowserIntentFactory) : HandleBannerLinkUseCase {
    override fun invoke(url: String, bannerLink: String) = resolveBannerAction(url, bannerLink)

    /**
     * The url decides internal or external, but the action carries bannerLink. With the flag off,
     * createBrowserIntent is never called.
     */
    fun resolveBannerAction(url: String, bannerLink: String) =
        if (browseFlags.shouldHandleBannerLinkInternally) {
            // Resolves whether the banner link is internal or external
            when (intentChooser.createBrowserIntent(url)) {
                is BrowserIntentResult.External -> DsmBannersViewModel.Event.OpenExternalLink(bannerLink)
                is BrowserIntentResult.Internal -> DsmBannersViewModel.Event.OpenInternalLink(bannerLink)
            }
        } else {
            // Otherwise the banner link is always treated as external
            DsmBannersViewModel.Event.OpenExternalLink(bannerLink)
        }
}

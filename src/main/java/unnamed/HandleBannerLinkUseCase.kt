package unnamed

import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel

/**
 * Decides how a tapped banner's link opens: inside the app or outside it.
 */
interface HandleBannerLinkUseCase {
    operator fun invoke(url: String, bannerLink: String): DsmBannersViewModel.Event
}

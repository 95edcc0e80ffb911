/*
 * Pairs a carousel's banners with its optional carousel identifier.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner

data class CarouselBannersInfo(
    val banners: List<Banner>,
    val idCarousel: String?
)

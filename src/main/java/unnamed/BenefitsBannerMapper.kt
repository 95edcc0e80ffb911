/*
 * Maps banner data to domain content, converting the RGBA colour and mapping the sections through
 * their own extension.
 */
package unnamed

import com.dranero.android.rewards.base.extensions.fromRGBAtoColor
import com.dranero.android.rewards.data.domain.model.BenefitsBannerContent

fun BenefitsBannerData.toBenefitsBannerContent(): BenefitsBannerContent {
    return BenefitsBannerContent(
        backgroundColor = color.fromRGBAtoColor(),
        sections = sections.toBenefitsBannerSections()
    )
}

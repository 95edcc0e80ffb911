/*
 * Maps remote benefits banner sections to domain sections, one at a time or as a list.
 */
package unnamed

import com.dranero.android.rewards.base.extensions.fromRGBAtoColor
import com.dranero.android.rewards.data.domain.model.BenefitsBannerContentSection

/**
 * A null remote backgroundColor is replaced by the fixed string "000000FF" before fromRGBAtoColor
 * converts it.
 */
fun BenefitsBannerSectionRemote.toBenefitsBannerSection(): BenefitsBannerContentSection = BenefitsBannerContentSection(
    title = this.title,
    id = this.id,
    subtitle = this.subtitle,
    backgroundColor = (this.backgroundColor ?: "000000FF").fromRGBAtoColor(),
    items = this.items.toItems()
)

fun List<BenefitsBannerSectionRemote>.toBenefitsBannerSections() = this.map { it.toBenefitsBannerSection() }

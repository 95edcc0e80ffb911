/*
 * Maps a remote benefits banner header to the domain model, copying icon and title and parsing the
 * text color, with a fixed RGBA hex string as the default when the color is null.
 */
package unnamed

import com.dranero.android.rewards.base.extensions.fromRGBAtoColor
import com.dranero.android.rewards.data.domain.model.BenefitsBannerHeader

internal fun BenefitsBannerHeaderRemote.toBenefitsBannerHeader() = BenefitsBannerHeader(
    icon = icon,
    title = title,
    textColor = (textColor ?: "000000FF").fromRGBAtoColor()
)

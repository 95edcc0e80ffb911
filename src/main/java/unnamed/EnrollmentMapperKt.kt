/*
 * Converts remote enrollment content to the domain model: each of the three colors passes through
 * fromRGBAtoColor and the items through EnrollmentDateMapper.mapItems.
 */
package unnamed

import com.dranero.android.rewards.base.extensions.fromRGBAtoColor
import com.dranero.android.rewards.data.domain.model.EnrollmentContent

internal fun EnrollmentContentRemote.toEnrollmentContent(): EnrollmentContent {
    return EnrollmentContent(
        bgColor = bgColor.fromRGBAtoColor(),
        descriptionTextColor = descriptionTextColor.fromRGBAtoColor(),
        items = EnrollmentDateMapper.mapItems(items),
        titleTextColor = titleTextColor.fromRGBAtoColor()
    )
}

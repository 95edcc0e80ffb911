/*
 * Maps a remote enrollment footer to the domain model, keeping the button text and resolving the
 * style through EnrollmentFooterStyleEnum.getOrDefault.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.EnrollmentFooter
import com.dranero.android.rewards.data.domain.model.EnrollmentFooterStyleEnum

internal fun EnrollmentFooterRemote.toEnrollmentFooter(): EnrollmentFooter {
    return EnrollmentFooter(
        textButton,
        EnrollmentFooterStyleEnum.getOrDefault(footerStyle)
    )
}

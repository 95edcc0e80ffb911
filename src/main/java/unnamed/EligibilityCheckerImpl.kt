package unnamed

import com.dranero.android.beesdatasource.datasource.minegocio.repository.MiNegocioRepository
import com.dranero.insights.core.isInsightsEnabled

/**
 * The account's business insights (MiNegocio) eligibility, by the rule the main screen applies to
 * its menu: the insights repository's delivery center, segment or vendor lists, or the insights
 * module.
 */
class EligibilityCheckerImpl(
    private val miNegocioRepository: MiNegocioRepository,
) : EligibilityChecker {

    override fun isEligible(deliveryCenterId: String, vendorId: String, isAbiPoc: Boolean?, segmentId: String): Boolean =
        miNegocioRepository.isMiNegocioEnabled(deliveryCenterId, segmentId, vendorId) ||
            isInsightsEnabled(deliveryCenterId, vendorId, isAbiPoc, segmentId)

    /** Nothing is kept between checks. */
    override fun clear() = Unit
}

package unnamed

import com.dranero.android.beesdatasource.datasource.cart.repository.ExperimentResult

/**
 * The experiments decided for one seller's cart. Each defaults to off, as when no vendor is known.
 */
data class OptimizelyFlags(
    val orderLimitMessages: ExperimentResult = ExperimentResult(),
    val summaryDynamic: ExperimentResult = ExperimentResult(),
    val payWithPoints: ExperimentResult = ExperimentResult(),
    val discountCTA: ExperimentResult = ExperimentResult(),
    val gpaBanner: ExperimentResult = ExperimentResult()
)

package unnamed

import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum

/** What one challenge list pages through: the account's challenges URL and its queries. */
data class ChallengePagingSourceParams(
    val service: ChallengeService,
    val url: String,
    val section: ChallengeSectionEnum,
    val orderBy: String?,
    val isMultiContract: Boolean,
    val executionMethods: Set<ExecutionMethodEnum>,
    val groupVariants: Boolean,
    val inventoryDate: String?
)

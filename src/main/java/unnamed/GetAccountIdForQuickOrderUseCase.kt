package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The account id that the home's quick order is shown for.
 */
interface GetAccountIdForQuickOrderUseCase {
    operator fun invoke(): Flow<String>
}

/** The same use case under the name the legacy home takes it by. */
typealias QuickOrderAccountIdUseCase = GetAccountIdForQuickOrderUseCase

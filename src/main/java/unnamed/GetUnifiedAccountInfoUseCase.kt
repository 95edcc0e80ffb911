package unnamed

import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import kotlinx.coroutines.flow.Flow

/**
 * The current account as one view (plain or multi-contract), again on each change.
 */
interface GetUnifiedAccountInfoUseCase {
    operator fun invoke(): Flow<UnifiedAccountInfo>
}

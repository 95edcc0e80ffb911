package unnamed

import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class UnifiedAccountInfoProvider(private val userRepository: UserRepository) :
    GetUnifiedAccountInfoUseCase {
    /**
     * Returns the repository flow with no caching, mapping or error handling, skipping the times
     * no account is current.
     */
    override fun invoke(): Flow<UnifiedAccountInfo> {
        return userRepository.getUnifiedAccountInfo().filterNotNull()
    }
}

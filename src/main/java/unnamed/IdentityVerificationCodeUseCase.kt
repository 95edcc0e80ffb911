package unnamed

import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.repository.IdentifyVerificationCodeRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * The signed-in user's one-time code for a partner's page (single sign-on), where remote config
 * turns it on.
 */
class IdentityVerificationCodeUseCase(
    private val repository: IdentifyVerificationCodeRepository,
    private val userRepository: UserRepository
) {
    fun isEnabled(): Boolean = repository.isEnabled()

    /** A new code for the signed-in user; throws without one. */
    suspend fun code(): String {
        val userId = userRepository.getCurrentUser().firstOrNull()?.userID ?: throw Exception("UserId not found")
        return repository.getVerificationCode(userId).verificationCode
    }
}

package unnamed

import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo

/** The account the user shops for now. */
interface AccountUseCase {
    suspend operator fun invoke(): UnifiedAccountInfo
}

package unnamed

import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.sdk.oauth.b2c.SDKOAuth

/**
 * The signed-in user as the support feature takes them: their id and name, the session's access token as the
 * app holds it (none is fetched here), and the account (POC) they shop for, the multi-contract one
 * when that feature is on.
 */
class TicketUserMapper(private val currentAccountResolver: CurrentAccountResolver) {

    fun map(user: User): UserModel {
        val accountId = currentAccountResolver.currentAccountId(user).orEmpty()
        return UserModel(
            userId = user.userID,
            token = SDKOAuth.getInstance().accessToken,
            accountId = accountId,
            accountName = currentAccountResolver.currentAccountName(user),
            name = user.name,
            pocId = accountId
        )
    }
}

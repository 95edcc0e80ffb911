package unnamed

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

/**
 * The id of the POC (account) the user is shopping for; empty when there is none.
 */
object PocIdProvider {
    fun get(): String = runBlocking {
        KoinJavaComponent.get<UserRepository>(UserRepository::class.java).getCurrentAccountId().orEmpty()
    }
}

package unnamed

import com.dranero.android.browsecommons.usecases.ConfigUseCase

/**
 * Holds a ConfigUseCase, exposed as settings, and tells the current account's id.
 */
abstract class ConfigRepository(
    val settings: ConfigUseCase
) {
    abstract suspend fun getAccountId(): String
}

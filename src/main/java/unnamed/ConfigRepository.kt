package unnamed

import com.dranero.android.browsecommons.usecases.ConfigUseCase

/**
 * Only holds a ConfigUseCase, exposed as settings, with no logic.
 */
class ConfigRepository(
    val settings: ConfigUseCase
)

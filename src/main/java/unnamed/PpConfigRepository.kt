package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The products pages' settings ([PpConfig]) kept in the pages' preferences: the PAR lists read
 * them as a stream and switch PAR on or off; the choice outlives the app.
 */
class PpConfigRepository(private val preferences: SharedPreferences) {

    private val config = MutableStateFlow(PpConfig(isParEnabled = preferences.getBoolean(PAR_ENABLED_KEY, false)))

    fun getConfig(): StateFlow<PpConfig> = config.asStateFlow()

    suspend fun setParEnabled(isParEnabled: Boolean) {
        preferences.edit { putBoolean(PAR_ENABLED_KEY, isParEnabled) }
        config.value = config.value.copy(isParEnabled = isParEnabled)
    }

    private companion object {
        const val PAR_ENABLED_KEY = "parEnabledKey"
    }
}

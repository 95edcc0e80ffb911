/*
 * Picks the messaging theme that matches the device's night mode, falling back to the light theme.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

fun Context.resolveThemeSettings(messagingSettings: MessagingSettings): ThemeSettings {
    // Masking uiMode keeps only the night-mode bits and drops the UI type bits.
    val nightModeFlags: Int =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Only NIGHT_YES selects the dark theme; undefined and any other value use the light theme.
    return when (nightModeFlags) {
        Configuration.UI_MODE_NIGHT_YES -> messagingSettings.darkTheme
        Configuration.UI_MODE_NIGHT_NO -> messagingSettings.lightTheme
        Configuration.UI_MODE_NIGHT_UNDEFINED -> messagingSettings.lightTheme
        else -> messagingSettings.lightTheme
    }
}

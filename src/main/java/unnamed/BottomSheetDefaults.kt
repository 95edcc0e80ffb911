/*
 * Builds behavior and property objects for bottom sheets and dialog sheets, filling in defaults
 * where the caller passes nothing. The dialog defaults are composable because the
 * light-navigation-bar default reads the current theme colors, and the navigation bar color is
 * then derived from that flag.
 */
package unnamed

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

object BottomSheetDefaults {

    /**
     * True only on Android O (API 26) and above when the current theme colors report a light
     * style; below API 26 it is always false.
     */
    @Composable
    fun shouldSetLightNavBarByDefault(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppTheme.colors().isLightStyleSettings()

    fun createBehaviors(
        collapseOnBackPress: Boolean = true,
        collapseOnClickOutside: Boolean = true,
        fitsSystemWindows: Boolean = false,
    ) = SheetBehaviors(
        collapseOnBackPress = collapseOnBackPress,
        collapseOnClickOutside = collapseOnClickOutside,
        fitsSystemWindows = fitsSystemWindows,
    )

    /**
     * With the defaults, a light navigation bar gets a transparent color and a dark one gets
     * black, so passing only lightNavigationBar still changes the derived color.
     */
    @Composable
    fun dialogSheetBehaviors(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        fitsSystemWindows: Boolean = true,
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        softInputMode: Int = 0,
        lightStatusBar: Boolean = false,
        lightNavigationBar: Boolean = shouldSetLightNavBarByDefault(),
        statusBarColor: Color = Color.Transparent,
        navigationBarColor: Color = if (lightNavigationBar) Color.Transparent else Color.Black,
    ) = DialogSheetProperties(
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        fitsSystemWindows = fitsSystemWindows,
        securePolicy = securePolicy,
        softInputMode = softInputMode,
        lightStatusBar = lightStatusBar,
        lightNavigationBar = lightNavigationBar,
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor,
    )
}

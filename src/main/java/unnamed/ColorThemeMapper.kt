/*
 * Builds ColorTheme from ColorThemeDto, passing five accessor results in order.
 */
package unnamed

import zendesk.android.settings.internal.model.ColorThemeDto

fun ColorThemeDto.toColorTheme() = ColorTheme(
    e(),
    c(),
    a(),
    d(),
    b()
)

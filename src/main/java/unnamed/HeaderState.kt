package unnamed

import java.util.Locale

/** The redeem list's header: the account's points, their label and the locale they are written in. */
data class HeaderState(
    val amount: Int,
    val label: UiText,
    val locale: Locale
)

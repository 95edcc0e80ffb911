package com.dranero.android.beesdsm.components.hexadsm.icon

import androidx.annotation.DrawableRes
import com.dranero.android.beesdsm.R

/** The hexa icon set's glyphs that the app draws. */
enum class Name {
    ADD_TAG,
    ALERT_OCTAGON_ICON,
    ARROW_LEFT,
    ARROW_RIGHT,
    BANK,
    BANK_TRANSFER,
    BAR_CHART_4,
    BUILDING,
    CALENDAR,
    CALENDAR_CLOCK,
    CAMERA,
    CASH,
    CHECK,
    CHECKMARK_2,
    CHECK_2,
    CHECK_DEFAULT,
    CHEVRON_DOWN,
    CHEVRON_LEFT,
    CHEVRON_RIGHT,
    CHEVRON_UP,
    CLOCK,
    CLUB_B,
    CREDIT_CARD,
    DOLLAR_SIGN,
    DOT,
    EDIT_2,
    EXPRESS_DELIVERY,
    FILTER_ICON,
    GIFT,
    HEADSET_SHAPED,
    HELP_CIRCLE,
    HOME,
    INFO,
    LIST,
    LOCATION_2,
    MAIL,
    MAP_PIN,
    MINUS,
    PHONE,
    PIX,
    PLUS,
    RECEIPT,
    RECEIVABLE,
    RECYCLE,
    ROTATE_CW,
    SEARCH_ICON,
    SORT,
    TAG,
    TAG_SPLASH,
    TRENDINIG_UP,
    TRUCK_ICON,
    USER,
    WALLET,
    X,
    ;

    /** The drawable of the glyph: the icon set's art is one generic drawable here. */
    @get:DrawableRes
    val resourceId: Int
        get() = R.drawable.ic_generic
}

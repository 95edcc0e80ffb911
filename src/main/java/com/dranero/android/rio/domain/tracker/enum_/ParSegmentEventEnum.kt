package com.dranero.android.rio.domain.tracker.enum_

/**
 * The PAR list's analytics names: its screens, buttons, toggle and quantity edit methods.
 */
enum class ParSegmentEventEnum(val value: String) {
    SEGMENT_PAR_LIST_SCREEN_NAME("PAR List"),
    SEGMENT_PAR_EDIT_LIST_SCREEN_NAME("PAR Edit List"),
    SEGMENT_PAR_LIST_ADD_SCREEN_NAME("Product Details"),
    SEGMENT_HOME_SCREEN_NAME("Homepage"),
    SEGMENT_PAR_LIST_ADD_BUTTON("Add Button"),
    SEGMENT_PAR_LIST_ADD_ALL_BUTTON("Add All Button"),
    SEGMENT_PAR_TOGGLE_NAME("PAR Toggle"),
    SEGMENT_MINUS_BUTTON_EDIT_METHOD("Minus Button"),
    SEGMENT_PLUS_BUTTON_EDIT_METHOD("Plus Button"),
    SEGMENT_FREE_FORM_EDIT_METHOD("Free Form"),
}

package com.dranero.android.beesdsm.components.hexadsm

/**
 * Test tags of the parts of a component, built from the component's own id so that UI tests can
 * find, for example, the title of the uploader "doc" as "doc_text_title".
 */
fun String.buildTextTitleId() = "${this}_text_title"
fun String.buildTextId() = "${this}_text"
fun String.buildTextIdWithPosition(position: Int) = "${this}_text_$position"
fun String.buildTextLinkId() = "${this}_text_link"
fun String.buildHintOrOptionalId() = "${this}_hint_or_optional"
fun String.buildOutlineTextFieldId() = "${this}_outline_text_field"
fun String.buildRequiredId() = "${this}_required"
fun String.buildCounterTextId() = "${this}_counter_text"
fun String.buildDropdownMenuId() = "${this}_dropdown_menu"
fun String.buildDropdownMenuItemId() = "${this}_dropdown_menu_item"
fun String.buildIconId() = "${this}_icon"
fun String.buildIconIdWithPosition(position: Int) = "${this}_icon_$position"
fun String.buildLineId(position: Int) = "${this}_line_$position"
fun String.buildButtonId() = "${this}_button"
fun String.buildAlertId() = "${this}_alert"
fun String.buildCardId() = "${this}_card"
fun String.buildMapId() = "${this}_map"

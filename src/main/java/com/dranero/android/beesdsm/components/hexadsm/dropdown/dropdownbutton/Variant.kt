package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton

/** TEXT shows the text alone, TEXT_ICON the left icon before it. */
enum class Variant { TEXT, TEXT_ICON }

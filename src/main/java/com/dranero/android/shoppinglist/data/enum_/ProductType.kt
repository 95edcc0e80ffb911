package com.dranero.android.shoppinglist.data.enum_

/** What a shopping-list element is: a catalogue item or a combo. */
enum class ProductType {
    ITEM,
    COMBO
}

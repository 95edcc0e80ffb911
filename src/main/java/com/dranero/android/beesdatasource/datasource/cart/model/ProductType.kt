package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of cart line: a plain product, a redeemable reward, a deal (DT) or a combo.
 */
@Parcelize
enum class ProductType : Parcelable {
    REGULAR,
    REDEEMABLE,
    DT,
    DT_3P,
    COMBO_DT,
    COMBO_DT_3P,
    COMBO_DISCOUNT,
    COMBO_FREE_GOOD
}

package com.dranero.android.checkout.utils

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

/** The promotion type a tracked product row carries for a line of this kind: the kind's name, as the cart sends it. */
fun ProductType.toPromotionType(): String = name

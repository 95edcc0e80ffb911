package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.enums.ProductCardVariation

/** Whether the product-card experiment put the account in the treatment group (the compact card); no variation is the control. */
fun ProductCardVariation?.isTreatmentGroup(): Boolean = this == ProductCardVariation.TREATMENT_GROUP

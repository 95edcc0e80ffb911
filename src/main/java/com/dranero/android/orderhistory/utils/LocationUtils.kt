package com.dranero.android.orderhistory.utils

import com.dranero.android.orderhistory.models.api.v3.Location

/**
 * The place's address in [pattern]: street, number, neighborhood, city and state, in that order
 * (a missing part is left empty).
 */
fun Location.toAddressString(pattern: String): String =
    String.format(pattern, streetAddress.orEmpty(), number.orEmpty(), neighborhood.orEmpty(), city.orEmpty(), state.orEmpty())

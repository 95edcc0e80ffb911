package com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property persistentCart the cart service's carts resource (full URL).
 */
class CartEndpoints(@SerializedName("persistentCart") var persistentCart: String) : Endpoints

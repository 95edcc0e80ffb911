package com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property persistentCart the cart service's carts resource (full URL).
 * @property postCart the cart service's pricing of a cart's lines, by version (full URLs).
 */
class CartEndpoints(
    @SerializedName("persistentCart") var persistentCart: String,
    @SerializedName("postCart") var postCart: PostCartEndpoints
) : Endpoints

class PostCartEndpoints(@SerializedName("v2") var v2: String)

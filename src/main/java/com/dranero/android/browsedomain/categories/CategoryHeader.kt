package com.dranero.android.browsedomain.categories

import com.google.gson.annotations.SerializedName

/**
 * Headers of a category request.
 */
data class CategoryHeader(@SerializedName("country") val country: String)

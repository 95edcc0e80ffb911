/*
 * Parcelable container details for an item, with every field optional so partly known containers
 * can still be parcelled.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Container(
    val returnable: Boolean? = null,
    val name: String? = null,
    val itemSize: Int? = null,
    val unitOfMeasurement: String? = null,
    val fullContainerDescription: String? = null
) : Parcelable

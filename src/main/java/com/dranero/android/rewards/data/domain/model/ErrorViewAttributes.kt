/*
 * Bundles resource ids for an error view's image and texts, plus an optional button callback that
 * defaults to null.
 */
package com.dranero.android.rewards.data.domain.model

data class ErrorViewAttributes(
    val imageResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
    val buttonResId: Int,
    val buttonAction: (() -> Unit)? = null
)

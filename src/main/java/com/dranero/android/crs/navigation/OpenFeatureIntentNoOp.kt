/*
 * Leaves the Intent unchanged, adding no customer support flow extra.
 */
package com.dranero.android.crs.navigation

import android.content.Intent

internal object OpenFeatureIntentNoOp : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}

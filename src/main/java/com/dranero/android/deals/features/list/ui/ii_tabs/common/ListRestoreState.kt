/*
 * Carries an optional saved Parcelable state used to restore a list.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.common

import android.os.Parcelable

sealed class ListRestoreState {
    data class RestoreListState(val state: Parcelable?) : ListRestoreState()
}

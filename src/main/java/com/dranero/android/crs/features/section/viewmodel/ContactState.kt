/*
 * Holds the contact screen's state, whose only variant says whether the phone and Wpp options
 * show.
 */
package com.dranero.android.crs.features.section.viewmodel

sealed class ContactState {
    data class NormalState(
        val showPhone: Boolean,
        val showWpp: Boolean
    ): ContactState()
}

package com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel

import unnamed.InteractiveComboDetailsProps

/**
 * UI states for the contact flow of the combo details screen.
 */
public sealed class ContactState {

    public object Idle : ContactState()

    public object ContactOptionsState : ContactState()

    /**
     * Holds the fully mapped screen props.
     */
    public data class Success(val props: InteractiveComboDetailsProps) : ContactState()
}

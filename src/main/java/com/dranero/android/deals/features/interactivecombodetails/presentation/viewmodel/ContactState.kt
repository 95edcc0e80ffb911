package com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel

import unnamed.InteractiveComboDetailsProps

/**
 * UI states of the interactive combo details screen: loading, failed, or its props.
 */
public sealed class ContactState {

    public object Loading : ContactState()

    public object Error : ContactState()

    /**
     * Holds the fully mapped screen props.
     */
    public data class Success(val props: InteractiveComboDetailsProps) : ContactState()
}

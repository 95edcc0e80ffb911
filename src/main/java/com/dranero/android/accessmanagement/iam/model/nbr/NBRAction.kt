package com.dranero.android.accessmanagement.iam.model.nbr

import androidx.navigation.NavController

/** What a register step's button asks for: its actions, and how to move on with a nav controller. */
data class NBRAction(
    val actions: List<String>?,
    val navigate: (NavController) -> Unit
)

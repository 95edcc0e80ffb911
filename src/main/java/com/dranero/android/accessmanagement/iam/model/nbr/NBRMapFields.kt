package com.dranero.android.accessmanagement.iam.model.nbr

/** One labelled element of a register step (a button, a note, a pointer): its name, text and the actions it runs. */
data class NBRMapFields(
    val name: String? = null,
    val text: String? = null,
    val actions: List<String>? = null
)

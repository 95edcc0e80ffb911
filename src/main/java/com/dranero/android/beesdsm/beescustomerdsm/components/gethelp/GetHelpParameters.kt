package com.dranero.android.beesdsm.beescustomerdsm.components.gethelp

/** The get-help section: its title, its lines in order and the id its test tags start with. */
data class GetHelpParameters(
    val title: String,
    val listItem: List<GetHelpItem>,
    val getHelpId: String? = null
)

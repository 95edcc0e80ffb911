package com.dranero.android.beerrecommender.data.model

/** The header of a recommendation: its title, description, "add all" text and header image. */
data class ASTitleInfoModel(
    val title: String = "",
    val description: String = "",
    val addAllMessage: String = "",
    val imageUrl: String = ""
)

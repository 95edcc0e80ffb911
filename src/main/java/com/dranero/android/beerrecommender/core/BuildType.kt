package com.dranero.android.beerrecommender.core

/** The app's build (environment) as the recommender names it. */
sealed class BuildType(val name: String)

object Debug : BuildType("Debug")

object Qa : BuildType("Qa")

object Sit : BuildType("Sit")

object Uat : BuildType("Uat")

object Release : BuildType("Release")

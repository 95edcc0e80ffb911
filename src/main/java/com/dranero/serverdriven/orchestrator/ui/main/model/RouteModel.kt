package com.dranero.serverdriven.orchestrator.ui.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A server-driven page to open: its route path and the parameters the page is asked with. */
@Parcelize
data class RouteModel(
    val path: String,
    val parameters: Map<String, String> = emptyMap()
) : Parcelable

package com.dranero.android.beesdsm.components.hexadsm.calendar

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/** A later page slides in from the end while the shown one leaves to the start. */
val futureDateAnimation: ContentTransform
    get() = (slideInHorizontally { width -> width } + fadeIn()) togetherWith
        (slideOutHorizontally { width -> -width } + fadeOut())

/** An earlier page slides in from the start while the shown one leaves to the end. */
val pastDateAnimation: ContentTransform
    get() = (slideInHorizontally { width -> -width } + fadeIn()) togetherWith
        (slideOutHorizontally { width -> width } + fadeOut())

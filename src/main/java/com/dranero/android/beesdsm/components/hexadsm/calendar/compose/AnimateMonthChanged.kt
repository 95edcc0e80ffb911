/*
 * Animates a calendar's visible month and its grid of days with Compose AnimatedContent, choosing
 * the slide direction by comparing the old and new values. A value later than the current one
 * plays futureDateAnimation, and any other value plays pastDateAnimation. Months are compared by
 * DateLabel.date, and day lists by their first day's id through getId.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.components.hexadsm.calendar.DateLabel
import com.dranero.android.beesdsm.components.hexadsm.calendar.Day
import com.dranero.android.beesdsm.components.hexadsm.calendar.futureDateAnimation
import com.dranero.android.beesdsm.components.hexadsm.calendar.pastDateAnimation

@Composable
@ExperimentalAnimationApi
fun AnimateMonthChanged(
    targetState: DateLabel,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.(String) -> Unit
) {
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            val direction = if(targetState.date.after(initialState.date)) {
                futureDateAnimation
            } else {
                pastDateAnimation
            }
            direction using SizeTransform(clip = false)
        }
    ) { item ->
        content(item.label)
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimateDaysChanged(
    targetState: List<Day>,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.(List<Day>) -> Unit
) {
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            val targetId = targetState.getId()
            val currentId = initialState.getId()
            val direction = if (targetId > currentId) {
                futureDateAnimation
            } else {
                pastDateAnimation
            }
            direction using SizeTransform(clip = false)
        }
    ) { item ->
        content(item)
    }
}

// Id of the first day in the list, or 0 when the list is empty.
private fun List<Day>.getId(): Long = this.firstOrNull()?.id ?: 0

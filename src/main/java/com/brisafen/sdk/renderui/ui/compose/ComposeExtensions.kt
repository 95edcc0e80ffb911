/*
 * Wraps content in a test-tagged lazy column or lazy row so it can scroll.
 */
package com.brisafen.sdk.renderui.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Vertical arrangement of its children
 */
@Composable
fun VStack(child: (@Composable () -> Unit)) {
    LazyColumn(modifier = Modifier.testTag(VERTICAL_STACK_TAG)) {
        // All of child is placed in a single lazy item, so it is composed as one unit rather than
        // lazily per child.
        item {
            child()
        }
    }
}

/**
 * Horizontal arrangement of its children
 */
@Composable
fun HStack(child: (@Composable () -> Unit)) {
    LazyRow(modifier = Modifier.testTag(HORIZONTAL_STACK_TAG)) {
        item {
            child()
        }
    }
}

/**
 * These tags are set through testTag so UI tests can find the stacks.
 */
const val VERTICAL_STACK_TAG = "VERTICAL_STACK"
const val HORIZONTAL_STACK_TAG = "HORIZONTAL_STACK"

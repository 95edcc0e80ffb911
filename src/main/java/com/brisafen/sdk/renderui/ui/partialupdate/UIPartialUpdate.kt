/*
 * Gives components a default way to get the observable list of children stored for them in
 * PartialUpdateEventManager. The single-component overload wraps a non-null component in a
 * one-item list and delegates to the list overload. The list overload returns the list already
 * registered under uiComponent, or creates one seeded with the given components and registers it.
 * A null input returns a new empty list that is never registered.
 */
package com.brisafen.sdk.renderui.ui.partialupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.brisafen.sdk.renderui.data.partialupdate.PartialUpdateEventManager
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate


interface UIPartialUpdate {
    @Composable
    fun registerComponentsInStateList(
        uiComponent: UIComponent<UIDelegate>,
        component: UIComponent<UIDelegate>?
    ): SnapshotStateList<UIComponent<UIDelegate>> {
        return component?.let {
            registerComponentsInStateList(uiComponent, listOf(component))
        } ?: SnapshotStateList<UIComponent<UIDelegate>>()
    }

    @Composable
    fun registerComponentsInStateList(
        uiComponent: UIComponent<UIDelegate>,
        components: List<UIComponent<UIDelegate>>?
    ): SnapshotStateList<UIComponent<UIDelegate>> {
        return components?.let {
            var componentsState =
                    PartialUpdateEventManager.states[uiComponent]
            // Once a key has a list, later calls return that list unchanged and ignore the
            // components passed in.
            if (componentsState == null) {
                componentsState = mutableStateListOf()
                componentsState.addAll(components)

                PartialUpdateEventManager.registerComponent(uiComponent, componentsState)
            }
            componentsState
        } ?: SnapshotStateList<UIComponent<UIDelegate>>()
    }
}

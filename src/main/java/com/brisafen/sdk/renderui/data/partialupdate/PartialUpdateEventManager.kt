package com.brisafen.sdk.renderui.data.partialupdate

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.brisafen.sdk.renderui.data.usecase.PartialUpdateUseCase
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.PartialUpdate
import com.brisafen.sdk.renderui.ui.models.getTargetNodeId
import org.koin.java.KoinJavaComponent

/**
 * Holds, for each container component on screen, the observable list of its children. A partial
 * update replaces the child whose nodeId is the update's target with the update's widget, so the
 * container recomposes with it.
 */
object PartialUpdateEventManager : PartialUpdateEvent {

    val states: MutableMap<UIComponent<UIDelegate>, SnapshotStateList<UIComponent<UIDelegate>>> = linkedMapOf()

    @Synchronized
    fun registerComponent(
        uiComponent: UIComponent<UIDelegate>,
        children: SnapshotStateList<UIComponent<UIDelegate>>
    ) {
        states[uiComponent] = children
    }

    @Synchronized
    fun clear() {
        states.clear()
    }

    @Synchronized
    override fun postUpdate(update: PartialUpdate?) {
        val target = update?.getTargetNodeId() ?: return
        states.values.forEach { children ->
            val index = children.indexOfFirst { it.nodeId == target }
            if (index >= 0) children[index] = update.widget
        }
    }

    override fun postUpdate(list: List<PartialUpdate>?) {
        list?.forEach { postUpdate(it) }
    }

    override fun postUpdate(json: String) {
        val useCase: PartialUpdateUseCase = KoinJavaComponent.get(PartialUpdateUseCase::class.java)
        postUpdate(useCase.getPartialUpdates(json))
    }
}

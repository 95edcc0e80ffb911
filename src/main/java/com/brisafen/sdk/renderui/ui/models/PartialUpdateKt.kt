@file:JvmName("PartialUpdateKt")

package com.brisafen.sdk.renderui.ui.models

/** Falls back to [PartialUpdate.nodeId] when no target node id is set. */
fun PartialUpdate.getTargetNodeId(): String? = this.targetNodeId ?: this.nodeId

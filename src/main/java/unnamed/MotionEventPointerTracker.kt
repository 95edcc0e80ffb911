/*
 * Converts Android MotionEvents into PointerInputEvents and gives each platform pointer id a
 * synthetic id drawn from an ever-growing counter. toPointerEvent drives each event: a cancel
 * clears all tracking. Otherwise it resets the maps when a single pointer's tool or source
 * changes, registers newly pressed or hovering pointers, and builds one PointerInputEventData per
 * pointer. Only after that does it drop pointers that lifted or vanished, so an up event still
 * reports the lifted pointer under its id. stylusPointerIds marks pointers that issue enter/exit
 * events, such as mice and hovering pointers, and these keep their mapping across an up.
 */
package unnamed

import android.os.Build
import android.util.SparseBooleanArray
import android.util.SparseLongArray
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset

/**
 * 跟踪与MotionEvent相关的指针赋值信息。
 */
internal class MotionEventPointerTracker {
    /**
     * Only ever incremented, so a synthetic id is not handed out again after its pointer is
     * removed or the maps are cleared.
     */
    private var nextId = 0L

    /**
     * Keyed by MotionEvent pointer id. An entry lives from first sight until up, cancel, a tool or
     * source change, or the pointer's absence from an event.
     */
    val pointerIdToId = SparseLongArray()
    /**
     * Pointer ids marked as issuing enter/exit events: mouse pointers seen at a down, and any
     * pointer acting in a hover event.
     */
    val stylusPointerIds = SparseBooleanArray()
    /**
     * Reused buffer, cleared and refilled on every toPointerEvent call before it is passed into
     * the returned event.
     */
    private val pointers = mutableListOf<PointerInputEventData>()
    /**
     * Last tool type and source seen on a single-pointer event. Both start at -1 and are compared
     * in resetIfSourceChanged.
     */
    private var lastToolType = -1
    private var lastSource = -1

    /**
     * Gives synthetic ids to pointers the event newly presses or hovers. Known pointers keep their
     * ids across moves.
     */
    private fun trackPointerDown(event: MotionEvent) {
        // 为 ACTION_HOVER_ENTER 添加了一个特例。
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val index = event.actionIndex
                val motionEventPointerId = event.getPointerId(index)
                // Only the pointer at actionIndex is new on a down, and an existing mapping is
                // kept; for example, a hovering mouse that then presses keeps its hover id.
                if (pointerIdToId.indexOfKey(motionEventPointerId) < 0) {
                    pointerIdToId.put(motionEventPointerId, nextId++)

                    // 鼠标指针会发出进入/退出事件。
                    if (event.getToolType(index) == MotionEvent.TOOL_TYPE_MOUSE) {
                        stylusPointerIds.put(motionEventPointerId, true)
                    }
                }
            }
            MotionEvent.ACTION_HOVER_ENTER -> {
                // 悬停只能有一个指针，所以我们只使用指针索引0。
                val motionEventPointerId = event.getPointerId(0)
                if (pointerIdToId.indexOfKey(motionEventPointerId) < 0) {
                    pointerIdToId.put(motionEventPointerId, nextId++)
                }
            }
        }
    }

    // 当源或工具类型改变时，我们知道一种新的设备被交互了，所以我们重置pointerIdToId。
    private fun resetIfSourceChanged(event: MotionEvent) {
        // Multi-pointer events never trigger a reset, so adding a second finger mid-gesture cannot
        // wipe the first finger's id.
        if (event.pointerCount != 1) {
            return
        }

        val toolType = event.getToolType(0)
        val source = event.source

        // Any change in tool or source clears both maps. For example, switching from a finger to a
        // mouse gives the mouse pointer a fresh synthetic id on its next event.
        if (toolType != lastToolType || source != lastSource) {
            lastToolType = toolType
            lastSource = source
            stylusPointerIds.clear()
            pointerIdToId.clear()
        }
    }

    /**
     * Builds the data for the pointer at index: synthetic id, local and screen positions,
     * pressure, pointer type, valid historical samples and, for scroll events, a scroll delta.
     */
    private fun createPointerInputChange(
        positionCalculator: PositionCalculator,
        motionEvent: MotionEvent,
        index: Int,
        isPressed: Boolean
    ): PointerInputEventData {
        // getTrackedId assigns a new id if the pointer was never registered, for example a move
        // that arrives without a prior down.
        val id = getTrackedId(motionEvent.getPointerId(index))

        val pressure = motionEvent.getPressure(index)
        var position = Offset(motionEvent.getX(index), motionEvent.getY(index))
        val positionOnScreen: Offset
        // For the primary pointer, rawX/rawY give the screen position, and the local position is
        // recomputed from it in place of getX/getY.
        if (index == 0) {
            positionOnScreen = Offset(motionEvent.rawX, motionEvent.rawY)
            position = with(positionCalculator) { screenToLocal(positionOnScreen) }
        } else {
            // API 29及以上可获取该指针的原始坐标，否则由本地坐标换算屏幕坐标。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                positionOnScreen = RawPointerOffsets.getRawOffset(motionEvent, index)
                position = with(positionCalculator) {
                    screenToLocal(positionOnScreen)
                }
            } else {
                positionOnScreen = with(positionCalculator) {
                    localToScreen(position)
                }
            }
        }
        // Tool types outside these four map to Unknown.
        val supportedPointerTypes = when (motionEvent.getToolType(index)) {
            MotionEvent.TOOL_TYPE_FINGER -> PointerType.Touch
            MotionEvent.TOOL_TYPE_STYLUS -> PointerType.Stylus
            MotionEvent.TOOL_TYPE_MOUSE -> PointerType.Mouse
            MotionEvent.TOOL_TYPE_ERASER -> PointerType.Eraser
            else -> PointerType.Unknown
        }
        val historicalChanges = mutableListOf<HistoricalChange>()
        // Historical positions come straight from getHistoricalX/Y without the screenToLocal
        // mapping used for the current position. Because non-finite samples are skipped, the list
        // can be shorter than historySize.
        repeat(motionEvent.historySize) { historyIndex ->
            val historicalX = motionEvent.getHistoricalX(index, historyIndex)
            val historicalY = motionEvent.getHistoricalY(index, historyIndex)

            // 排除历史记录中的无效数据条目。
            if ((historicalX.isFinite()) && (historicalY.isFinite()))
            {
                historicalChanges.add(
                    HistoricalChange(
                        uptimeMillis = motionEvent.getHistoricalEventTime(historyIndex),
                        position = Offset(historicalX, historicalY)
                    )
                )
            }
        }

        // Only ACTION_SCROLL gets a delta. For example, AXIS_VSCROLL 1.0 gives vertical -1.0;
        // other events get Offset.Unspecified.
        val scrollDelta = if (motionEvent.actionMasked == MotionEvent.ACTION_SCROLL) {
            val horizontal = motionEvent.getAxisValue(MotionEvent.AXIS_HSCROLL)
            // 垂直滚动值取反。
            // + 0f是为了确保在有负零的情况下，像-0f*（-1）=0f一样强制积极的零。
            val vertical = -motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL) + 0f
            Offset(horizontal, vertical)
        } else {
            Offset.Unspecified
        }

        // issuesEnterExit reads the flag for the platform id, so it reflects marks made earlier in
        // the same toPointerEvent call.
        return PointerInputEventData(
            id = id,
            uptime = motionEvent.eventTime,
            positionOnScreen = positionOnScreen,
            position = position,
            down = isPressed,
            pressure = pressure,
            type = supportedPointerTypes,
            issuesEnterExit = stylusPointerIds.get(motionEvent.getPointerId(index), false),
            historical = historicalChanges,
            scrollDelta = scrollDelta
        )
    }

    /**
     * Drops a pointer explicitly. Its synthetic id is not reused, because nextId is left
     * unchanged.
     */
    fun removePointer(motionEventPointerId: Int) {
        stylusPointerIds.delete(motionEventPointerId)
        pointerIdToId.delete(motionEventPointerId)
    }

    /**
     * Lookup-or-assign: returns the existing synthetic id or registers the next one. Unlike
     * trackPointerDown, it never marks the pointer in stylusPointerIds.
     */
    private fun getTrackedId(motionEventPointerId: Int): PointerId {
        val indexOfKey = pointerIdToId.indexOfKey(motionEventPointerId)

        val id =
            if (indexOfKey >= 0) {
                // 我们已经为这个ID分配了一个合成ID。
                pointerIdToId.valueAt(indexOfKey)
            } else {
                val value = nextId++
                pointerIdToId.put(motionEventPointerId, value)
                value
            }

        return PointerId(id)
    }

    /**
     * Linear scan of the event's pointer ids that returns on the first match.
     */
    private fun MotionEvent.hasPointer(motionEventPointerId: Int): Boolean {
        repeat(pointerCount) {
            if (getPointerId(it) == motionEventPointerId) {
                return true
            }
        }

        return false
    }

    private fun removeStalePointers(motionEvent: MotionEvent) {
        when (motionEvent.actionMasked) {
            // A lifted pointer stays mapped if it issues enter/exit events; for example, a mouse
            // keeps its id after a button release for later hover events.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                motionEvent.getPointerId(motionEvent.actionIndex).also { id ->
                    // 抬起的指针若不发出进入/退出事件则移除。
                    if (!stylusPointerIds.get(id, false)) {
                        pointerIdToId.delete(id)
                        stylusPointerIds.delete(id)
                    }
                }
            }
        }

        // 移除MotionEvent中已不存在的指针。
        if (pointerIdToId.size() > motionEvent.pointerCount) {
            // Iterates from the end because removeAt shifts later entries. Every pointer in the
            // event was mapped while its data was built, so a map no larger than pointerCount
            // holds no stale ids and the scan is skipped.
            for (i in pointerIdToId.size() - 1 downTo 0) {
                val id = pointerIdToId.keyAt(i)
                if (!motionEvent.hasPointer(id)) {
                    pointerIdToId.removeAt(i)
                    stylusPointerIds.delete(id)
                }
            }
        }
    }

    /**
     * Returns null only for ACTION_CANCEL, after forgetting all pointers. Otherwise it returns an
     * event listing every pointer in the MotionEvent.
     */
    fun toPointerEvent(
        motionEvent: MotionEvent,
        positionCalculator: PositionCalculator
    ): PointerInputEvent? {
        // 取消时清除所有指针。
        if (motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            this.pointerIdToId.clear()
            this.stylusPointerIds.clear()
            return null
        }

        // The reset runs before tracking, so a new device's down gets its id in the freshly
        // cleared maps.
        resetIfSourceChanged(motionEvent)
        trackPointerDown(motionEvent)

        val isHoverEvent = motionEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT ||
                motionEvent.actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
                motionEvent.actionMasked == MotionEvent.ACTION_HOVER_ENTER
        val isScrollEvent = motionEvent.actionMasked == MotionEvent.ACTION_SCROLL


        // Marking the acting hover pointer lets it keep its mapping through a later up in
        // removeStalePointers.
        if (isHoverEvent) {
            // 悬停的指针会发出进入/退出事件。
            motionEvent.getPointerId(motionEvent.actionIndex).also { id ->
                stylusPointerIds.put(id, true)
            }
        }

        // Index of the pointer reported as not pressed: 0 for ACTION_UP, the lifting index for
        // ACTION_POINTER_UP, and otherwise -1, which matches no index. For example,
        // ACTION_POINTER_UP with actionIndex 1 over two fingers gives down true for index 0 and
        // false for index 1.
        val noDownPointer = if (isHoverEvent) {
            // 在悬停事件中，我们不想考虑任何指针已经向下的。
            -1
        } else {
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_UP -> 0
                MotionEvent.ACTION_POINTER_UP -> motionEvent.actionIndex
                else -> -1
            }
        }


        pointers.clear()
        // Hover events are never pressed, and scroll events count as pressed only while some
        // button is held.
        repeat(motionEvent.pointerCount) {
            pointers.add(
                createPointerInputChange(
                    positionCalculator = positionCalculator,
                    motionEvent = motionEvent,
                    index = it,
                    isPressed = !isHoverEvent && it != noDownPointer && (!isScrollEvent || motionEvent.buttonState != 0)
                )
            )
        }

        // Runs after building, so the lifted pointer still appears in this event under its id
        // before its mapping is removed.
        removeStalePointers(motionEvent)

        return PointerInputEvent(
            uptime = motionEvent.eventTime,
            pointers = pointers,
            motionEvent = motionEvent,
        )
    }
}

/*
 * Turns touch events on a RecyclerView into item click and long-press callbacks.
 * onInterceptTouchEvent feeds events to a GestureDetector, which recognises single taps and long
 * presses. The child view under the touch point is then passed to the listener along with its
 * adapter position. Interception always returns false, so scrolling and the children's own touch
 * handling go on as usual.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import org.koin.java.KoinJavaComponent
import unnamed.SdkLogs

class RecyclerItemClickListener(context: Context, recyclerView: RecyclerView, listener: OnItemClickListener) :
    RecyclerView.OnItemTouchListener {

    private val tag = "RecyclerItemClickListener"
    private val sdkLogs: SdkLogs by KoinJavaComponent.inject(SdkLogs::class.java)

    var mListener: OnItemClickListener? = null
    private var mGestureDetector: GestureDetector? = null

    init {
        mListener = listener
        mGestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report the tap on finger-up, which triggers
                // onItemClick in onInterceptTouchEvent.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val childView = recyclerView.findChildViewUnder(e.x, e.y)
                    if (childView != null && mListener != null) {
                        // The adapter position is RecyclerView.NO_POSITION (-1) when the child has
                        // no current adapter position.
                        mListener?.onItemLongClick(
                            childView,
                            recyclerView.getChildAdapterPosition(childView)
                        )
                    }
                }
            })
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val childView = rv.findChildViewUnder(e.x, e.y)
        // The detector only receives events that land over a child view, because of the
        // short-circuit check.
        if (childView != null && mGestureDetector?.onTouchEvent(e) == true) {
            mListener?.onItemClick(childView, rv.getChildAdapterPosition(childView))
        }
        // Returning false passes every event through to the RecyclerView and its children.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        sdkLogs.logInfo(tag, "onTouchEvent")
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        sdkLogs.logInfo(tag, "onRequestDisallowInterceptTouchEvent: $disallowIntercept")
    }
}

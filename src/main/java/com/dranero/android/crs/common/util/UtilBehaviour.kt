/*
 * Helpers for views inside scrolling layouts, the soft keyboard and click handling.
 * scrollToShowView calls scrollAncestor to find the nearest ScrollView or NestedScrollView. After
 * 500 ms it asks isViewVisibleInFrame whether the view's parent lies fully inside that container's
 * visible area, and scrolls down if not. installScrollHandler and setSafeOnClickListener only
 * install listeners on the view.
 */
package com.dranero.android.crs.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import unnamed.Either
import unnamed.SafeClickListener

// After a short delay, scrolls the enclosing scroll container by half the parent's height if the parent isn't fully visible.
fun View.scrollToShowView() {
    // The measured and scrolled-to target is the parent container, not this view; the cast throws
    // if the parent isn't a ViewGroup.
    val container = parent as ViewGroup
    val nestedScrollView = container.scrollAncestor()
    if (nestedScrollView != null) {
        when (nestedScrollView) {
            is Either.Left -> nestedScrollView.left?.postDelayed({
                if (!nestedScrollView.left.isViewVisibleInFrame(container)) {
                    // Always scrolls downward by half the container's height, for example 200 px
                    // for a 400 px container.
                    val changeY = container.height / 2
                    nestedScrollView.left.smoothScrollBy(0, changeY)
                }
            }, 500)
            is Either.Right -> nestedScrollView.right?.postDelayed({
                if (!nestedScrollView.right.isViewVisibleInFrame(container)) {
                    val changeY = container.height / 2
                    nestedScrollView.right.smoothScrollBy(0, changeY)
                }
            }, 500)
        }
    }
}

/**
 * Walks up the parents and returns the first ScrollView as Left or NestedScrollView as Right, or
 * null when neither encloses the view.
 */
fun View.scrollAncestor(): Either<ScrollView, NestedScrollView>? {
    var parent: ViewParent? = this.parent

    while (parent != null) {
        if (parent is ScrollView) {
            return Either.Left(parent)
        } else if (parent is NestedScrollView) {
            return Either.Right(parent)
        }
        parent = parent.parent
    }
    return null
}

fun View.hideKeyboard(){
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Both scroll classes extend FrameLayout, so either side of the Either can be passed here.
 */
fun FrameLayout.isViewVisibleInFrame(view: View): Boolean {
    val scrollViewBounds = Rect()
    // The drawing rect is the visible region in the scroll container's content coordinates, so it
    // moves with the scroll position.
    this.getDrawingRect(scrollViewBounds)

    // Sum the view's offsets up to the enclosing scroll container
    var top = 0f
    // Summing y offsets gives the view's top in the same content coordinates; for example, y 30
    // inside a layout at y 100 gives 130.
    var temp = view
    while (temp.parent != null) {
        if (temp is ScrollView || temp is NestedScrollView) {
            break
        }
        top += temp.y
        temp = temp.parent as View
    }

    val bottom = top + view.height

    // A partly visible view counts as not visible.
    return (scrollViewBounds.top <= top && scrollViewBounds.bottom >= bottom)
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.installScrollHandler() {
    // While focused, keeps ancestors from intercepting touches so the field can scroll its own
    // text. Returning false leaves the EditText to handle every event itself.
    this.setOnTouchListener { view, event ->
        if (hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_SCROLL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return@setOnTouchListener false
            }
        }
        false
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeOnClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeOnClickListener)
}

/*
 * Holds the settings for an interior top navigation and turns its nullable constructor arguments
 * into non-null values in the class body. Passing null gives the same default as leaving an
 * argument out, so callers read the public ...Value properties. Composable slots, icons and the
 * click listener are passed through unchanged and may stay null.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior

import android.view.View

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon

data class Parameters(
    private val type: Type? = Type.SIMPLE,
    private val background: Background? = Background.MONO,
    private val backIcon: Boolean? = true,
    private val selector: Boolean? = false,
    private val hasShadow: Boolean? = true,
    private val headlessContentArea: HeadlessContentArea? = HeadlessContentArea.SELECTOR,
    private val persistent: Persistent? = Persistent.ON,
    private val headerText: String? = "",
    private val selectorIconText: String? = "",
    private val overlayTopSliver: Int? = 130,
    private val fitsSystemWindows: Boolean? = false,
    private val mainViewBackgroundColor: Int? = null,
    val mainView: @Composable (() -> Unit)? = null,
    val internalView: @Composable (() -> Unit)? = null,
    val internalImageView: @Composable (() -> Unit)? = null,
    val headerCustomView: @Composable (() -> Unit)? = null,
    val selectorIcon: Icon? = null,
    val backIconComponent: Icon? = null,
    val selectorContainerClickListener: View.OnClickListener? = null,
    val searchComponent: @Composable (() -> Unit)? = null,
    private val menuComponentView: @Composable (() -> Unit)? = null
) {
    /**
     * Each ...Value repeats its parameter's default after the elvis, so changing a default means
     * editing both places.
     */
    val typeValue: Type = type ?: Type.SIMPLE
    val backgroundValue: Background = background ?: Background.MONO
    val backIconValue: Boolean = backIcon ?: true
    val selectorValue: Boolean = selector ?: false
    val hasShadowValue: Boolean = hasShadow ?: true
    val headlessContentAreaValue: HeadlessContentArea = headlessContentArea ?: HeadlessContentArea.SELECTOR
    val persistentValue: Persistent = persistent ?: Persistent.ON
    val headerTextValue: String = headerText ?: ""
    val overlayTopSliverValue: Int = overlayTopSliver ?: 130
    val selectorIconTextValue: String = selectorIconText ?: ""
    val fitsSystemWindowsValue: Boolean = fitsSystemWindows ?: false
    /**
     * The only mutable property; since it is declared in the body, reassigning it leaves equals
     * and hashCode unaffected, and copy resets it to the constructor's menuComponentView.
     */
    var menuComponentViewValue: @Composable (() -> Unit)? = menuComponentView
    /**
     * Has no fallback, so this can still be null.
     */
    val mainViewBackgroundColorValue: Int? = mainViewBackgroundColor
}

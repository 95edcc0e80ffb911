/*
 * Builds a vertical column of four child views in code, with no layout inflation. It hands their
 * show and hide operations to ItemInfoUseCase through an ItemInfoRender. Each setProps call runs a
 * new use case over the given item, which may be null, and the use case then calls the render
 * callbacks. The component keeps no item or use case between calls.
 */
package com.dranero.android.beerrecommender.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.usecases.product.ItemInfoUseCase
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

/** The item whose name, container, package and returnable mark the info view shows. */
data class ItemInfoProps(val recommendationItem: ASItemModel?)

/**
 * A classic card's product info: the name, the container and package descriptions and the
 * returnable icon, each shown or hidden as ItemInfoUseCase decides.
 */
class ItemInfoComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are declared above init, so they exist by the time init adds them.
     */
    private val productName = TextView(context)
    private val container = TextView(context)
    private val packageName = TextView(context)
    private val returnableIcon = ImageView(context).apply { setImageResource(R.drawable.ic_returnable) }

    /**
     * Each part has a pair of callbacks: one sets the text and shows the view, the other hides it.
     * The icon's pair only toggles visibility, because its image is fixed when the view is
     * created.
     */
    private val render = ItemInfoRender(
        renderProductNameTextView = { productName.text = it; productName.show() },
        renderProductNameHiddenView = { productName.hide() },
        renderContainerTextView = { container.text = it; container.show() },
        renderContainerHiddenView = { container.hide() },
        renderPackageTextView = { packageName.text = it; packageName.show() },
        renderPackageHiddenView = { packageName.hide() },
        renderReturnableIconVisibleView = { returnableIcon.show() },
        renderReturnableIconHiddenView = { returnableIcon.hide() }
    )

    /**
     * The order of addView calls sets the on-screen order from top to bottom: name, container,
     * package, icon.
     */
    init {
        orientation = VERTICAL
        addView(productName)
        addView(container)
        addView(packageName)
        addView(returnableIcon)
    }

    fun setProps(props: ItemInfoProps) {
        // A fresh use case is built and run for each call, and no reference to it is kept
        // afterwards.
        ItemInfoUseCase(props.recommendationItem, render).invoke()
    }
}

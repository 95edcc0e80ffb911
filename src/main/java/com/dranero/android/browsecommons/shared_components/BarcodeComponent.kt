/*
 * Image view that shows a barcode bitmap generated from the code in its props, sized by the view's
 * layout params.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.BarcodeGenerator
import unnamed.BarcodeProps

class BarcodeComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var props: BarcodeProps? = null

    fun renderBarcode(props: BarcodeProps?) {
        this.props = props
        // The bitmap size is taken from the layout params, so it reflects the declared dimensions
        // rather than the measured view size.
        val height = layoutParams.height
        val width = layoutParams.width

        // When props or its code is null, props is still replaced but the previously drawn bitmap
        // stays in place.
        this.props?.code?.let { barcodeData ->
            setImageBitmap(BarcodeGenerator.generate(barcodeData, width, height))
        }
    }
}

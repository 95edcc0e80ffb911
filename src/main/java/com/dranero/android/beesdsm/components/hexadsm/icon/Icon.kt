package com.dranero.android.beesdsm.components.hexadsm.icon

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.dranero.android.beesdsm.R

/** The View form of a design-system icon, sized from [Parameters.size] and tinted by [setIconColor]. */
@SuppressLint("ViewConstructor")
class Icon(context: Context, val parameters: Parameters) : AppCompatImageView(context) {

    init {
        id = R.id.hexa_dsm_icon
        val side = resources.getDimensionPixelSize(parameters.size.dimen)
        layoutParams = ViewGroup.LayoutParams(side, side)
        setImageResource(R.drawable.ic_generic)
        contentDescription = parameters.name.name
        parameters.color?.let { setIconColor(ContextCompat.getColor(context, it)) }
    }

    fun setIconColor(colorStateList: ColorStateList?) {
        ImageViewCompat.setImageTintList(this, colorStateList)
    }

    fun setIconColor(@ColorInt color: Int) {
        setIconColor(ColorStateList.valueOf(color))
    }
}

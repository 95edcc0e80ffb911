/*
 * Shows a date chip whose label and colors come from the props passed to render. The layout is
 * inflated first, and then the label, the container and the leading icon are looked up. Each
 * render stores the props, writes a status text built from the formatted expiration date, and then
 * tints the container and icon. The ORANGE color gets the orange resources, and every other color
 * gets the default ones. Both branches set the tint and the filter, so re-rendering a chip that
 * was orange with another color clears the orange look.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum as AdvancedDateChipColor
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.buildBadgeStatusParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.formatDate
import com.dranero.android.shopexcommons.R

class AdvancedDateChipComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), ComponentView<AdvancedDateChipProps, Void?, Void?> {

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.advanced_date_chip, this)
    }

    private val dateInfoLabel: LabelComponent = findViewById(R.id.dateInfo)
    private val adContainer: LinearLayoutCompat = findViewById(R.id.adContainer)
    private val startImage: AppCompatImageView = findViewById(R.id.startImage)

    /**
     * Holds the props from the last render, and stays null until render is first called.
     */
    var props: AdvancedDateChipProps? = null

    override fun render(props: AdvancedDateChipProps) {
        this.props = props
        // Only the text of the built parameters is used here; the chip's colors are chosen
        // separately below.
        dateInfoLabel.text = buildBadgeStatusParameters(props, formatDate(props.expirationDate), context).text

        if(props.color == AdvancedDateChipColor.ORANGE){
            adContainer.backgroundTintList = ContextCompat.getColorStateList(context, R.color.chipOrangeBackground)
            startImage.setColorFilter(ContextCompat.getColor(context, R.color.chipOrangeIcon))
        }else{
            adContainer.backgroundTintList = ContextCompat.getColorStateList(context, R.color.chipDefaultBackground)
            startImage.setColorFilter(ContextCompat.getColor(context, R.color.chipDefaultIcon))
        }
    }
}

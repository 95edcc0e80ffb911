/*
 * Header that shows an optional title and subtitle label and hides itself when both are absent.
 * The labels come from a view binding inflated into this layout, and render passes each non-null
 * info to its label.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ComponentView
import com.dranero.android.browsecommons.databinding.SectionHeaderBinding
import unnamed.SectionHeaderProps
import unnamed.SectionHeaderStyle

class SectionHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ComponentView<SectionHeaderProps, Any, SectionHeaderStyle> {

    /**
     * attachToParent is true, so the inflated views become children of this LinearLayout.
     */
    private val binding: SectionHeaderBinding = SectionHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val textViewTitle: LabelComponent = binding.textViewTitle
    val textViewSubtitle: LabelComponent = binding.textViewSubtitle

    override fun render(props: SectionHeaderProps) {
        // A null info hides that label, so text from an earlier render does not stay.
        props.titleInfo?.let {
            textViewTitle.render(it)
        } ?: run { textViewTitle.visibility = View.GONE }
        props.subtitleInfo?.let {
            textViewSubtitle.render(it)
        } ?: run { textViewSubtitle.visibility = View.GONE }

        // The header itself is gone only when both infos are null; one label is enough to keep it
        // shown.
        visibility = if (props.titleInfo == null && props.subtitleInfo == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}

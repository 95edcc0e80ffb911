/*
 * Lays out a pack caption and the product's container quantity text on one line, and stacks the
 * quantity under the caption when the two together are wider than the space offered. Both texts
 * are children of a custom Layout whose measure policy reads them by position, so the content
 * order decides which one is the caption. Two previews show the single-line case and a narrowed
 * width that can force the stacked case.
 */
package com.dranero.android.browsecommons.compose.variantlabelcomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanMedium as WorkSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily as WorkSansFontFamily
import com.dranero.android.browsecommons.compose.extensions.idForTests as applyCommonModifier

import com.dranero.android.browsecommons.R.dimen as BackgroundColors
import com.dranero.android.browsecommons.R.color as ColorRes
import com.dranero.android.browsecommons.R.string as TextKeys
import unnamed.UnitOfMeasureProps

@Composable
public fun VariantLabelComponent(
    modifier: Modifier = Modifier,
    props: UnitOfMeasureProps,
) {
    // Exactly two children must be emitted, caption first and quantity second, because the measure
    // policy reads measurables 0 and 1 directly.
    Layout(
        modifier = modifier.applyCommonModifier(),
        content = {
            Text(
                text = stringResource(TextKeys.WHICH_PACK),
                modifier = Modifier.padding(end = dimensionResource(BackgroundColors.labelEndPadding))
                    .testTag("variant_package"),
                color = colorResource(ColorRes.packageTextColor),
                fontSize = textSizeResource(BackgroundColors.labelTextSize),
                fontStyle = FontStyle.Normal,
                fontWeight = WorkSanMedium.weight,
                fontFamily = WorkSansFontFamily,
                lineHeight = textSizeResource(BackgroundColors.packageLineHeight),
            )
            Text(
                text = props.containerQuantity.toText(),
                modifier = Modifier.testTag("variant_unit"),
                color = colorResource(ColorRes.unitTextColor),
                fontSize = textSizeResource(BackgroundColors.labelTextSize),
                fontStyle = FontStyle.Normal,
                fontWeight = WorkSanMedium.weight,
                fontFamily = WorkSansFontFamily,
                lineHeight = textSizeResource(BackgroundColors.unitLineHeight),
            )
        },
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Each text is measured against the full incoming constraints, not against the
                // width left over by the other, so either one alone may use up to maxWidth.
                val label = measurables[0].measure(constraints)
                val variant = measurables[1].measure(constraints)

                // This is the combined single-line width: for example, a 60px caption and a 50px
                // quantity give 110px.
                val labelWidth = label.width + variant.width
                // The row height is the taller of the two texts, so neither is clipped when they
                // sit side by side.
                val height = maxOf(label.height, variant.height)

                // Wrap the unit below the package label when both don't fit on one line
                if (labelWidth > constraints.maxWidth) {
                    // The stacked box is twice the taller height. With heights of 20px and 18px it
                    // is 40px tall, and the quantity starts at the caption's own height of 20px.
                    // With a maxWidth of 100px, the 110px example lands here and takes the full
                    // 100px width.
                    val totalHeight = height * 2
                    return layout(constraints.maxWidth, totalHeight) {
                        label.place(0, 0)
                        variant.place(0, label.height)
                    }
                } else {
                    // On one line the box is exactly as wide as both texts, and the quantity sits
                    // right after the caption at x = label.width.
                    return layout(labelWidth, height) {
                        label.place(0, 0)
                        variant.place(label.width, 0)
                    }
                }
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun VariantLabelComponentPreview() {
    VariantLabelComponent(
        props = UnitOfMeasureProps(TextProps.Text("Unit")),
    )
}

/**
 * Narrows the component to 100.dp so the stacked branch is taken whenever the caption and the
 * quantity together exceed that width.
 */
@Preview(showBackground = true)
@Composable
private fun VariantLabelComponentTwoLinesPreview() {
    VariantLabelComponent(
        modifier = Modifier.width(100.dp),
        props = UnitOfMeasureProps(TextProps.Text("Unidad")),
    )
}

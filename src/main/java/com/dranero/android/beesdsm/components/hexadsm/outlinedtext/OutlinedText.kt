/*
 * Draws props.text inside a Material 3 Card whose corner radius, fill and border come from
 * OutlinedTextProps, with colour, size, style and weight of the text taken from the same props.
 * The caller's modifier goes through idForTests and then gets a fixed test tag, and the label gets
 * its own tag, so UI tests can find both.
 */
package com.dranero.android.beesdsm.components.hexadsm.outlinedtext

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.extensions.compose.idForTests

@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    props: OutlinedTextProps
) {
    Card(
        modifier = modifier
            .idForTests()
            .testTag("outlinedTextCard"),
        shape = RoundedCornerShape(props.shape),
        colors = CardDefaults.cardColors(
            containerColor = props.backgroundColor
        ),
        border = BorderStroke(
            width = props.borderSize,
            color = props.borderColor
        )
    ) {
        // Padding is bz_space_2 horizontally and bz_space_1 vertically, because the two-argument
        // padding takes horizontal then vertical.
        Text(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.bz_space_2), dimensionResource(id = R.dimen.bz_space_1))
                .testTag("outlinedTextLabel"),
            text = props.text,
            color = props.textColor,
            fontSize = props.textSize,
            fontStyle = props.textFont.style,
            fontWeight = props.textFont.weight
        )
    }
}

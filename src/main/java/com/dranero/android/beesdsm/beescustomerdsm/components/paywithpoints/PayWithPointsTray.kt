/*
 * Builds the pay-with-points bottom sheet by filling the shared Trays component's slots. The
 * header slot shows the title in one bold line, and the tray slot stacks each instruction with a
 * spacer after it. Both slots read from one PayWithPointsTrayParameters value, and the two text
 * styles are file-level constants.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dokar.sheets.BottomSheetState
import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as TrayDimens

/**
 * Bottom-sheet tray with a fixed header. The title and instruction lines come
 * from trayParams, and content is passed through unchanged. Visibility follows state, and onClose
 * is forwarded to Trays.
 */
@Composable
fun PayWithPointsTray(
    state: BottomSheetState,
    onClose: () -> Unit,
    trayParams: PayWithPointsTrayParameters,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // headerPadding takes a dimension resource id, not a resolved Dp. The header and tray
        // slots are lambdas that read trayParams when Trays composes them.
        Trays(
            state = state,
            traysParameters = TraysParameters(
                type = TrayTypes.FIXEDHEADER,
                headerPadding = TrayDimens.trayHeaderTitle,
            ),
            onClose = onClose,
            headerContent = { HeaderContent(text = trayParams.titleText) },
            trayContent = { TrayContent(data = trayParams.instructionsList) },
            content = content
        )
    }
}

/**
 * Draws the instructions in list order, each tagged "trayInstructions" so that tests find every
 * line. An empty list gives an empty Column.
 */
@Composable
private fun TrayContent(data: List<String>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        data.forEach {
            Text(
                modifier = Modifier.testTag("trayInstructions"),
                text = it,
                style = payWithPointsTextContentStyle,
            )
            // The spacer follows every item, including the last, so a gap of instructionSpacing
            // also trails the final instruction. A Spacer with only bottom padding takes that
            // padding as its height.
            Spacer(modifier = Modifier.padding(bottom = dimensionResource(TrayDimens.instructionSpacing)))
        }
    }
}

/**
 * The bottom padding reuses the horizontalPadding resource, and no end padding is set, so a long
 * title runs to the right edge.
 */
@Composable
private fun HeaderContent(text: String) {
    Text(
        modifier = Modifier
            .testTag("trayTitle")
            .padding(
                start = dimensionResource(TrayDimens.horizontalPadding),
                top = dimensionResource(TrayDimens.titleTopPadding),
                bottom = dimensionResource(TrayDimens.horizontalPadding)
            ),
        text = text,
        style = payWithPointsTextHeaderStyle
    )
}

/**
 * A line height of 20sp on 14sp text adds 6sp of leading for each wrapped instruction line.
 */
private val payWithPointsTextContentStyle = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 20.sp,
    fontFamily = workSansFontFamily
)

/**
 * Header text uses 24sp on a 32sp line height.
 */
private val payWithPointsTextHeaderStyle = TextStyle(
    color = Color.Black,
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 32.sp,
    fontFamily = barlowFontFamily
)

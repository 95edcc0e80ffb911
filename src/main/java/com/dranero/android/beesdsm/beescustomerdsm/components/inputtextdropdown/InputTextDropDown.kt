/*
 * Renders a text input with a card of suggestions under it, bolding the typed text inside each
 * suggestion. The outer Column records its own measured size after layout, and the suggestion
 * column is then forced to that width so the card lines up with the input. Typed text goes out
 * through onTextChanged, and a tapped row reports its position through onSuggestionClicked. The
 * caller owns both the list and the text and feeds the current text back as updatedText, which
 * drives the highlighting. The card is drawn only while the list is non-empty, and its height
 * comes from getHeight.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.inputtextdropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.buildCardId
import com.dranero.android.beesdsm.components.hexadsm.buildDropdownMenuItemId
import com.dranero.android.beesdsm.components.hexadsm.buildIconId
import com.dranero.android.beesdsm.components.hexadsm.buildTextId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.InputText
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.InputTextParameters
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun InputTextAddressDropDown(
    parameters: InputTextParameters,
    hasError: MutableState<Boolean> = mutableStateOf(false),
    isOptionalError: MutableState<Boolean> = mutableStateOf(false),
    onKeyDone: () -> Unit = {},
    suggestionList: List<String>,
    onTextChanged: (String) -> Unit,
    onSuggestionClicked: (Int) -> Unit,
    updatedText: String? = null
) {
    // Starts at Size.Zero, so on the first pass the suggestion column is required to zero width.
    // It takes the input's real width only after onGloballyPositioned writes a size here and
    // triggers recomposition.
    var textFieldSize by remember { mutableStateOf(androidx.compose.ui.geometry.Size.Zero) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                textFieldSize = coordinates.size.toSize()
            }
    ) {
        // hasError and isOptionalError are handed straight to InputText, so the caller and the
        // input read and write the same state objects.
        InputText(
            parameters = parameters,
            hasError = hasError,
            isOptionalError = isOptionalError,
            onKeyDone = { onKeyDone() },
            onTextChanged = { currentText -> onTextChanged(currentText) },
            updatedText = updatedText,
            onFocusChanged = { isOptionalError -> if(!isOptionalError) onKeyDone() }
        )

        // With an empty list only the input is shown; no card space is reserved.
        if (suggestionList.isNotEmpty()) {
            // Card takes its default shape from MaterialTheme.shapes.medium, so overriding just
            // that slot in a local theme rounds this card without affecting anything outside the
            // block.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    medium = RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_4))
                )
            ) {
                Card(
                    elevation = dimensionResource(id = R.dimen.bz_elevation_1),
                    modifier = Modifier
                        .height(getHeight(suggestionList.size))
                        .testTag(
                            parameters.inputTextId?.buildCardId().orEmpty()
                        ),

                    ) {

                    Column(
                        modifier = Modifier
                            .verticalScroll(
                                state = rememberScrollState()
                            )
                            .requiredWidth(with(LocalDensity.current) { textFieldSize.width.toDp() })
                    ) {
                        // The index passed on click is the position in suggestionList, so the
                        // caller must resolve it against the same list it supplied.
                        suggestionList.forEachIndexed { index, suggestion ->
                            DropdownMenuItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag(
                                        parameters.inputTextId?.buildDropdownMenuItemId().orEmpty()
                                    ),
                                onClick = { onSuggestionClicked(index) }) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    DSMIcon(
                                        parameters = IconParameters(
                                            size = Size.MEDIUM,
                                            name = Name.MAP_PIN
                                        ),
                                        modifier = Modifier.padding(end = 8.dp)
                                            .testTag(
                                                parameters.inputTextId?.buildIconId().orEmpty()
                                            )
                                    )
                                    // Holds at most one bold range; it stays empty when
                                    // updatedText is null or does not occur in this suggestion.
                                    var spannableText = emptyList<AnnotatedString.Range<SpanStyle>>()
                                    if (updatedText != null && suggestion.contains(updatedText, true)) {
                                        // This local index is the match position and hides the row
                                        // index only inside this block; onClick above already
                                        // captured the row index. Only the first case-insensitive
                                        // match is bolded. For example, "Av Paulista" with
                                        // updatedText "pau" gives index 3 and bolds characters 3
                                        // to 6, "Pau".
                                        val index = suggestion.indexOf(string = updatedText, ignoreCase = true)
                                        spannableText = listOf(
                                            AnnotatedString.Range(
                                                SpanStyle(
                                                    fontWeight = FontWeight.Bold
                                                ),
                                                index,
                                                index + updatedText.length
                                            )
                                        )
                                    }

                                    // Long suggestions are cut to two lines with an ellipsis.
                                    Text(
                                        text = if (spannableText.isEmpty())  AnnotatedString(suggestion) else  AnnotatedString(suggestion, spannableText),
                                        fontFamily = workSansFontFamily,
                                        fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
                                        fontSize = textSizeResource(R.dimen.bz_font_size_3),
                                        lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        modifier = Modifier.testTag(
                                            parameters.inputTextId?.buildTextId().orEmpty()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * With five suggestions, the preview exceeds LENGTH_OPTIONS, so it shows the capped 180.dp card
 * that scrolls.
 */
@Preview
@Composable
fun PreviewInputTextAddressDropDown() {
    // remember keeps this error state across recompositions of the preview.
    val hasError = remember { mutableStateOf(false) }
    val suggestionList = listOf(
        "Valor 0",
        "Valor 1",
        "Valor 2",
        "Valor 3",
        "Valor 4"
    )

    InputTextAddressDropDown(
        InputTextParameters(
            false,
            "Número de teléfono deldddddddddddddd negocio (teléfono fijo)",
            "(Opcional)",
            "Permitido 10 caracteres",
            "Informação obrigatória",
            35,
            KeyboardType.Number,
            ImeAction.Next
        ),
        hasError = hasError,
        suggestionList = suggestionList,
        onTextChanged = {},
        onSuggestionClicked = {},
    )
}

// Shows at most LENGTH_OPTIONS rows; longer lists scroll inside the card.
@Composable
fun getHeight(itemsSize: Int): Dp {
    // Above three items the height is pinned at 180.dp, which equals three rows of 60. Otherwise
    // each item adds 60, so one item gives 60.dp and three give 180.dp.
    return when {
        itemsSize > LENGTH_OPTIONS -> 180.dp
        else -> (itemsSize * LINE_HEIGHT_ITEM).dp
    }
}

/**
 * Row count beyond which getHeight stops growing the card.
 */
private const val LENGTH_OPTIONS = 3
/**
 * Per-row height in dp that getHeight multiplies by the item count; it is not taken from the
 * rendered rows.
 */
private const val LINE_HEIGHT_ITEM = 60

/*
 * Renders a single-line search input that takes its text and enabled state from SearchParameters,
 * passes each edit to onValueChange and handles the keyboard's search action through
 * onSearchedValue. A placeholder is drawn in the decoration only while the text is empty. The
 * caller-supplied FocusRequester is attached to the field, which lets it request focus shortly
 * after first composition when auto focus is enabled.
 */
package com.dranero.android.beesdsm.components.hexadsm.search.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import kotlinx.coroutines.delay

/**
 * Exposed as a constant so UI tests can locate the field by the same tag used in the modifier
 * below.
 */
const val SEARCH_TEXT_FIELD = "Search Text Field"

@Composable
internal fun SearchBasicTextField(
    parameters: SearchParameters,
    isLarge: Boolean,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    onSearchedValue: () -> Unit,
    onValueChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // The large variant uses font size 4 with line height 7, and the default uses 3 with 6; the
    // field text and the placeholder share this style, so they always match.
    val fontSize = if (isLarge) { textSizeResource(R.dimen.bz_font_size_4) } else { textSizeResource(R.dimen.bz_font_size_3) }

    val lineHeight = if (isLarge) { textSizeResource(R.dimen.bz_font_size_7) } else { textSizeResource(R.dimen.bz_font_size_6) }

    val style =
        TextStyle(
            fontFamily = workSansFontFamily,
            fontSize = fontSize,
            fontWeight = workSanMedium.weight,
            lineHeight = lineHeight
        )
    // Only end padding is non-zero, which leaves the left spacing to neighbouring elements such as
    // the search icon.
    BasicTextField(
        modifier =
        Modifier
        .padding(start = 0.dp, top = 0.dp, end = dimensionResource(id = R.dimen.bz_space_2), bottom = 0.dp)
        .focusRequester(focusRequester = focusRequester)
        .testTag(SEARCH_TEXT_FIELD),
        value = parameters.text,
        enabled = parameters.enabled,
        onValueChange = { text ->
            onValueChange.invoke(text)
        },
        textStyle = style,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                onSearchedValue.invoke()
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        ),
        singleLine = true
    ) {
        // The Row holds only the placeholder; the inner text field is emitted after it, and it()
        // must be called or no editable text would appear.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            val placeHolderText = parameters.placeHolderText
            // Both conditions are needed: with text "" and placeholder "Search" the hint shows,
            // typing "a" hides it, and a null or empty placeholder never draws an empty Text.
            if (parameters.text.isEmpty() && !placeHolderText.isNullOrEmpty()) {
                Text(
                    text = placeHolderText,
                    style = style,
                    color = colorResource(id = R.color.bz_color_interface_label_secondary),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        it()
    }
    // LaunchedEffect keyed on Unit runs once when the field enters composition, not on every
    // recomposition; it waits 100 ms before requesting focus through the attached requester.
    if (parameters.hasAutoFocus) {
        LaunchedEffect(key1 = Unit) {
            delay(100)
            focusRequester.requestFocus()
        }
    }
}

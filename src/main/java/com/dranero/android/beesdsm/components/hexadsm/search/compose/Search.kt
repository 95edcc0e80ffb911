package com.dranero.android.beesdsm.components.hexadsm.search.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.graphics.toArgb
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.search.TypeSearch
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple

/**
 * The DSM search field. Typing reports each new text to [onValueChange] and the keyboard's search
 * key to [onSearch]; clearing reports an empty text and calls [onClear]. A BUTTON search takes no
 * input: a tap on it calls [onClick].
 */
@Composable
fun Search(
    parameters: SearchParameters,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
    onClear: () -> Unit = {},
    onClick: (() -> Unit)? = null,
    filter: (@Composable () -> Unit)? = null,
) {
    val isButton = parameters.typeVal == TypeSearch.BUTTON
    Box(modifier = modifier.testTag("search")) {
        SearchInputText(
            parameters = if (isButton) parameters.copy(enabled = false, hasAutoFocus = false) else parameters,
            onValueChange = { text ->
                onValueChange(text)
                if (text.isEmpty()) onClear()
            },
            onSearchedValue = onSearch,
            filter = filter,
            onClick = if (isButton) onClick ?: {} else onClick,
        )
    }
}

/** The clear glyph at the end of a field with text; a tap clears it while the field takes input. */
@Composable
internal fun DeleteSearchIcon(isVisible: Boolean, enabled: Boolean, onDelete: () -> Unit) {
    if (isVisible) {
        Icon(
            size = Size.MEDIUM,
            name = Name.X,
            color = colorResource(R.color.bz_color_interface_label_secondary).toArgb(),
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.bz_space_2))
                .clickableNoRipple { if (enabled) onDelete() }
                .testTag("deleteSearch"),
        )
    }
}

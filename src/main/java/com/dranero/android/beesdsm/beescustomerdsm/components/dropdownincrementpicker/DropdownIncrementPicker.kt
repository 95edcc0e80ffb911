/*
 * Renders a row holding a quantity dropdown and, when enabled, an add button, building the
 * dropdown options from the props through initializeList. initializeList steps through values by
 * the increment and switches to whole multiples of boxSize once a value reaches it.
 * handleUncompletedList then makes sure one item is marked selected. The picker reports choices
 * through actions but never stores the selection itself, so the caller must pass new props for the
 * shown value to change. Only the menu's open or closed state is kept locally.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size as ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.dropdown.DropdownWidth
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Size as DropdownSize
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.DropdownButton
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.ParametersDropdownButton
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

import unnamed.DropdownMenu

/**
 * Overload that forwards to the full version with no extra left padding for the menu list.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DropdownIncrementPicker(
    modifier: Modifier = Modifier,
    props: DropdownIncrementPickerProps,
    style: DropdownIncrementPickerStyle = DropdownIncrementPickerStyle(),
    actions: DropdownIncrementPickerActions
) {
    DropdownIncrementPicker(
        modifier = modifier,
        props = props,
        style = style,
        actions = actions,
        listPaddingLeft = null
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun DropdownIncrementPicker(
    modifier: Modifier = Modifier,
    props: DropdownIncrementPickerProps,
    style: DropdownIncrementPickerStyle = DropdownIncrementPickerStyle(),
    actions: DropdownIncrementPickerActions,
    listPaddingLeft: Dp? = null
) {
    val context = LocalContext.current
    // Keyed on props, so the options are rebuilt only when a props value that is not equal to the
    // previous one arrives; context is captured for the plural suffix lookup.
    val dropdownList by
        remember(props) {
            derivedStateOf {
                initializeList(
                    props.selected,
                    props.start,
                    props.maxLines,
                    props.increment,
                    props.boxSize,
                    props.boxesSuffixStringRes,
                    context
                )
            }
        }

    // Falls back to the first item when none is marked as selected.
    val selected by derivedStateOf {
        // first() cannot throw here, because initializeList always returns at least one item,
        // falling back to a single "0" entry.
        dropdownList.firstOrNull { it.selected } ?: dropdownList.first()
    }

    // Opened by the dropdown button, closed on dismiss or after an item is picked.
    val menuPopUpControl = remember { mutableStateOf(false) }

    // One style size drives both the dropdown and the add button, so the two controls stay the
    // same height class.
    val (dropdownSize, buttonSize) = when (style.size) {
        Size.SMALL -> DropdownSize.SMALL to ButtonSize.SMALL
        Size.MEDIUM -> DropdownSize.MEDIUM to ButtonSize.MEDIUM
    }

    // Rebuilt on each recomposition so the button shows the text of the current selection.
    val buttonParameters = ParametersDropdownButton(
        selected.text,
        "",
        dropdownSize,
        Variant.TEXT,
        style.state,
        iconRight = Icon(
            LocalContext.current, Parameters(
                size = IconSize.MEDIUM,
                name = Name.CHEVRON_DOWN,
            )
        ),
        widthType = style.widthType
    )

    // Same order as dropdownList, which lets onItemSelected map a menu index straight back to
    // dropdownList.
    val listItems: SnapshotStateList<Item> by derivedStateOf {
        dropdownList.map { item ->
            item.toDropdownMenuItem()
        }.toMutableStateList()
    }

    Row(
        modifier = modifier
            .testTag("DropdownIncrementPicker")
            .semantics {
                // Exposes the test tags as resource ids so UI automation outside Compose can find
                // them.
                testTagsAsResourceId = true
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        DropdownMenu(
            list = listItems,
            isVisible = menuPopUpControl.value,
            listPaddingLeft = listPaddingLeft,
            onDismissRequest = { menuPopUpControl.value = false },
            onItemSelected = { selectedIndex, _ ->
                val item = dropdownList[selectedIndex]
                actions.onDropdownItemClicked.invoke(item.value)
                menuPopUpControl.value = false
            }
        ) {
            DropdownButton(
                dropdownButtonParameters = buttonParameters,
                text = selected.text,
                widthType = style.widthType,
                size = style.size,
                onButtonClick = { menuPopUpControl.value = true }
            )
        }

        if (props.addButtonEnabled) {
            Spacer(Modifier.width(8.dp))

            // A string resource, when given, takes precedence over the plain buttonText.
            val buttonText = props.buttonTextRes?.let { stringResource(id = it) } ?: props.buttonText

            // Clicking sends the value of the item currently shown as selected.
            Button(
                parameters = ButtonParameters(
                    text = buttonText,
                    variant = ButtonVariant.SECONDARY,
                    width = ButtonWidth.FULL_WIDTH,
                    state = props.addButtonState,
                    size = buttonSize
                ),
                onClick = {
                    actions.onAddButtonClicked(selected.value)
                },
                modifier = Modifier
                    .weight(1f)
                    .testTag("DropdownIncrementPicker_Button")
            )
        }
    }
}

/**
 * Hosts the View-based dropdown button inside Compose and gives it a fixed width in full-width
 * mode: 116 dp for small and 142 dp for medium.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DropdownButton(
    dropdownButtonParameters: ParametersDropdownButton,
    text: String,
    widthType: DropdownWidth,
    size: Size,
    onButtonClick: () -> Unit
) {
    var modifier: Modifier = Modifier

    // The test tag chain starts from the bare Modifier, so it does not include any width set
    // below; the two are joined afterwards.
    val modifiertestTag = modifier
        .testTag("DropdownIncrementPicker_DropdownButton")
        .semantics {
            testTagsAsResourceId = true
        }

    if(widthType == DropdownWidth.FULL_WIDTH)
    {
        when(size){
            Size.SMALL -> modifier = modifier.width(116.dp)
            Size.MEDIUM -> modifier = modifier.width(142.dp)
        }

    }
    val modifierTest = modifiertestTag.then(modifier)


    // The factory runs once to create the view and attach the click listener, while update runs on
    // each recomposition and reapplies the parameters with the current text.
    AndroidView(
        modifier = modifierTest,
        factory = { context ->
            DropdownButton(
                context = context,
                attrs = dropdownButtonParameters
            ).apply {
                setOnClickListener {
                    onButtonClick()
                }
            }
        },
        update = { dropdownButton ->
            dropdownButton.dropDownButtonInitialization(dropdownButtonParameters.copy(text = text))
        }
    )
}

/**
 * With increment 5 and boxSize 0, the options are 0, 5, ... 995; 3 matches none of them and is not
 * above 995, so item 0 starts out selected.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun BuildLayoutPreview() {
    val props = DropdownIncrementPickerProps(
        selected = 3,
        start = 0,
        increment = 5,
        maxLines = 200,
        isCompleted = MaxLineContract(
            maxQuantity = 400,
            maxLine = 800
        ),
        addButtonEnabled = true,
        buttonText = "Add",
        boxSize = 0
    )
    var propsState by remember { mutableStateOf(props) }

    // Each pick copies the initial props with only selected changed, which triggers the list
    // rebuild keyed on props.
    val actions = DropdownIncrementPickerActions(
        onDropdownItemClicked = { newSelected ->
            propsState = props.copy(selected = newSelected)
        }
    )

    DropdownIncrementPicker(
        props = propsState,
        actions = actions
    )
}

/**
 * 405 is 81 steps of 5 and falls within 0..995, so that item is matched and selected directly.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun BuildLayoutPreviewSelectedBiggerThanLast() {
    val props = DropdownIncrementPickerProps(
        selected = 405,
        start = 0,
        increment = 5,
        maxLines = 200,
        isCompleted = MaxLineContract(
            maxQuantity = 400,
            maxLine = 800
        ),
        addButtonEnabled = true,
        buttonText = "Add",
        boxSize = 0
    )
    var propsState by remember { mutableStateOf(props) }

    val actions = DropdownIncrementPickerActions(
        onDropdownItemClicked = { newSelected ->
            propsState = props.copy(selected = newSelected)
        }
    )

    DropdownIncrementPicker(
        props = propsState,
        actions = actions
    )
}

/**
 * Builds at most maxLines options. Example with increment 5, boxSize 12 and five lines: the loop
 * gives 0, 5, 10, then 15 reaches 12 and becomes box 1 (12), then 20 becomes box 2 (24). After the
 * switch, each line adds exactly one box, whatever the increment.
 */
fun initializeList(
    selectedValue: Int,
    minValue: Int,
    maxLines : Int,
    multiplier : Int,
    boxSize: Int,
    suffixStringId: Int,
    context: Context
) : List<DropdownIncrementPickerItem> {
    // A zero increment or zero line count yields only the single "0" option.
    if (multiplier != 0 && maxLines != 0) {
        val resultList = mutableListOf<DropdownIncrementPickerItem>()

        var boxes = 0

        for (i in 0 until maxLines) {
            val currentUnit = i * multiplier

            // Once in box mode, every later step counts a box, because the unit value keeps
            // growing past boxSize.
            if (boxSize != 0 && currentUnit >= boxSize) {
                boxes += 1

                val currentBox = boxes * boxSize

                // The box count rises even when the box is below minValue, so skipped boxes still
                // push later totals up.
                if (currentBox >= minValue) {
                    // Formats as total plus count, for example "24 (2 <suffix>)", with the plural
                    // form chosen by the box count.
                    val text = "$currentBox ($boxes ${
                        context.resources.getQuantityString(
                            suffixStringId,
                            boxes
                        )
                    })"

                    resultList.add(
                        DropdownIncrementPickerItem(
                            value = currentBox,
                            text = text,
                            selected = currentBox == selectedValue
                        )
                    )
                }
            } else {
                // Below the box threshold, or with boxSize 0, plain multiples of the increment at
                // or above minValue are listed.
                if (currentUnit >= minValue) {
                    resultList.add(
                        DropdownIncrementPickerItem(
                            value = currentUnit,
                            text = currentUnit.toString(),
                            selected = currentUnit == selectedValue
                        )
                    )
                }
            }
        }
        // adjust list for different combination possibilities.
        return handleUncompletedList(
            resultList,
            selectedValue
        )
    } else {
        return generateEmptyList()
    }
}

/**
 * Values come out strictly increasing, so at most one item can already match. If none does, a
 * selection above the last value marks the last item, for example 1000 against a last value of
 * 995. Otherwise the first item is marked.
 */
private fun handleUncompletedList(
    uncompletedList: MutableList<DropdownIncrementPickerItem>,
    selectedValue: Int
): List<DropdownIncrementPickerItem> {

    val shouldAdjustSelected = uncompletedList.isNotEmpty() && !uncompletedList.any { it.selected }

    if (shouldAdjustSelected && uncompletedList.last().value < selectedValue) {
        uncompletedList[uncompletedList.lastIndex] = uncompletedList[uncompletedList.lastIndex].copy(selected = true)
    } else if (shouldAdjustSelected) {
        uncompletedList[0] = uncompletedList[0].copy(selected = true)
    }

    // The list is empty when minValue is above every generated value; the "0" fallback keeps
    // callers' first() valid.
    return uncompletedList.ifEmpty {
        generateEmptyList()
    }
}

/**
 * A one-item list holding 0, already selected, so the selected lookup always finds a match.
 */
private fun generateEmptyList(): List<DropdownIncrementPickerItem> {
    return listOf(
        DropdownIncrementPickerItem(
            value = 0,
            text = "0",
            selected = true
        )
    )
}

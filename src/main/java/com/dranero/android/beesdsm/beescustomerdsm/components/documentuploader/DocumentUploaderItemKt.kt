/*
 * Renders one document-upload slot as a vertical column: a title, an optional alert, a list of
 * file cards and an optional browse button. It reads everything from DocumentUploaderParameters
 * and holds no state except a saveable local file list, which is used only when the parameters
 * carry no file list. User actions are passed back to the caller through callbacks, with remove
 * and zoom taps identified by the card's index. Two previews render the component with an info
 * alert and with an error alert.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.documentuploader

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.fileuploadercard.FileItem
import com.dranero.android.beesdsm.beescustomerdsm.components.fileuploadercard.FileUploaderCard
import com.dranero.android.beesdsm.components.hexadsm.buildAlertId
import com.dranero.android.beesdsm.components.hexadsm.buildTextTitleId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSanSemiBold

/**
 * The suppressed lint warns about a mutable collection held in mutableStateOf. Changing that list
 * in place would not trigger recomposition; only assigning a new value would.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
public fun DocumentUploaderItem(
    params: DocumentUploaderParameters,
    onRemovedClicked: (index: Int) -> Unit,
    onZoomClicked: (index: Int) -> Unit,
    browseFileClicked: () -> Unit,
    showUploadButton: Boolean = true,
) {
    // This is the fallback source of cards when params.fileList is null. It starts empty, so with
    // no external list and no assignment here, no cards are drawn.
    val listOfFiles = rememberSaveable {
        mutableStateOf(mutableListOf<FileItem>())
    }

    // Arrangement.spacedBy puts the bz_radius_2 gap between every child, including the leading
    // spacer, so the total top offset is that gap plus the spacer height.
    Column(
        modifier = Modifier.background(Color.frostedGlass),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_radius_2)),
    ) {
        Spacer(
            modifier = Modifier.height(dimensionResource(id = R.dimen.bz_font_size_1))
        )

        // When uploaderId is null, the elvis operator gives the test tag an empty string instead
        // of a built id.
        Text(
            text = params.text,
            modifier = Modifier
                .testTag(params.uploaderId?.buildTextTitleId() ?: ""),
            fontFamily = FontFamily(workSanSemiBold),
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            fontWeight = workSanNormal.weight,
            maxLines = 2,
        )

        // The alert appears only when both alertType and alertMessage are non-null. If either one
        // is missing, both let blocks are skipped and nothing is drawn.
        params.alertType?.let { alertType -> params.alertMessage?.let { alertMessage ->
            Alert(
                modifier = Modifier.testTag(params.uploaderId?.buildAlertId() ?: ""),
                parameters = Parameters(
                    alertType,
                    AlertTime.Fixed,
                    alertMessage,
                    true,
                    null,
                    null,
                    { },
                )
            )
        } }

        // A non-null fileList always makes let return Unit, so the run fallback runs only when
        // fileList is null. A non-null but empty list draws no cards and also skips the local
        // list.
        params.fileList?.let { fileItemList ->
            if (fileItemList.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.bz_radius_2)).fillMaxWidth(),
                ) {
                    // The index passed to onRemovedClicked and onZoomClicked is the card's
                    // position in this list, so the caller must look items up in the same list.
                    // The item test tag interpolates uploaderId directly, so a null id produces
                    // tags such as "null_Item0".
                    fileItemList.forEachIndexed { index, item ->
                        FileUploaderCard(
                            title = params.zoomTitle,
                            fileData = item,
                            onRemoveClicked = {
                                onRemovedClicked(index)
                            },
                            onZoomClicked = {
                                onZoomClicked(index)
                            },
                            testTag = "${params.uploaderId}_Item$index",
                        )
                    }

                }
            }
        } ?: run {
            // This mirrors the branch above but reads from the local saveable state, so callbacks
            // report indices into listOfFiles.value.
            if (listOfFiles.value.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.bz_radius_2)).fillMaxWidth(),
                ) {
                    listOfFiles.value.forEachIndexed { index, item ->
                        FileUploaderCard(
                            title = params.zoomTitle,
                            fileData = item,
                            onRemoveClicked = {
                                onRemovedClicked(index)
                            },
                            onZoomClicked = {
                                onZoomClicked(index)
                            },
                            testTag = "${params.uploaderId}_Item$index",
                        )
                    }

                }
            }
        }

        // The browse button is shown by default. A null buttonText gives it an empty label, and
        // its click only forwards to browseFileClicked.
        if (showUploadButton) {
            Button(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.bz_space_4)),
                parameters = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                    text = params.buttonText ?: "",
                    width = ButtonWidth.CONTAINED,
                    variant = ButtonVariant.SECONDARY,
                    size = Size.MEDIUM,
                ),
                onClick = {
                    browseFileClicked()
                },
            )
        }
    }
}

/**
 * Supplies an INFO alert type and a message, so the alert branch renders above the button.
 */
@Preview(showBackground = true)
@Composable
fun PreviewDocumentUploaderItemSuccess() {
    DocumentUploaderItem(
        params = DocumentUploaderParameters(
            "1. Cedula de Ciudadania (Frente)",
            null,
            "Browse files",
            "",
            AlertType.INFO,
            "File uploaded.",
        ),
        onRemovedClicked = { },
        onZoomClicked = { },
        browseFileClicked = { },
    )
}

/**
 * Identical to the success preview except for the ERROR alert type and its message, which shows
 * how the alert style changes.
 */
@Preview(showBackground = true)
@Composable
fun PreviewDocumentUploaderItemError() {
    DocumentUploaderItem(
        params = DocumentUploaderParameters(
            "1. Cedula de Ciudadania (Frente)",
            null,
            "Browse files",
            "",
            AlertType.ERROR,
            "The file must be less than 1MB.",
        ),
        onRemovedClicked = { },
        onZoomClicked = { },
        browseFileClicked = { },
    )
}

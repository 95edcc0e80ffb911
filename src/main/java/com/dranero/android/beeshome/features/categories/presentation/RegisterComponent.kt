/*
 * Draws the registration banner for the categories screen. RegisterComponent decides whether
 * anything appears at all. Inside a rounded, shadowed white card it shows Register for the
 * REGISTER status and Pending for PENDING. Register forwards taps on its button to the caller's
 * onClick, while Pending takes no input. All text, colors and most dimensions come from app
 * resources, and the fonts come from the design-system theme.
 */
package com.dranero.android.beeshome.features.categories.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase.RegisterStatus
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI

import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

import unnamed.ImageContent

/**
 * Emits nothing when visible is false or the status is any value other than REGISTER or PENDING,
 * so callers can always place it and let these inputs decide. For example, visible = true with
 * PENDING draws the title followed by the Pending card.
 */
@Composable
fun RegisterComponent(
    visible: Boolean,
    status: RegisterStatus,
    onClick: () -> Unit,
) {
    // Shown only while the account still has to register or is waiting for approval
    if (visible && (status == RegisterStatus.REGISTER || status == RegisterStatus.PENDING)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(value = 16f)),
        ) {
            Text(
                modifier = Modifier.testTag("Title"),
                text = stringResource(id = R.string.register_title),
                fontSize = 24.sp,
                fontWeight = barlowSemiBold.weight,
                fontFamily = barlowFontFamily,
                color = colorResource(id = R.color.text_color),
                textAlign = TextAlign.Start,
                lineHeight = 32.sp,
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.vertical_spacing)),
            )
            // Shadow comes before background and clips by default when the elevation is above
            // zero, so the white background and the card content are cut to the rounded
            // corner_radius shape.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = dimensionResource(id = R.dimen.card_elevation),
                        shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.corner_radius)),
                    )
                    .background(
                        color = Color.White,
                    ),
            ) {
                // The outer check lets only REGISTER or PENDING reach this point, so the else
                // branch always means PENDING.
                if (status == RegisterStatus.REGISTER) {
                    Register(onClick = onClick)
                } else {
                    Pending()
                }
            }
            // Matches the top spacer, so the block keeps the same vertical_spacing gap below the
            // card as between the title and the card.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.vertical_spacing)),
            )
        }
    }
}

/**
 * The row's tinted background shows only behind the image and its 8 dp start padding. The text
 * column paints its own white background over the rest.
 */
@Composable
@Suppress("FunctionNaming")
fun Register(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(color = 0xFFFBF9FF),
            )
            .padding(start = Dp(value = 8f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageComposeComponent(
            props = ImageContent(baseUrl = null, placeholder = R.drawable.register_image),
        )
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                )
                .padding(
                    start = Dp(value = 16f),
                    end = Dp(value = 16f),
                    top = Dp(value = 16f),
                    bottom = Dp(value = 16f),
                ),
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        bottom = Dp(value = 16f),
                    ),
                text = stringResource(id = R.string.register_description),
                fontSize = 12.sp,
                fontFamily = workSansFontFamily,
                color = colorResource(id = R.color.text_color),
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
            )
            // The component keeps no state of its own. Each tap simply calls the caller's onClick,
            // which decides what registering does.
            Button(
                parameters = Parameters(
                    text = stringResource(id = R.string.register_button),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "registerButton"),
                onClick = { onClick() },
            )
        }
    }
}

/**
 * Has no click handling, so while the status is PENDING the user cannot act from this card.
 */
@Composable
@Suppress("FunctionNaming")
fun Pending() {
    Row {
        ImageComposeComponent(
            modifier = Modifier
                .width(Dp(value = 116f))
                .height(Dp(value = 116f)),
            props = ImageContent(baseUrl = null, placeholder = R.drawable.pending_image),
        )

        // Reuses the corner_radius dimension as padding on all four sides, so changing the card's
        // corner radius also changes this spacing.
        Column(
            modifier = Modifier
                .padding(all = dimensionResource(
                    id = R.dimen.corner_radius)),
        ) {
            // With maxLines = 1 and the default clip overflow, a title longer than one line, such
            // as a longer translation, is cut off rather than wrapped.
            Text(
                modifier = Modifier
                    .padding(
                        bottom = Dp(value = 8f),
                    )
                    .testTag("pending"),
                text = stringResource(id = R.string.pending_title),
                fontSize = 16.sp,
                fontWeight = barlowSemiBold.weight,
                fontFamily = barlowFontFamily,
                color = colorResource(id = R.color.text_color),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                maxLines = 1,
            )
            // The description is capped at three lines, and any text beyond that is clipped.
            Text(
                text = stringResource(id = R.string.pending_description),
                fontSize = 12.sp,
                fontFamily = workSansFontFamily,
                color = colorResource(id = R.color.text_color),
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
                maxLines = 3,
            )
        }
    }
}

@Preview(showBackground = true)
@Suppress("FunctionNaming")
@Composable
fun PreviewRegisterComponent() {
    // Restart Koin with the network module so the preview can resolve its dependencies
    stopKoin()
    // Koin's startKoin fails if a context is already running, which is why stopKoin must come
    // first when the preview renders more than once.
    startKoin { }
    // Unloading the module before loading it means a repeated render loads it once instead of on
    // top of an earlier copy.
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)

    // Passing PENDING exercises the Pending branch, so the preview shows the title and the pending
    // card but no button.
    RegisterComponent(
        visible = true,
        status = RegisterStatus.PENDING,
        onClick = { },
    )
}

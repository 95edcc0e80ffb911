/*
 * Renders a vendor row: a 48dp elevated rounded card holding an asynchronously loaded image, an
 * 8dp gap, then a column with the vendor's display name. The vendor may be null, in which case the
 * image request gets a null URL and description and the name text is left out entirely. The
 * preview feeds a sample vendor through PreviewTools.
 */
package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage.AsyncImageComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage.ImageProps
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import unnamed.CornerShapes
import unnamed.Vendor2 as Vendor
import com.dranero.android.checkout.R

/**
 * Builds a vendor with only its name set and shows it inside PreviewTools, so the IDE preview
 * renders whatever that vendor yields for image and display name.
 */
@Preview
@Composable
private fun Preview(){
    PreviewTools { val vendor = Vendor(name = "Northbrew")
        VendorDisplay(vendor = vendor)
    }
}

@Composable
fun VendorDisplay(
    vendor: Vendor?,
) {
    // Read once from the composition so the dimension resources below can be turned into pixel
    // sizes for the image request.
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image /////
        Card(
            modifier = Modifier.size(48.dp),
            shape = CornerShapes.roundedShape(),
            elevation = 2.dp
        ){
            // The image is clipped with the same rounded shape as its card so the corners line up,
            // and the one dimension resource is passed for both size arguments, so the requested
            // image is square; the placeholder drawable is the last argument.
            AsyncImageComponent(
                modifier = Modifier
                    .clip(CornerShapes.roundedShape())
                    .fillMaxWidth()
                    .testTag("vendorImage"),
                props = ImageProps(
                    vendor?.imageUrl,
                    vendor?.displayName,
                    context.resources.getDimensionPixelSize(R.dimen.vendor_image_size),
                    context.resources.getDimensionPixelSize(R.dimen.vendor_image_size),
                    R.drawable.image_placeholder
                )
            )

        }

        // Spacer
        Spacer(modifier = Modifier.width(8.dp))

        // Vendor Text /////
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text is composed only when both vendor and displayName are non-null; weight
                // with fill false lets it take at most the remaining row width without being
                // stretched to fill it.
                vendor?.displayName?.let {
                    Text(
                        text = it,
                        style = TextStyles.displayNameStyle(),
                        modifier = Modifier
                            .testTag("vendorDisplayName")
                            .weight(1f, fill = false)
                    )
                }
            }
        }
    }
}

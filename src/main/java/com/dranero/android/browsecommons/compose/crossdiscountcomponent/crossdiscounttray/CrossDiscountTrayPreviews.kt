/*
 * Renders the cross-discount tray with fixed sample data for previewing. The composable sets up
 * preview dependencies, remembers an expanded bottom-sheet state and a coroutine scope, then
 * passes hard-coded props for a condition product, a discount product and a three-row discount
 * table. The close action is the only link between the tray and the remembered sheet state, and
 * every price shares one locale.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscounttray

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterProps
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterStyle
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.compose.productcellcomponent.startDIForPreview
import com.dranero.android.browsecommons.shared_components.Price
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

import java.util.Locale

import kotlinx.coroutines.launch

import unnamed.CrossDiscountProps
import unnamed.CrossDiscountTrayProps
import unnamed.DiscountTableItemViewProps
import unnamed.DiscountTableViewProps
import unnamed.LabelProps
import unnamed.VolumeProps
import unnamed.formatPrice

/**
 * Takes no parameters, so every value the tray shows comes from the literals below, and the same
 * screen results on each recomposition.
 */
@Composable
fun CrossDiscountTrayPreview() {
    // Runs first on every composition, before any state is remembered or the tray is composed.
    startDIForPreview()
    // The sheet starts in the expanded value, and remember keeps this one state object across
    // recompositions, so the onClose lambda always acts on the same instance.
    val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
    // onClose is a plain callback, so the call on the sheet state runs in a coroutine launched
    // from this composition-bound scope, which is cancelled when the preview leaves composition.
    val scope = rememberCoroutineScope()
    // Passed to every Price and to formatPrice so all amounts in the tray are formatted under the
    // same locale.
    val locale = Locale.US
    // The condition item's quantity of 5 matches its progress count of 5 out of a maxCount of 5,
    // shown in the success style. Each table row's discountPrice is 35.0 reduced by its label: 10%
    // gives 31.5, 20% gives 28.0 and 30% gives 24.5.
    CrossDiscountTray(
        props = CrossDiscountTrayProps(
            conditionItem = ProductCellProps(
                id = "id",
                data = Unit,
                title = LabelProps("Conditional Item Title"),
                volumeInfo = VolumeProps("1x6 Unit \u2022 330ml bottle 3", true),
                priceInfo = Price.SimplePrice(price = 40.0, locale = locale),
                quantityProps = QuantityProps.AddQuantifier(
                    props = AddQuantifierProps(
                        tapQuantifierProps = TapQuantifierProps(quantity = 5),
                    ),
                ),
                crossDiscountProps = CrossDiscountProps(
                    progressProps = ProgressCounterProps(
                        count = 5,
                        maxCount = 5,
                        label = LabelProps("You've unlocked a special offer! (5/5)"),
                        styleState = ProgressCounterStyle.SuccessState,
                    )
                )
            ),
            discountItem = ProductCellProps(
                id = "id",
                data = Unit,
                title = LabelProps("Promotional Item Title"),
                volumeInfo = VolumeProps("24x1 Unit \u2022 330ml bottle 3", true),
                priceInfo = Price.DiscountRanges(28.0, 35.0, locale),
                quantityProps = QuantityProps.AddQuantifier(
                    props = AddQuantifierProps()
                )
            ),
            discountTable = DiscountTableViewProps(
                items = listOf(
                    DiscountTableItemViewProps(
                        quantity = LabelProps("5-10"),
                        discount = LabelProps("10% off"),
                        price = Price.SimplePrice(price = 35.0, discountPrice = 31.5, locale = locale),
                        pricePerUnit = LabelProps(formatPrice(1.31, locale))
                    ),
                    DiscountTableItemViewProps(
                        quantity = LabelProps("11-50"),
                        discount = LabelProps("20% off"),
                        price = Price.SimplePrice(price = 35.0, discountPrice = 28.0, locale = locale),
                        pricePerUnit = LabelProps(formatPrice(1.17, locale))
                    ),
                    DiscountTableItemViewProps(
                        quantity = LabelProps("51-9999"),
                        discount = LabelProps("30% off"),
                        price = Price.SimplePrice(price = 35.0, discountPrice = 24.5, locale = locale),
                        pricePerUnit = LabelProps(formatPrice(1.02, locale))
                    ),
                ),
                shouldShowPricePerUnit = true
            ),
            shouldExpand = true
        ),
        actions = CrossDiscountTrayActions(
            onClose = { scope.launch { bottomSheetState.s() } }
        )
    )
}

/*
 * Renders two private design-time previews of DiscountTableComponent, each passing it a hard-coded
 * table built through DiscountTableFactory. The first preview calls create with
 * DiscountTableProps, whose DiscountTableItem rows each hold a range label, a discount label and a
 * SimplePrice. The second calls createUom with DiscountTableProps2, whose DiscountItem row holds a
 * PerUOM price that also carries a per-unit price, plus one more label.
 */
package com.dranero.android.browsecommons.compose.discounttablecomponent

import androidx.compose.runtime.Composable
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.shopexcommons.components.PricePerUnit
import unnamed.ComponentProps
import unnamed.DiscountItem
import unnamed.DiscountTableFactory
import unnamed.DiscountTableItem
import unnamed.DiscountTableProps
import unnamed.DiscountTableProps2
import java.util.Locale

@ComponentPreviews
@Composable
private fun DiscountTableComponentPreview() {
    // All three rows keep the first amount at 35.0 and lower the second by the row's discount
    // label: 35.0 × 0.90 = 31.5, 35.0 × 0.85 = 29.75, and 35.0 × 0.80 = 28.00.
    DiscountTableComponent(
        factory = DiscountTableFactory.create(
            props = DiscountTableProps(
                listOf(
                    DiscountTableItem(
                        ComponentProps("2-30"),
                        ComponentProps("10.00% off"),
                        Price.SimplePrice(35.0, 31.5, Locale.US),
                    ),
                    DiscountTableItem(
                        ComponentProps("31-50"),
                        ComponentProps("15.00% off"),
                        Price.SimplePrice(35.0, 29.75, Locale.US)
                    ),
                    DiscountTableItem(
                        ComponentProps("51-80"),
                        ComponentProps("20.00% off"),
                        Price.SimplePrice(35.0, 28.00, Locale.US),
                    ),
                )
            )
        )
    )
}

@ComponentPreviews
@Composable
private fun DiscountTableComponentUOMPreview() {
    // A single row is enough here. Its PerUOM price reuses the 35.0 and 31.50 pair from the first
    // preview and adds a UomPrice with its own amount and unit label. The trailing ComponentProps
    // supplies a fourth field.
    DiscountTableComponent(
        factory = DiscountTableFactory.createUom(
            props = DiscountTableProps2(
                listOf(
                    DiscountItem(
                        ComponentProps("2-30"),
                        ComponentProps("10.00% off"),
                        Price.PerUOM(
                            35.0,
                            31.50,
                            Locale.US,
                            pricePerUnit = PricePerUnit.UomPrice(
                                156.10,
                                Locale.US,
                                "un"
                            )
                        ),
                        ComponentProps("10.00"),
                    ),
                )
            )
        )
    )
}

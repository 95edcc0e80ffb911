/*
 * Maps discount table items to view props; only the V2 mapper also copies pricePerUnit.
 */
package unnamed

fun DiscountTableItem.toSummary(): DiscountTableItemViewProps =
    DiscountTableItemViewProps(quantity = quantity, discount = discount, price = price)

fun DiscountItem.toSummaryV2(): DiscountTableItemViewProps =
    DiscountTableItemViewProps(quantity = quantity, discount = discount, price = price, pricePerUnit = pricePerUnit)

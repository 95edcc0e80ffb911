/*
 * Holds one fixed PointsSummary built only from literal values: two summary rows, where the second
 * carries help text, a help text color and a single help item, plus subtotal info, an FAQ text and
 * total texts. Nothing is computed, so every reader sees the same constants.
 */
package unnamed

object CartSummaryPreviewData {

    /**
     * Built once, on first access to the object, and shared by every caller; both
     * showRewardsViewButton and isPAF are false here.
     */
    val sampleProps = PointsSummary(
        currentPoints = 50,
        pointsEarned = 25,
        showRewardsViewButton = false,
        isPAF = false,
        summaryItems = listOf(
            SummaryItem(
                title = "Subtotal (2 products)",
                description = "$164.00"
            ),
            SummaryItem(
                title = "Delivery fee",
                description = "Free",
                helpText = "This is an estimate based on the earliest available delivery date.",
                helpTextColor = "SUCCESS",
                helpItems = listOf(
                    HelpItem(
                        itemType = 2,
                        label = "SubItem 1",
                        value = "10",
                    )
                )
            )
        ),
        subtotalInfo = "Subtotal includes any miscellaneous fees, sales and federal taxes.",
        totalFaq = SummaryDialogModel(
            faqContent = "Final price will be calculated at checkout."
        ),
        totalDescription = "Estimated total",
        totalSubDescription = "You are saving $164.00"
    )

}

/*
 * Fixed sample values: one offer props object with a promotional line, and two basket sections
 * built from shared string resource keys.
 */
package unnamed

object SampleData {
    val sampleOffer = ComponentProps(
        "For every 6 10 Barrel Crush Cucumber 4x 6 Pack (12 oz Cans), Get 1 Free"
    )

    /**
     * Both sections use the same title, product info and edit keys. They differ in their pair of
     * number strings and in having one product row versus four identical rows, so together they
     * cover a single row and several rows.
     */
    val sampleSections = listOf(
            SampleSection(
                StringResources.BSKT_SECTION_TITLE,
                listOf("1", "10"),
                StringResources.BSKT_1_PRODUCT_INFO,
                listOf(
                    listOf("1", "Brahma")
                ),
                StringResources.BSKT_EDIT_BASKET
            ),
            SampleSection(
                StringResources.BSKT_SECTION_TITLE,
                listOf("11", "9999"),
                StringResources.BSKT_1_PRODUCT_INFO,
                listOf(
                    listOf("1", "Brahma"),
                    listOf("1", "Brahma"),
                    listOf("1", "Brahma"),
                    listOf("1", "Brahma")
                ),
                StringResources.BSKT_EDIT_BASKET
            )
        )

}

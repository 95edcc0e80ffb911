/*
 * Orders variant items by package weight: unit and display weigh 1 and box weighs 2, so boxes sort
 * last.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

class ItemPackageOptionOrder {

    companion object : Comparator<VariantItem> {
        /**
         * Weight difference, e.g. box against unit gives 2 - 1 = 1, so the unit sorts first.
         */
        override fun compare(first: VariantItem, second: VariantItem) = getWeight(first) - getWeight(second)

        fun getWeight(option: VariantItem) = when (option.id) {
            ItemPackageId.UNIT, ItemPackageId.DISPLAY -> 1
            ItemPackageId.BOX -> 2
        }
    }
}

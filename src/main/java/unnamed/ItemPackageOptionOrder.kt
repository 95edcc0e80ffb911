package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

class ItemPackageOptionOrder {

    companion object : Comparator<ItemPackageOption> {
        /**
         * UNIT and DISPLAY compare equal; both sort before BOX.
         */
        override fun compare(first: ItemPackageOption, second: ItemPackageOption) = getWeight(first) - getWeight(second)

        /**
         * The when has no else, so a new ItemPackageId must get a weight here.
         */
        fun getWeight(option: ItemPackageOption) = when (option.packageId) {
            ItemPackageId.UNIT, ItemPackageId.DISPLAY -> 1
            ItemPackageId.BOX -> 2
        }
    }
}

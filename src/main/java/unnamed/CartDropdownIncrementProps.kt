/*
 * Groups the quantity, start, box size, increment and max-line contract into one value object,
 * with equality over all five fields, a 31-multiplier hash over the same fields and a readable
 * string form.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract

class CartDropdownIncrementProps(
   val quantity: Int,
   val start: Int,
   val boxSize: Int,
   val increment: Int,
   val maxLineContract: MaxLineContract
) {

   /**
    * Two props are equal only when all five values match, the contract included, and hashCode uses
    * the same fields, so equal props always hash alike.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CartDropdownIncrementProps) return false
      if (quantity != other.quantity) return false
      if (start != other.start) return false
      if (boxSize != other.boxSize) return false
      if (increment != other.increment) return false
      if (maxLineContract != other.maxLineContract) return false
      return true
   }

   override fun hashCode(): Int {
      var result = quantity.hashCode()
      result = 31 * result + start.hashCode()
      result = 31 * result + boxSize.hashCode()
      result = 31 * result + increment.hashCode()
      result = 31 * result + maxLineContract.hashCode()
      return result
   }

   override fun toString(): String {
      return "CartDropdownIncrementProps(quantity=$quantity, start=$start, boxSize=$boxSize, increment=$increment, maxLineContract=$maxLineContract)"
   }
}

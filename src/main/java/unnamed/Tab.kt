/*
 * A mutable tab with a name, an enabled flag and an order index, and it maps three known names to
 * a DealsType.
 */
package unnamed

import com.dranero.android.browsedomain.deals.model.DealsType

class Tab (var name:String,
           var enabled: Boolean,
           var orderIndex: Int) {
   /**
    * The match is exact and case-sensitive, so any other name, such as "freegoods", yields null.
    */
   fun getDealsType() = when(this.name){
      "FREEGOODS" -> DealsType.FREE_GOOD
      "DISCOUNTS" -> DealsType.DISCOUNT
      "COMBOS" -> DealsType.COMBO
      else -> null
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // When other is null, other?.javaClass is null, so this check returns false.
      if (javaClass != other?.javaClass) return false

      other as Tab

      if (name != other.name) return false
      if (enabled != other.enabled) return false
      if (orderIndex != other.orderIndex) return false

      return true
   }

   /**
    * The hash uses all three var fields, so it changes whenever any of them is reassigned.
    */
   override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + enabled.hashCode()
      result = 31 * result + orderIndex.hashCode()
      return result
   }

   override fun toString(): String {
      return "Tab(name=$name, enabled=$enabled, orderIndex=$orderIndex)"
   }
}

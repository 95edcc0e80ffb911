package unnamed

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.Rewards

/** The points of a redeem list: what its chosen quantities cost, and what the account has left for more. */
object ComboPoints {

    /** The points the chosen quantities of the combos cost. */
    fun sumOfPoints(comboList: Collection<Combo>): Int = comboList.sumOf { it.points * it.quantity }

    /** The account's points less what the truck's redeemables already cost; never below zero. */
    fun countRedeemable(comboList: Collection<Combo>, userPoints: Rewards): Int =
        (userPoints.balance - comboList.sumOf { it.points * it.truckQuantity }).coerceAtLeast(0)
}

package unnamed

import com.dranero.android.crs.R

/**
 * The icons of the hub's grid menu of support categories, one a request type.
 */
object SupportPlaceholders {
    val orders: Int = R.drawable.ic_order_support
    val application: Int = R.drawable.ic_support_with_application
    val financial: Int = R.drawable.ic_credit_queries
    val account: Int = R.drawable.ic_customer_profile
    val equipment: Int = R.drawable.ic_fridges
    val rewards: Int = R.drawable.ic_rewards
    val returnables: Int = R.drawable.ic_returnable
    val tradeMarketing: Int = R.drawable.ic_marketing
    val service: Int = R.drawable.ic_experience
    val other: Int = R.drawable.ic_new_specific_category
}

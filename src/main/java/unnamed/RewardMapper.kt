package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Rewards

/**
 * The cart service's rewards as the order holds them: enrolment, points and the combos paid with
 * points.
 */
class RewardMapper : ListMapper<Rewards, Rewards2>() {

    override fun mapItem(data: Rewards) = Rewards2(
        userEnrolled = data.enabled,
        summary = PointsSummary(
            selectedPoints = data.summary.selectedPoints,
            availablePoints = data.summary.availablePoints
        ),
        combos = data.combos.map {
            RewardItem(
                productId = it.id,
                productName = it.name,
                imageUrl = it.image,
                points = it.points,
                totalPoints = it.totalPoints,
                quantity = it.quantity,
                productType = it.type
            )
        }
    )
}

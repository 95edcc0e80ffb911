/*
 * Turns the rewards service's response objects into domain models through stateless objects, one
 * per target type. Most of them copy fields across, by name or by position. SkuRemoteMapper also
 * reuses the container and package mappers for nested parts, and it fills defaults where the
 * response leaves a price or progress out. The colour fields of the enrolment are parsed from RGBA
 * text.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.rewards.data.domain.model.BeesBank
import com.dranero.android.rewards.base.extensions.fromRGBAtoColor
import com.dranero.android.rewards.data.domain.model.ClubBCategory
import com.dranero.android.rewards.data.domain.model.ClubBHub
import com.dranero.android.rewards.data.domain.model.Container
import com.dranero.android.rewards.data.domain.model.Enrollment
import com.dranero.android.rewards.data.domain.model.Package
import com.dranero.android.rewards.data.domain.model.PointsToBeEarned
import com.dranero.android.rewards.data.domain.model.PriceChallenge
import com.dranero.android.rewards.data.domain.model.PriceDetailChallenge
import com.dranero.android.rewards.data.domain.model.PriceDetailsChallenge
import com.dranero.android.rewards.data.domain.model.Progression
import com.dranero.android.rewards.data.domain.model.PromotionChallenge
import com.dranero.android.rewards.data.domain.model.PromotionDataChallenge
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.rewards.data.domain.model.Stock

object StockMapper {
    /**
     * Positional arguments: the order must stay message, type, redeemAllowed to line up with
     * Stock's parameters.
     */
    fun toStock(remote: StockRemote) = Stock(remote.message, remote.type, remote.redeemAllowed)
}

object PackageMapper {
    /** An unknown package id leaves [Package.itemPackageId] null. */
    fun toPackage(remote: PackageRemote) = Package(
        itemPackageId = ItemPackageId.entries.firstOrNull { it.type == remote.packageId },
        name = remote.name,
        unitCount = remote.itemCount,
        unitOfMeasurement = remote.unitOfMeasurement,
        fullPackageDescription = remote.fullPackageDescription
    )
}

object ContainerMapper {
    fun toContainer(remote: ContainerRemote) = Container(
        returnable = remote.returnable,
        name = remote.name,
        itemSize = remote.itemSize,
        unitOfMeasurement = remote.unitOfMeasurement,
        fullContainerDescription = remote.fullContainerDescription
    )
}

/**
 * Progress comes from remote.progression when present. Otherwise it falls back to quantity and
 * quantityPurchased as doubles, each 0.0 when absent; for example, quantity 12 and
 * quantityPurchased 5 give goal 12.0 and actual 5.0. The flat price becomes 0.0 when missing,
 * while priceChallenge keeps the null. Variants are mapped the same way, but with no promotion and
 * an empty Progression().
 */
object SkuRemoteMapper {
    /** A challenge SKU of a multi-contract account: its platform id is the cart's id. */
    fun toSku(remote: SkuRemote): Sku = Sku(
        id = remote.platformId,
        itemName = remote.itemName,
        itemImage = remote.itemImage,
        container = remote.container?.let(ContainerMapper::toContainer),
        pack = remote.pack?.let(PackageMapper::toPackage),
        quantityMultiplier = remote.assortment?.quantityMultiplier,
        availabilityCount = remote.availability?.count,
        price = remote.priceChallenge.price ?: 0.0,
        priceChallenge = remote.priceChallenge.toPriceChallenge(),
        promotion = remote.promotions?.firstOrNull()?.let {
            // Only the first promotion's discount is kept; a null or empty promotion list leaves
            // promotion null.
            PromotionChallenge(pack = PromotionDataChallenge(discountPrice = it.discountPrice))
        },
        progression = remote.progression?.let { Progression(goal = it.goal, actual = it.current) }
            ?: Progression(
                goal = remote.quantity?.toDouble() ?: 0.0,
                actual = remote.quantityPurchased?.toDouble() ?: 0.0
            ),
        variants = remote.variants?.map { variant ->
            Sku(
                id = variant.platformId,
                itemName = variant.itemName,
                itemImage = variant.itemImage,
                container = variant.container?.let(ContainerMapper::toContainer),
                pack = variant.pack?.let(PackageMapper::toPackage),
                quantityMultiplier = variant.assortment?.quantityMultiplier,
                availabilityCount = variant.availability?.count,
                price = variant.priceChallenge.price ?: 0.0,
                priceChallenge = variant.priceChallenge.toPriceChallenge(),
                progression = Progression()
            )
        }
    )

    /**
     * Keeps the raw nullable price. The container and unit-of-measure details are each mapped only
     * when present, passing price then preferredPrice by position.
     */
    private fun PriceChallengeRemote.toPriceChallenge() = PriceChallenge(
        price = price,
        priceDetails = priceDetails?.let { details ->
            PriceDetailsChallenge(
                container = details.container?.let { PriceDetailChallenge(it.price, it.preferredPrice) },
                uom = details.uom?.let { PriceDetailChallenge(it.price, it.preferredPrice) }
            )
        }
    )
}

/**
 * Every category gets the same store id; a null default store passes through as null.
 */
object ClubBCategoryMapper {
    /** Each category opens in the account's default store. */
    fun toClubBCategories(categories: List<ClubBCategoryRemote>, defaultStoreId: String?) =
        categories.map { ClubBCategory(id = it.id, title = it.name, image = it.image, storeId = defaultStoreId) }
}

object ClubBHubMapper {
    /**
     * bankStoreLink repeats beesBank's storeLink, so both are null when the response has no
     * beesBank.
     */
    fun toClubBHub(remote: ClubBHubRemote) = ClubBHub(
        beesAccountId = remote.beesAccountId,
        tier = remote.tier,
        balance = remote.balance,
        termsUrl = remote.termsAndConditions.documentURL,
        bankStoreLink = remote.beesBank?.storeLink,
        beesBank = remote.beesBank?.let { BeesBank(imageUrl = it.imageUrl, storeLink = it.storeLink) }
    )
}

object EnrollmentMapper {
    /**
     * The tier is taken from the response's points field. The footer is always mapped, while terms
     * and content are mapped only when present.
     */
    fun toEnrollment(remote: ChallengeStatusResponse) = Enrollment(
        tier = remote.points,
        termsAndConditions = remote.termsAndConditions?.toEnrollmentTermsAndConditions(),
        image = remote.image,
        title = remote.title,
        subtitle = remote.subtitle,
        bgColor = remote.bgColor.fromRGBAtoColor(),
        titleTextColor = remote.titleTextColor.fromRGBAtoColor(),
        subtitleTextColor = remote.subtitleTextColor.fromRGBAtoColor(),
        content = remote.content?.toEnrollmentContent(),
        footer = remote.footer.toEnrollmentFooter()
    )
}

object PointsToBeEarnedMapper {
    /**
     * One entry per item, in the same order; an empty list gives an empty list.
     */
    fun toPointsToBeEarned(items: List<ItemDetail>) = items.map { PointsToBeEarned(it.itemId, it.points, it.amountSpent) }
}

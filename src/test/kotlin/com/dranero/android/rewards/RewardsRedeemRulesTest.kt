package com.dranero.android.rewards

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.rewards.data.domain.model.ClubBHubRedeemables
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.ComboErrorType
import com.dranero.android.rewards.data.domain.model.ComboTypeEnum
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RedeemListViewMapper
import unnamed.RedeemableCombosFinder
import unnamed.RewardsStore

/**
 * The hub's redeemable cards (`RedeemableCombosFinder` as the rewards module binds it): the points
 * already in the cart cannot be spent again, and a card takes what the points left pay for, up to
 * the combo's limit. The redeem list (`RedeemListViewMapper`): its cards the same way, from what the
 * truck holds, and its footer counts the chosen quantities against the balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsRedeemRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module)

    private val crate = Combo(id = "crate", points = 300, limit = 5, title = "Crate", type = ComboTypeEnum.REDEEMABLE)
    private val glasses = Combo(id = "glasses", points = 100, limit = 2, title = "Glasses", type = ComboTypeEnum.REDEEMABLE)

    private fun cards(balance: Int, pointsInCart: Int) =
        app.koin.get<RewardsStore>().setRewards(Rewards(balance = balance)).let {
            app.koin.get<RedeemableCombosFinder>()
                .findCombos(ClubBHubRedeemables(listOf(crate, glasses), pointsSumOnCart = pointsInCart, lineLimit = 10))
                .map { it.first.maxRedeemLimit to it.first.errorType }
        }

    @Test
    fun `the points in the cart are not spent twice, and the limit stops a card the points could pay for`() {
        // 1000 points, 400 of them in the cart: 600 pay for two crates, and for more glasses than their limit.
        assertEquals(listOf(2 to ComboErrorType.Balance, 2 to ComboErrorType.Limit(2)), cards(1000, 400))
    }

    @Test
    fun `a cart worth more than the balance leaves no points for any card`() {
        assertEquals(listOf(0 to ComboErrorType.Balance, 0 to ComboErrorType.Balance), cards(1000, 1500))
    }

    @Test
    fun `the redeem list leaves a card what the truck's points leave, and its footer warns beyond the balance`() {
        app.koin.get<RewardsStore>().setRewards(Rewards(balance = 1000))
        val mapper = app.koin.get<RedeemListViewMapper>()

        // Two crates in the truck: 600 of the 1000 points; the 400 left pay for one crate more.
        val inTruck = mapper.buildRedeemList(listOf(crate.copy(quantity = 2, truckQuantity = 2), glasses))
        assertEquals(3 to ComboErrorType.Balance, inTruck.combosList.first().first.let { it.maxRedeemLimit to it.errorType })
        assertEquals(R.color.withinLimit, inTruck.footer.pointsColor)

        // Four crates chosen: 1200 points, more than the balance.
        assertEquals(R.color.overLimit, mapper.buildRedeemList(listOf(crate.copy(quantity = 4), glasses)).footer.pointsColor)
    }
}

package com.dranero.android.rewards

import android.app.Application
import android.os.Looper
import com.dranero.android.rewards.data.RewardsRequestWrapper
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.view_models.RewardsProgramViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AnalyticsLogger
import unnamed.ComboRepository
import unnamed.FeatureFlag
import unnamed.GetRewardsUseCase
import unnamed.RewardsChallengeTracker

/**
 * The rewards entry's rules: the program is asked for only while the rewards toggle is on, and a
 * failed request reaches the screen typed by its HTTP status (not enrolled leads to enrolment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsProgramTest {

    @get:Rule
    val app = SdkKoinRule()

    private var asked = 0

    private fun repository(status: Int?) = object : ComboRepository {
        override suspend fun getRewards(): ApiResult<Rewards, RewardsError> =
            RewardsRequestWrapper(app.koin.get<AnalyticsLogger>()).wrapper {
                asked++
                if (status != null) {
                    throw HttpException(Response.error<Any>(status, "{}".toResponseBody()))
                }
                Rewards(balance = 120, tier = "GOLD")
            }
    }

    private fun program(enabled: Boolean, status: Int?): RewardsProgramViewModel {
        val flag = object : FeatureFlag {
            override fun getKey() = "rewards"
            override fun isEnabled() = enabled
        }
        val logger = object : RewardsChallengeTracker {
            override fun debug(message: String, vararg parameters: Any) = Unit
        }
        return RewardsProgramViewModel(logger, GetRewardsUseCase(repository(status), CoroutineContextProvider()), flag)
    }

    private fun settle() {
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `with the toggle off no program is asked for and none is available`() {
        val viewModel = program(enabled = false, status = null)
        settle()
        assertEquals(0, asked)
        assertEquals(RewardsErrorType.NO_PROGRAM_AVAILABLE, viewModel.errorTypeLiveData.value)
        assertNull(viewModel.rewardsLiveData.value)
    }

    @Test
    fun `an enrolled account gets its program and an unenrolled one is told so`() {
        val enrolled = program(enabled = true, status = null)
        settle()
        assertEquals(Unit, enrolled.rewardsLiveData.value)
        assertNull(enrolled.errorTypeLiveData.value)

        val unenrolled = program(enabled = true, status = 404)
        settle()
        assertEquals(RewardsErrorType.USER_NOT_ENROLLED, unenrolled.errorTypeLiveData.value)
        assertEquals(2, asked)

        val failing = program(enabled = true, status = 500)
        settle()
        assertEquals(RewardsErrorType.COMMON_HTTP_CODE, failing.errorTypeLiveData.value)
    }
}

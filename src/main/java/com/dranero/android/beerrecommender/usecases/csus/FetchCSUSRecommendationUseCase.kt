/*
 * Fetches cross-sell and up-sell recommendations on the given dispatcher and passes them through
 * several checks. lastDate must pass VerifyBeforeTodayUseCase, the repository call must succeed,
 * the response must have items, and the cart for the account's vendor must reach the response's
 * trigger quantity. Every failed check returns null, so a caller cannot tell which one stopped it.
 */
package com.dranero.android.beerrecommender.usecases.csus

import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CSUSTrigger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class FetchCSUSRecommendationUseCase(
    private val recommenderRepository: RecommenderRepository,
    private val verifyBeforeTodayUseCase: VerifyBeforeTodayUseCase,
    private val checkCartQuantityReachedUseCase: CheckCartQuantityReachedUseCase,
    private val logger: RecommenderLogger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend operator fun invoke(
        lastDate: Date,
        csusTrigger: CSUSTrigger,
        page: Int?,
        pageSize: Int?
    ): ASRecommendationModel? = withContext(dispatcher) {
        // This check runs first, so no request is made when it fails.
        if (verifyBeforeTodayUseCase(lastDate).not()) return@withContext null

        val response = try {
            recommenderRepository.getRecommendation(
                useCase = ASUseCaseEnum.CROSS_SELL_UP_SELL,
                page = if (recommenderRepository.getConfigs().paginationEnabled == true) page else null,
                pageSize = if (recommenderRepository.getConfigs().paginationEnabled == true) pageSize else null
            )
        } catch (exception: Exception) {
            // Request errors are logged and turned into null instead of being rethrown.
            logger.error(
                "RecommendationOOSReplacementViewModel",
                exception.message,
                exception
            )
            return@withContext null
        }
        // An empty item list returns before the account and cart are read.
        if (response.items.isEmpty()) return@withContext null

        val handle = recommenderRepository.getAccount().vendorId
        // Null triggers are passed on as an empty list.
        if (!checkCartQuantityReachedUseCase(response.triggers.orEmpty(), csusTrigger, handle) ) return@withContext null

        return@withContext response
    }
}

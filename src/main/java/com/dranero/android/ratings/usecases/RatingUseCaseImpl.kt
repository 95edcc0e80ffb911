/*
 * Picks a rating case from a specific lookup, from pending ratings, or from the first non-empty
 * order list, and caches it in the repository. It then loads the configs for that case's type,
 * builds a RatingView and caches the chosen config. submitRating reads both cached values back, so
 * a view must have been built before submitting or it throws. Calls in submitRating and
 * fetchRatingsConfig subscribe on io and deliver results on ui schedulers.
 */
package com.dranero.android.ratings.usecases

import android.annotation.SuppressLint
import com.dranero.android.ratings.entities.Question
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.entities.Status
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.enums.EntryMethod
import java.util.Locale
import unnamed.AppCacheStore
import io.reactivex.Completable
import io.reactivex.Single
import unnamed.ConfigResponse
import unnamed.ListUtils
import unnamed.Order
import unnamed.Rating
import unnamed.RatingCase
import unnamed.RatingConfig
import unnamed.RatingList
import unnamed.RatingOption
import unnamed.RatingRepository
import unnamed.RatingUseCase
import unnamed.SchedulersFacade
import unnamed.Ticket

public class RatingUseCaseImpl public constructor(
  ratingsRepository: RatingRepository
) : RatingUseCase {
  private val ratingsRepository: RatingRepository = ratingsRepository

  override fun submitRating(
    skipped: Boolean,
    comment: String?,
    score: Int?,
    clickedOptions: List<String>?
  ): Completable {
    // Both cached values are required, and a missing one throws right away, before any Completable
    // is returned to the caller.
    val ratingConfig: RatingConfig? = ratingsRepository.getCachedRatingConfig()
    if (ratingConfig === null) {
      throw RuntimeException("RatingConfig not found")
    }
    val ratingCase: RatingCase? = ratingsRepository.getCachedRatingCase()
    if (ratingCase === null) {
      throw RuntimeException("RatingCase not found")
    }
    // Only the first question is answered. A null or empty id sends no options at all, while a
    // present id wraps clickedOptions, which may be null, under it. questions[0] throws if the
    // config has no questions.
    val questionId: String? = ratingConfig.questions[0].id
    val questions: List<RatingOption> = if (questionId.isNullOrEmpty()) {
      emptyList()
    } else {
      listOf(RatingOption(clickedOptions, ratingConfig.questions[0].id ?: ""))
    }
    return ratingsRepository.submitRating(
      Rating(
        ratingCase.useCaseId, ratingCase.useCaseType.name, ratingConfig.country, ratingsRepository.getCachedAccountId(), comment,
        score, skipped, questions, ratingConfig.language
      )
    ).subscribeOn(SchedulersFacade().io()).observeOn(SchedulersFacade().ui())
  }

  override fun getSpecificRating(ratingCaseBuild: RatingCase): Single<RatingView> {
    // first() throws on an empty ratings list, and inside flatMap that becomes an error of the
    // returned Single. The request's entryMethod is carried into the cached case.
    return fetchSpecificRating(ratingCaseBuild).toObservable().singleOrError()
      .flatMap({ ratings: RatingList ->
        ratingsRepository.cacheRatingCase(buildRatingCase(ratings.ratings.first(), ratingCaseBuild.entryMethod))
        getRatingView()
      })
  }

  override fun getPendingRatings(): Single<RatingView> {
    return fetchPendingRatings().toObservable().singleOrError()
      .flatMap({ dynamicRating: RatingList ->
        if (dynamicRating.ratings.isNotEmpty()) {
          ratingsRepository.cacheRatingCase(buildRatingCase(dynamicRating.ratings[0]))
        }
        getRatingView()
      })
  }

  override fun getRatings(): Single<RatingView> {
    return when {
      // A rating case is already set, so only a placeholder view is returned
      ratingsRepository.getCachedRatingCase() != null -> {
        Single.just(RatingView(status = Status.NOT_LOADED, question = Question()))
      }
      else -> {
        // skipWhile drops empty order lists, so if the source emits only an empty list,
        // singleOrError ends in an error instead of a view. Only the first order becomes the
        // cached case.
        fetchOrders().toObservable()
          .skipWhile({ value: List<Order> -> value.isEmpty() })
          .singleOrError()
          .flatMap({ orders: List<Order> ->
            ratingsRepository.cacheRatingCase(
              RatingCase(UseCaseType.ORDER, useCaseId = orders[0].orderNumber, deliveryDate = orders[0].deliveryDate, thumbnailUrl = orders[0].thumbnailUrl, vendorName = orders[0].vendorName)
            )
            getRatingView()
          })
      }
    }
  }

  override fun getRatingView(): Single<RatingView> {
    // The cached case's type selects which config set is fetched, and a missing case throws before
    // any request is made.
    val ratingCase: RatingCase = ratingsRepository.getCachedRatingCase() ?: throw RuntimeException("RatingCase not found")
    return fetchRatingsConfig(ratingCase.useCaseType)
      .map({ response: ConfigResponse -> buildRatingView(response.ratingConfigs) })
  }

  override val ratingCase: RatingCase?
    get() = ratingsRepository.getCachedRatingCase()

  override val ratingConfig: RatingConfig?
    get() = ratingsRepository.getCachedRatingConfig()

  override val locale: Locale
    get() = ratingsRepository.getLocaleFromCache()

  public fun fetchRatingsConfig(useCaseType: UseCaseType): Single<ConfigResponse> {
    // Responses with no configs are skipped, so they end in an error instead of reaching
    // buildRatingView, which indexes ratingConfigs[0]. The map passes each value through
    // unchanged.
    return ratingsRepository.getRatingConfig(useCaseType).subscribeOn(SchedulersFacade().io())
      .observeOn(SchedulersFacade().ui())
      .toObservable()
      .skipWhile({ values: ConfigResponse -> values.ratingConfigs.isEmpty() })
      .map({ values -> values })
      .singleOrError()
  }

  /**
   * The subscription result is dropped, and on success the ticket's category is stored as the
   * subcategory in AppCacheStore.
   */
  @SuppressLint("CheckResult")
  public fun prefetchSubCategoryTicket(useCaseId: String) {
    ratingsRepository.getTicket(useCaseId, arrayOf("CATEGORY", "SUBCATEGORY"))
      .toObservable()
      .singleOrError()
      .subscribe({ ticket: Ticket -> AppCacheStore.setSubcategory(ticket.category) })
  }

  public fun buildRatingCase(
    rating: Rating,
    entryMethod: EntryMethod? = null
  ) =
    when (rating.useCaseType == "TICKET") {
      true -> {
        RatingCase(
          UseCaseType.TICKET,
          useCaseId = rating.useCaseId?.also { prefetchSubCategoryTicket(it) },
          updateDate = rating.metadata?.updateDate,
          subject = rating.metadata?.subject,
          client = rating.metadata?.client,
          category = rating.metadata?.category,
          entryMethod = entryMethod ?: EntryMethod.HOME_SCREEN,
          thumbnailUrl = rating.metadata?.thumbnailUrl,
          commentResolution = rating.metadata?.commentResolution
        )
      }
      false -> {
        RatingCase(
          UseCaseType.ORDER,
          useCaseId = rating.useCaseId,
          vendorId = rating.metadata?.vendorId,
          orderNumber = rating.metadata?.orderNumber,
          status = rating.metadata?.status,
          deliveryDate = rating.metadata?.deliveryDate,
          vendorName = rating.metadata?.vendorName,
          total = rating.metadata?.total,
          thumbnailUrl = rating.metadata?.thumbnailUrl
        )
      }
    }

  public fun buildRatingView(ratingConfigs: List<RatingConfig>): RatingView {
    // The first filter keeps configs matching the cached locale's language and the second keeps
    // those matching Locale.US's language. ratingConfigs[0] is passed as the default for each, so
    // an empty list throws here.
    val ratingConfig = ListUtils.firstOrDefault(ratingConfigs.filter { it.language == ratingsRepository.getLocaleFromCache().language }, ratingConfigs[0])
    val ratingConfigDefault = ListUtils.firstOrDefault(ratingConfigs.filter { it.language == Locale.US.language }, ratingConfigs[0])
    // Caching this config is what lets submitRating find it later.
    this.ratingsRepository.cacheRatingConfig(ratingConfig)
    return RatingView(
      question = ratingConfig.questions[0],
      defaultQuestion = ratingConfigDefault.questions[0],
      min = ratingConfig.ratingMinValue,
      max = ratingConfig.ratingMaxValue,
      threshold = ratingConfig.ratingThreshold
    )
  }

  /**
   * These three fetchers pass repository calls straight through and, unlike fetchRatingsConfig,
   * set no schedulers.
   */
  public fun fetchOrders(): Single<List<Order>> {
    return ratingsRepository.getOrders()
  }

  public fun fetchPendingRatings(): Single<RatingList> {
    return ratingsRepository.getPendingRatings()
  }

  public fun fetchSpecificRating(ratingCase: RatingCase): Single<RatingList> {
    return ratingsRepository.getRatings(ratingCase)
  }
}

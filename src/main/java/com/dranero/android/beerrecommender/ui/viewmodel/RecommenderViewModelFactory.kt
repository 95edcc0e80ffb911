/*
 * Maps a recommendation use case to one of four view model subclasses and obtains it through an
 * activity-scoped ViewModelProvider. As a result, repeated requests for the same class from one
 * activity return the same retained instance. Each private getter wraps construction in an
 * anonymous ViewModelProvider.Factory that injects the shared repository and
 * CartAlgoSellingService. A null activity makes every path throw InvalidActivityException.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.exceptions.InvalidActivityException
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService

/**
 * Factory to create instance of viewmodel for each use case
 */
class RecommenderViewModelFactory(
    val repository: RecommenderRepository,
    val cartAlgoSellingService: CartAlgoSellingService
) {
    /**
     * Returns the forgotten-items view model for the activity; the cast in create holds only
     * because get is called with InCartViewModel's own class.
     */
    @Throws(InvalidActivityException::class)
    private fun getInCartViewModel(activity: FragmentActivity?, repositoryLayer: RecommenderRepository, cartAlgoSellingService: CartAlgoSellingService): RecommenderViewModel {
        // The return inside let leaves the function, so the elvis branch runs only when activity
        // is null and let is skipped.
        activity?.let {
            // The provider keys instances by class in the activity's store, so this factory runs
            // only on the first request; later calls reuse the stored view model with its original
            // constructor arguments.
            return ViewModelProvider(activity, object: ViewModelProvider.Factory{
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return InCartViewModel(repositoryLayer, cartAlgoSellingService) as T
                }
            }).get(InCartViewModel::class.java)
        } ?: run {
            throw InvalidActivityException()
        }
    }

    /**
     * Same pattern as the in-cart getter, for QuickOrderViewModel, which the provider stores under
     * its own class key apart from the other three types.
     */
    @Throws(InvalidActivityException::class)
    private fun getQuickOrderViewModel(activity: FragmentActivity?, repositoryLayer: RecommenderRepository, cartAlgoSellingService: CartAlgoSellingService): RecommenderViewModel {
        activity?.let {
            return ViewModelProvider(activity, object: ViewModelProvider.Factory{
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return QuickOrderViewModel(repositoryLayer, cartAlgoSellingService) as T
                }
            }).get(QuickOrderViewModel::class.java)
        } ?: run {
            throw InvalidActivityException()
        }
    }

    /**
     * Same pattern for PdpItemsViewModel, the fallback for every use case type not listed in
     * getViewModel.
     */
    @Throws(InvalidActivityException::class)
    private fun getPdpItemsViewModel(activity: FragmentActivity?, repositoryLayer: RecommenderRepository, cartAlgoSellingService: CartAlgoSellingService): RecommenderViewModel {
        activity?.let {
            return ViewModelProvider(activity, object: ViewModelProvider.Factory{
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return PdpItemsViewModel(repositoryLayer, cartAlgoSellingService) as T
                }
            }).get(PdpItemsViewModel::class.java)
        } ?: run {
            throw InvalidActivityException()
        }
    }

    /**
     * Same pattern for PopupViewModel, serving the cross-sell and up-sell use case.
     */
    @Throws(InvalidActivityException::class)
    private fun getPopupViewModel(activity: FragmentActivity?, repositoryLayer: RecommenderRepository, cartAlgoSellingService: CartAlgoSellingService): RecommenderViewModel {
        activity?.let {
            return ViewModelProvider(activity, object: ViewModelProvider.Factory{
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return PopupViewModel(repositoryLayer, cartAlgoSellingService) as T
                }
            }).get(PopupViewModel::class.java)
        } ?: run {
            throw InvalidActivityException()
        }
    }

    /**
     * Logs the request, then dispatches on type. Throws InvalidActivityException when activity is
     * null, because each getter needs an activity to scope the view model.
     */
    fun getViewModel(type: ASUseCaseEnum, activity: FragmentActivity?): RecommenderViewModel {
        RecommenderLog.debug("ViewModelFactory - create new instance for $type")
        return when (type) {
            // Both cases resolve to the same class key, so a REGULARS request and a QUICK_ORDER
            // request in one activity get one shared instance whose recommendationType is
            // QUICK_ORDER.
            ASUseCaseEnum.QUICK_ORDER, ASUseCaseEnum.REGULARS -> {
                getQuickOrderViewModel(activity, repository, cartAlgoSellingService)
            }
            ASUseCaseEnum.FORGOTTEN_ITEMS -> {
                getInCartViewModel(activity, repository, cartAlgoSellingService)
            }
            ASUseCaseEnum.CROSS_SELL_UP_SELL -> {
                getPopupViewModel(activity, repository, cartAlgoSellingService)
            }
            else -> {
                getPdpItemsViewModel(activity, repository, cartAlgoSellingService)
            }
        }
    }
}

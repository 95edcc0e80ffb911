/*
 * Routes the start of the flow: a Start intent launches a coroutine that first emits a loading
 * effect, then emits one navigation effect chosen by a configuration flag; State carries no data.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RouterViewModel(private val configurationUseCase: FetchConfigurationUseCase) :
    BaseMviViewModel<RouterViewModel.Intent, RouterViewModel.State, RouterViewModel.Effect>() {

    override fun createInitialState(): State = State()

    sealed class Intent {
        object Start : Intent()
    }

    class State : BaseMviViewModel.MviState

    sealed class Effect : BaseMviViewModel.MviEffect {
        object NavigateToLogin : Effect()
        object NavigateToHome : Effect()
        object ShowLoading : Effect()
    }

    override fun intent(intent: Intent) {
        when (intent) {
            Intent.Start -> {
                chooseDestination()
            }
        }
    }

    /**
     * Returns the launched Job so a caller can join it; ShowLoading always comes before the
     * suspending flag check, and exactly one navigation effect follows it.
     */
    fun chooseDestination(): Job = viewModelScope.launch {
        setEffect { Effect.ShowLoading }

        if (configurationUseCase.hexaDsmEnabled()) {
            setEffect { Effect.NavigateToHome }
        } else {
            setEffect { Effect.NavigateToLogin }
        }
    }

}

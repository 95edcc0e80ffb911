package unnamed

import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow

/**
 * A use case that answers with a stream of results (see runUseCase); the results are delivered on
 * the main context of its [contextProvider].
 */
abstract class UseCaseFlow<in P, out R>(private val contextProvider: CoroutineContextProvider) {

    abstract fun execute(params: P?): Flow<ApiResult<R, Throwable>>

    companion object {
        fun getContextProvider(useCase: UseCaseFlow<*, *>): CoroutineContextProvider = useCase.contextProvider
    }
}

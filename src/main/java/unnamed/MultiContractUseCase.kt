package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import kotlinx.coroutines.flow.Flow

/**
 * The current multi-contract account, whether its current store is the default (ABI) one, and
 * whether the multi-contract home is switched on.
 */
interface MultiContractUseCase {

    operator fun invoke(): Flow<MultiContractAccount?>

    fun isAbiStore(): Flow<Boolean>

    fun isMultiContractEnabled(): Boolean
}

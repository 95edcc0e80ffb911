package unnamed

import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import kotlinx.coroutines.flow.Flow

/** Whether the home shows the default (ABI) store or a partner store, again on each change. */
interface HomeStyleUseCase {
    operator fun invoke(): Flow<HomeViewModel.HomeStyle>
}

package unnamed

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.Package

/** What a combo card shows of a combo and its variants. */
interface ComboInfo {
    val pack: Package?
    val variants: List<Combo>?
    val hasStock: Boolean
}

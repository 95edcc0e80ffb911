package unnamed

import com.dranero.android.rewards.data.domain.model.ComboVO

/** A redeemable that cannot be taken: out of stock, or its stock refuses redeeming (the card dims). */
fun ComboVO.isDisabled(): Boolean = !hasStock || stock?.isRedeemAllowed == false

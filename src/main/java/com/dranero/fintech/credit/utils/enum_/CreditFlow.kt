package com.dranero.fintech.credit.utils.enum_

/** Where the credit root sends the user: the legacy credit screen, one seller's home, or the choice of seller. */
enum class CreditFlow {
    CREDIT,
    SELLER_HOME,
    SELLER_SELECTION
}

package com.dranero.account.orchestrator.navigation

import unnamed.AccountInfoView

/**
 * The identity service's account-information tab as the account hub drives it: the tree holds
 * it as `unnamed.AccountInfoView` (the same members).
 */
typealias IamFragmentCallback = AccountInfoView

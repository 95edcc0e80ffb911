/*
 * Rewards error for a disabled feature, with the feature's name in the message as "<feature> not
 * enabled".
 */
package com.dranero.android.rewards.base.exceptions

import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType

class FeatureNotEnabledException(feature: String) : RewardsError(RewardsErrorType.REWARDS_EXCEPTION, "FeatureNotEnabledException: $feature not enabled")

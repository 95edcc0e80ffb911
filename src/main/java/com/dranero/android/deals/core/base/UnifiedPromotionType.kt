package com.dranero.android.deals.core.base

import androidx.annotation.DrawableRes
import com.dranero.android.deals.R

/**
 * The kinds of promotion that open as a unified promotion, each with the image shown while a
 * deal of its kind has none.
 */
enum class UnifiedPromotionType(@DrawableRes val placeholder: Int) {
    INTERACTIVE(R.drawable.unified_promotion_interactive_placeholder),
    MIX_MATCH(R.drawable.unified_promotion_mix_match_placeholder)
}

package unnamed

/** Whether interactive combos open as unified promotions (else as mix & match). */
class DealsUseCaseFive(private val browseFlags: BrowseFlags) {
    fun isUnifiedPromotion(): Boolean = browseFlags.unifiedPromotionICEnabled
}

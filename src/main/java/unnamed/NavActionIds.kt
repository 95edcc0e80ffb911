/*
 * Re-exposes R.id values as properties of one object. Each is read from R.id once, when
 * NavActionIds is first used, and because none is const or @JvmField, Java code reaches them
 * through getters.
 */
package unnamed

/**
 * Navigation action and graph ids (res/values/ids_actions.xml) as the navigation directions name them.
 */
object NavActionIds {
    val actionOpenAllCategories: Int = R.id.actionOpenAllCategories
    val actionOpenCategory: Int = R.id.actionOpenCategory
    val actionOpenCategoryCompose: Int = R.id.actionOpenCategoryCompose
    val actionOpenCategoryComposeFromPdp: Int = R.id.actionOpenCategoryComposeFromPdp
    val actionOpenCategoryComposeFromRewards: Int = R.id.actionOpenCategoryComposeFromRewards
    val actionOpenCategoryComposeFromSearch: Int = R.id.actionOpenCategoryComposeFromSearch
    val actionOpenCategoryFromRewards: Int = R.id.actionOpenCategoryFromRewards
    val actionOpenItems: Int = R.id.actionOpenItems
    val actionOpenPlp: Int = R.id.actionOpenPlp
    val actionOpenPlpFromSearch: Int = R.id.actionOpenPlpFromSearch
    val actionOpenPlpFromShopByBrand: Int = R.id.actionOpenPlpFromShopByBrand
    /**
     * The same id that MainNavDirections.toMainScreen targets.
     */
    val mainGraph: Int = R.id.mainGraph
    val openDestination: Int = R.id.openDestination
    val primary: Int = R.id.primary
    val secondary: Int = R.id.secondary
    /**
     * Also the destination of MainNavDirections.toAccountLabel and toStore.
     */
    val storeGraph: Int = R.id.storeGraph
}

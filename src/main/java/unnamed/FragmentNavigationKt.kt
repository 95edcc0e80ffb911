/*
 * Navigation shortcuts that show the tab TabIds.tab(2) or pop back.
 */
package unnamed

fun NavigationHost.navigateToTab() {
    tabNavigator(this, TabIds.tab(2)).showTab()
}

fun NavigationHost.navigateBack() {
    navigator(this).popBack()
}

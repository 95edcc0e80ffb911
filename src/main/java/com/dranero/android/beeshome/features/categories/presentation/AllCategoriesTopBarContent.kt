/*
 * Builds the categories screen's top bar from the design-system interior navigation: a headerless
 * bar with a mono background, whose content area holds a search field and whose main view is the
 * category list. Everything it shows or calls is read from the passed fragment. So the fragment's
 * categoryData, categoryViewModel and dsmHomeViewModel must be available by the time this
 * composes.
 */
package com.dranero.android.beeshome.features.categories.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.HeadlessContentArea
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.beeshome.features.searchcomponent.presentation.SearchComponent
import androidx.compose.ui.res.stringResource

/**
 * The back icon is a classic view built from the current composition's context. Tapping it
 * forwards to the host activity's onBackPressed, which requireActivity reaches only while the
 * fragment is attached.
 */
@Composable
fun AllCategoriesTopBarContent(fragment: AllCategoriesFragment) {
    // Tapping the search field runs no search here; it asks the home view model to navigate with
    // the "Categories" string. The empty trailing lambda gives the component's last callback no
    // action.
    TopNavigationInterior(
        modifier = Modifier
            .fillMaxSize(),
        parameters = Parameters(
            type = Type.HEADERLESS,
            background = Background.MONO,
            headlessContentArea = HeadlessContentArea.SEARCH,
            backIconComponent = Icon(
                context = LocalContext.current,
                parameters = com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                    size = Size.LARGE,
                    name = Name.ARROW_LEFT,
                )
            ).apply { setOnClickListener { fragment.requireActivity().onBackPressed() } }
        ),
        views = TopNavigationInteriorViews(
            mainView = {
                AllCategories(
                    fragment.categoryData,
                    fragment.categoryViewModel
                )
            },
            searchComponent = {
                SearchComponent(
                    placeHolder = stringResource(R.string.search_placeholder),
                    searchSize = SizeSearch.LARGE,
                    openSearch = { fragment.dsmHomeViewModel.navigateTo("Categories") }
                )
            }
        ),
        false
    ) { }
}

/*
 * Builds the full-page empty-state messages shown by product search: no connection, too many
 * filters, web-exclusive results, page failed to load, no results, no results in all stores, and
 * the initial search prompt. Each function fills a PageParameters with localized strings and a
 * header on or off, then hands it to EmptyStatePageLevel with an empty lambda and, for all but the
 * initial prompt, a lambda that draws one large button wired to the caller's onClick. Fixed test
 * tags are set on the page and on each button. Private functions at the end render each message
 * with a no-op callback.
 */
package com.dranero.android.shopexcommons.shared_components.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.shopexcommons.R

@Composable
public fun NoConnectionFound(onClick: () -> Unit) {
    // Header.ON here, so textHeader must be supplied along with textDescription; the Header.OFF
    // screens below pass only a description.
    EmptyStatePageLevel(
        Modifier.testTag("No Connection"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.ON,
            textHeader = stringResource(R.string.no_connection_title),
            textDescription = stringResource(R.string.no_connection_description)
        ),
        {},
        {
            // No variant is passed, so this button takes the Parameters default, while every other
            // button in this file sets PRIMARY explicitly.
            val parameters = Parameters(size = Size.LARGE, text = stringResource(R.string.retry_button))
            val modifier = Modifier.testTag("No Connection Button")
            // The click lambda is remembered with onClick as its key, so the same wrapper instance
            // is reused across recompositions and is rebuilt only when a different onClick
            // arrives. The other buttons pass onClick straight through.
            Button(parameters, remember(onClick) { { onClick() } }, modifier)
        }
    )
}

@Composable
public fun TooManyFilters(modifier: Modifier = Modifier, onClick: () -> Unit) {
    EmptyStatePageLevel(
        modifier.testTag("TOO_MANY_FILTERS"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.ON,
            textHeader = stringResource(R.string.too_many_filters_title),
            textDescription = stringResource(R.string.too_many_filters_description)
        ),
        {},
        {
            val parameters = Parameters(
                size = Size.LARGE,
                text = stringResource(R.string.manage_filters_button),
                variant = ButtonVariant.PRIMARY
            )
            // Named modifier2 so it does not shadow the modifier parameter that is already applied
            // to the page.
            val modifier2 = Modifier.testTag("MANAGE_FILTERS_BUTTON")
            Button(parameters, onClick, modifier2)
        }
    )
}

@Composable
public fun WebExclusiveFound(onClick: () -> Unit) {
    EmptyStatePageLevel(
        Modifier.testTag("Web Exclusive Found Compose"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.OFF,
            textDescription = stringResource(R.string.web_exclusive_found_description)
        ),
        {},
        {
            val parameters = Parameters(
                size = Size.LARGE,
                text = stringResource(R.string.web_exclusive_found_button),
                variant = ButtonVariant.PRIMARY
            )
            val modifier = Modifier.testTag("Web Exclusive Found Button")
            Button(parameters, onClick, modifier)
        }
    )
}

/**
 * Same shape as TooManyFilters, with the caller's modifier on the page only, but without a header.
 */
@Composable
public fun UnableToLoadThePage(modifier: Modifier = Modifier, onClick: () -> Unit) {
    EmptyStatePageLevel(
        modifier.testTag("UNABLE_TO_LOAD"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.OFF,
            textDescription = stringResource(R.string.unable_to_load_description)
        ),
        {},
        {
            // Reuses the retry_button string that NoConnectionFound also shows, so editing that
            // resource changes both screens.
            val parameters = Parameters(
                size = Size.LARGE,
                text = stringResource(R.string.retry_button),
                variant = ButtonVariant.PRIMARY
            )
            val modifier2 = Modifier.testTag("UNABLE_TO_LOAD_BUTTON")
            Button(parameters, onClick, modifier2)
        }
    )
}

@Composable
public fun NoResultsFound(onClick: () -> Unit) {
    // The page tag is "No Results Button" and the button tag is "NO_RESULTS_FOUND_BUTTON"; UI
    // tests have to match these exact strings.
    EmptyStatePageLevel(
        Modifier.testTag("No Results Button"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.ON,
            textHeader = stringResource(R.string.no_results_found_title),
            textDescription = stringResource(R.string.no_results_found_description)
        ),
        {},
        {
            val parameters = Parameters(
                size = Size.LARGE,
                text = stringResource(R.string.no_results_found_button),
                variant = ButtonVariant.PRIMARY
            )
            val modifier = Modifier.testTag("NO_RESULTS_FOUND_BUTTON")
            Button(parameters, onClick, modifier)
        }
    )
}

@Composable
public fun NoResultsFoundSearchAllStores(onClick: () -> Unit) {
    // Header.OFF with a single description, offering a button that runs onClick.
    EmptyStatePageLevel(
        Modifier.testTag("No Results Search All Stores"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.OFF,
            textDescription = stringResource(R.string.no_results_search_all_stores_description)
        ),
        {},
        {
            val parameters = Parameters(
                size = Size.LARGE,
                text = stringResource(R.string.show_all_products_button),
                variant = ButtonVariant.PRIMARY
            )
            val modifier = Modifier.testTag("SHOW_ALL_PRODUCTS_BUTTON")
            Button(parameters, onClick, modifier)
        }
    )
}

@Composable
public fun MessageInitSearch() {
    // Only three arguments are passed and there is no onClick parameter, so this message has no
    // button and no action.
    EmptyStatePageLevel(
        Modifier.testTag("Message Init"),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.OFF,
            textDescription = stringResource(R.string.message_init_description)
        ),
        {}
    )
}

/**
 * Each of these private functions renders one message with a no-op onClick, leaving modifier at
 * its default where the function has one.
 */
@Composable
private fun MessageInitPreview() {
    MessageInitSearch()
}

@Composable
private fun NoConnectionFoundPreview() {
    NoConnectionFound(onClick = {})
}

@Composable
private fun UnableToLoadThePagePreview() {
    UnableToLoadThePage(onClick = {})
}

@Composable
private fun TooManyFiltersPreview() {
    TooManyFilters(onClick = {})
}

@Composable
private fun NoResultsFoundPreview() {
    NoResultsFound(onClick = {})
}

@Composable
private fun NoResultsFoundSearchAllStoresPreview() {
    NoResultsFoundSearchAllStores(onClick = {})
}

@Composable
private fun WebExclusiveFoundPreview() {
    WebExclusiveFound(onClick = {})
}

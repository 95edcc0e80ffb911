/*
 * Builds the Compose screen where the user picks a payment method. PaymentMethodList wraps
 * everything in a top navigation bar whose back arrow calls the caller's back callback.
 * PaymentMethodListContent chooses what to show from the type of state.viewResource. The list
 * itself holds an optional pay-with-points section, a header and one option selector with a row
 * per method, and a floating finish button sits over it. Nothing here holds selection state: taps,
 * FAQ links, points changes and finish clicks are all passed up through the callbacks, and the
 * next state from the view model redraws the screen.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel
import com.dokar.sheets.rememberBottomSheetState
import unnamed.PaymentMethodsProvider
import unnamed.ViewResource
import com.dranero.android.checkout.R

/**
 * Wraps the list content in an interior top navigation bar. The main view is supplied as a lambda,
 * so the bar owns the layout and the content is drawn inside it.
 */
@Composable
fun PaymentMethodList(
    state: PaymentSelectionComposeViewModel.ViewState,
    onFaqLinkClicked: (String, String) -> Unit,
    onPaymentMethodSelected: (PaymentMethodItem) -> Unit,
    payWithPointsPaymentMethod: () -> Unit,
    onFinishButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit
) {
    val type = Type.SIMPLE
    val background = Background.MONO
    val title = stringResource(id = R.string.paymentMethodTitle)
    // The back arrow is a view-based Icon built from the current Android context rather than a
    // composable, so the back action is wired through setOnClickListener.
    val leadingIcon = Icon(
        context = LocalContext.current,
        parameters =
        Parameters(
            size = Size.LARGE,
            name = Name.ARROW_LEFT
        )
    ).apply {
        setOnClickListener {
            onBackButtonClicked.invoke()
        }
    }
    // Groups the bar's look, its title text and the back icon into one parameters object for
    // TopNavigationInterior.
    val parameters = TopNavigationParameters(
        type = type,
        background = background,
        headerText = title,
        backIconComponent = leadingIcon
    )
    TopNavigationInterior(
        modifier = Modifier
            .fillMaxSize()
            .semantics { },
        parameters = parameters,
        views = TopNavigationInteriorViews(
            mainView = {
                PaymentMethodListContent(
                    state = state,
                    payWithPointsPaymentMethod = payWithPointsPaymentMethod,
                    onFaqLinkClicked = onFaqLinkClicked,
                    onPaymentMethodSelected = onPaymentMethodSelected,
                    onFinishButtonClicked = onFinishButtonClicked
                )
            }
        ),
        true
    )
}

/**
 * Stacks four AnimatedVisibility blocks, one per viewResource variant, each shown by a type check
 * on the same value. When the state moves from one variant to another, the old panel slides out
 * while the new one slides in. The list and the button exist only in the Content block, so
 * paymentMethodList is ignored in the other three states.
 */
@Composable
fun PaymentMethodListContent(
    state: PaymentSelectionComposeViewModel.ViewState,
    onFaqLinkClicked: (String, String) -> Unit,
    onPaymentMethodSelected: (PaymentMethodItem) -> Unit,
    payWithPointsPaymentMethod: () -> Unit,
    onFinishButtonClicked: () -> Unit
) {
    // Returning the full height from the offset lambda makes a panel start or end one height below
    // its place. For an 800 px panel, entering starts at offset 800 and moves to 0, and exiting
    // runs from 0 to 800.
    AnimatedVisibility(
        visible = state.viewResource is ViewResource.Error,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        PaymentMethodsError()
    }
    AnimatedVisibility(
        visible = state.viewResource is ViewResource.Idle,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        PaymentMethodsIdle()
    }
    AnimatedVisibility(
        visible = state.viewResource is ViewResource.Empty,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        PaymentMethodsEmpty()
    }
    AnimatedVisibility(
        visible = state.viewResource is ViewResource.Content,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // BottomCenter alignment puts the button at the bottom edge. It is placed after the list,
        // so it is drawn over the list's last rows instead of taking its own space.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.screenBackground)),
            contentAlignment = Alignment.BottomCenter
        ) {
            PaymentMethodItemList(
                payWithPointsTitle = state.payWithPointsTitle,
                payWithPointsUiState = state.payWithPointsState,
                paymentMethodList = state.paymentMethodList,
                onPaymentMethodSelected = onPaymentMethodSelected,
                onFaqLinkClicked = onFaqLinkClicked,
                payWithPointsPaymentMethod = payWithPointsPaymentMethod
            )
            // The button's state comes straight from state.buttonState. Its click calls
            // onFinishButtonClicked with no check here on whether a method is selected.
            Button(
                parameters = ButtonParameters(
                    elevation = Elevation.FLOATING,
                    state = state.buttonState,
                    text = stringResource(id = R.string.selectPaymentMethod),
                    width = ButtonWidth.CONTAINED,
                    variant = ButtonVariant.PRIMARY
                ),
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.buttonBottomPadding))
                    .testTag("buttonSelectPaymentMethodHexaDsm"),
                onClick = { onFinishButtonClicked() }
            )
        }
    }
}

/**
 * Renders the scrollable column: an optional points section, then the methods header, then the
 * selector. It also reports points changes back through payWithPointsPaymentMethod.
 */
@Composable
private fun PaymentMethodItemList(
    modifier: Modifier = Modifier,
    payWithPointsUiState: PayWithPointsUiState? = null,
    payWithPointsTitle: String?,
    paymentMethodList: List<PaymentMethodItem>,
    onFaqLinkClicked: (String, String) -> Unit,
    onPaymentMethodSelected: (PaymentMethodItem) -> Unit,
    payWithPointsPaymentMethod: () -> Unit
) {
    // Runs again whenever the pay-with-points toggle or the current points change
    LaunchedEffect(payWithPointsUiState?.toggleChecked, payWithPointsUiState?.currentPoint) {
        // Also runs once on first composition. If payWithPointsUiState is null, both keys stay
        // null, so the effect runs only that once. A new callback instance alone does not restart
        // it.
        payWithPointsPaymentMethod()
    }
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(top = dimensionResource(id = R.dimen.contentPadding))
            .testTag("recyclerViewPaymentSelection")
    ) {
        // The points section appears only when a points UI state exists. Within it, the title item
        // is added only when payWithPointsTitle is also non-null. Each helper's result is invoked
        // with the item scope as its argument.
        if (payWithPointsUiState != null) {
            payWithPointsTitle?.let { title ->
                item { PaymentMethodItemListTitle(title)(this) }
            }
            item { PaymentMethodItemListPoints(payWithPointsUiState)(this) }
        }
        item {
            PaymentMethodsHeader()
        }
        // All method rows live inside one lazy item, so they are composed together rather than one
        // by one as they scroll in. The selector reports a position, which is mapped back to the
        // item by index. For example, a tap on the third row gives index 2 and sends
        // paymentMethodList[2].
        item {
            OptionSelect(parameters = OptionSelectParameters(items = optionItems(paymentMethodList, onFaqLinkClicked))) { index ->
                onPaymentMethodSelected(paymentMethodList[index])
            }
        }
    }
}

/**
 * Converts each method into an OptionItem, taking the selected flag from the item and a composable
 * body that draws the row. map keeps the input's size and order, which the index lookup in
 * PaymentMethodItemList relies on. An empty list yields a selector with no options.
 */
private fun optionItems(
    paymentMethodList: List<PaymentMethodItem>,
    onFaqLinkClicked: (String, String) -> Unit
): List<OptionItem> = paymentMethodList.map {
    OptionItem(true, it.selected) {
        PaymentMethodItemLayout(it, onFaqLinkClicked)
    }
}

/**
 * Draws one method row: the icon on the left and a text column on the right holding the title, an
 * optional description, and an optional FAQ link with its badge.
 */
@Composable
private fun PaymentMethodItemLayout(
    paymentMethodItem: PaymentMethodItem,
    onFaqLinkClicked: (String, String) -> Unit
) {
    // Each row remembers its own bottom sheet state and coroutine scope. These are used only when
    // the item has dialogInfo, and they are then handed to DialogInfoTray beside the title.
    val bottomSheetState = rememberBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DSMIcon(
            Parameters(Size.LARGE, paymentMethodItem.iconHexa),
            Modifier.testTag("imagePaymentMethodItem")
        )
        Column(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.iconTextSpacing))
                .semantics { }
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = paymentMethodItem.description,
                    modifier = Modifier.testTag("textPaymentMethodItemTitle"),
                    style = TextStyles.titleStyle
                )
                paymentMethodItem.dialogInfo?.let {
                    DialogInfoTray(it, bottomSheetState, coroutineScope)
                }
            }
            // The hasDescription flag, not the content of subDescription, decides whether the
            // second line is drawn.
            if (paymentMethodItem.hasDescription) {
                Text(
                    text = paymentMethodItem.subDescription,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.descriptionTopPadding))
                        .testTag("textPaymentMethodItemDescription"),
                    style = TextStyles.descriptionStyle(colorResource(id = R.color.descriptionText))
                )
            }
            // The FAQ link and its badge appear only together, when faq is non-null. ClickableText
            // passes a character offset to onClick; that offset is ignored, so a tap anywhere on
            // the text sends the link's text and URL to onFaqLinkClicked.
            paymentMethodItem.faq?.let { faq ->
                ClickableText(
                    text = AnnotatedString(faq.text),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.contentPadding))
                        .testTag("textPaymentMethodFaqLink"),
                    style = TextStyles.linkStyle(colorResource(id = R.color.linkText)),
                    onClick = { onFaqLinkClicked(faq.text, faq.link) }
                )
                // Both badge colors come from resource ids held in faq.badge. The same text color
                // id is used for the badge's content color and for the label style.
                Badge(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(id = R.dimen.contentPadding))
                        .testTag("textPaymentMethodFaqBadgeText"),
                    backgroundColor = colorResource(id = faq.badge.badgeBackGroundColor),
                    contentColor = colorResource(id = faq.badge.badgeTextColor)
                ) {
                    Text(
                        text = faq.badge.text,
                        style = TextStyles.badgeStyle(colorResource(id = faq.badge.badgeTextColor))
                    )
                }
            }
        }
    }
}

/**
 * Renders the content in the Content state, with the methods from PaymentMethodsProvider and no-op
 * callbacks.
 */
@Composable
private fun PreviewSuccess() {
    PaymentMethodListContent(
        state = PaymentSelectionComposeViewModel.ViewState(
            viewResource = ViewResource.Content,
            paymentMethodList = PaymentMethodsProvider.getPaymentMethods()
        ),
        onFaqLinkClicked = { _: String, _: String -> },
        onPaymentMethodSelected = { },
        payWithPointsPaymentMethod = { },
        onFinishButtonClicked = { }
    )
}

@Composable
private fun PreviewLoading() {
    // Uses the Idle variant, so only PaymentMethodsIdle is shown; the supplied list is never
    // drawn.
    PaymentMethodListContent(
        state = PaymentSelectionComposeViewModel.ViewState(
            viewResource = ViewResource.Idle,
            paymentMethodList = PaymentMethodsProvider.getPaymentMethods()
        ),
        onFaqLinkClicked = { _: String, _: String -> },
        onPaymentMethodSelected = { },
        payWithPointsPaymentMethod = { },
        onFinishButtonClicked = { }
    )
}

@Composable
private fun PreviewError() {
    // Uses the Error variant, so only PaymentMethodsError is shown and the list goes unused.
    PaymentMethodListContent(
        state = PaymentSelectionComposeViewModel.ViewState(
            viewResource = ViewResource.Error,
            paymentMethodList = PaymentMethodsProvider.getPaymentMethods()
        ),
        onFaqLinkClicked = { _: String, _: String -> },
        onPaymentMethodSelected = { },
        payWithPointsPaymentMethod = { },
        onFinishButtonClicked = { }
    )
}

@Composable
private fun PreviewEmpty() {
    // Uses the Empty variant; the state still carries a full method list, but only
    // PaymentMethodsEmpty is drawn.
    PaymentMethodListContent(
        state = PaymentSelectionComposeViewModel.ViewState(
            viewResource = ViewResource.Empty,
            paymentMethodList = PaymentMethodsProvider.getPaymentMethods()
        ),
        onFaqLinkClicked = { _: String, _: String -> },
        onPaymentMethodSelected = { },
        payWithPointsPaymentMethod = { },
        onFinishButtonClicked = { }
    )
}

package com.dranero.android.beerrecommender.ui.components

/**
 * How a product's info view shows or hides each of its parts (name, container, package,
 * returnable icon), as ItemInfoUseCase decides; each callback defaults to a no-op.
 */
data class ItemInfoRender(
    val renderProductNameTextView: (String) -> Unit = { },
    val renderProductNameHiddenView: () -> Unit = { },
    val renderContainerTextView: (String) -> Unit = { },
    val renderContainerHiddenView: () -> Unit = { },
    val renderPackageTextView: (String) -> Unit = { },
    val renderPackageHiddenView: () -> Unit = { },
    val renderReturnableIconVisibleView: () -> Unit = { },
    val renderReturnableIconHiddenView: () -> Unit = { }
)

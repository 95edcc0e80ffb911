/*
 * Drives an item-info view from a recommendation item that may be null. Invoking the use case runs
 * four setters in a fixed order, and each one picks a show or a hide call on the render. The name
 * is shown whenever it is present. The container and package descriptions are shown only for ITEM
 * types, and the returnable icon only when a container exists and the item is marked returnable.
 */
package com.dranero.android.beerrecommender.usecases.product

import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.ui.components.ItemInfoRender

class ItemInfoUseCase(
    private val recommendationItem: ASItemModel?,
    private val render: ItemInfoRender
) {
    private fun updateItemInfoState() {
        setProductName()
        setContainerName()
        setPackageName()
        setReturnableIcon()
    }

    private fun setProductName(){
        // A null item and a null name both lead to the hidden view.
        recommendationItem?.name?.let {
            render.renderProductNameTextView(it)
        } ?: kotlin.run {
            render.renderProductNameHiddenView()
        }
    }

    private fun setContainerName(){
        // Non-ITEM types, and a null item, hide the container even when a description exists.
        if (recommendationItem?.type == ASItemEnum.ITEM) {
            recommendationItem
                ?.itemInfo
                ?.container
                ?.fullContainerDescription
                ?.let { render.renderContainerTextView(it) } ?: render.renderContainerHiddenView()
        } else {
            render.renderContainerHiddenView()
        }
    }

    private fun setPackageName(){
        if (recommendationItem?.type == ASItemEnum.ITEM) {
            recommendationItem
                ?.itemInfo
                ?.packageInfo
                ?.fullPackageDescription
                ?.let {
                    render.renderPackageTextView(it)
                } ?: render.renderPackageHiddenView()
        } else {
            render.renderPackageHiddenView()
        }
    }

    private fun setReturnableIcon(){
        recommendationItem?.getContainer?.let {
            // The smart cast works because recommendationItem is a private val already known to be
            // non-null inside let; a null returnable counts as not returnable.
            if (recommendationItem.itemInfo?.returnable == true) {
                render.renderReturnableIconVisibleView()
            } else {
                render.renderReturnableIconHiddenView()
            }
        } ?: kotlin.run {
            render.renderReturnableIconHiddenView()
        }
    }

    operator fun invoke() = updateItemInfoState()
}

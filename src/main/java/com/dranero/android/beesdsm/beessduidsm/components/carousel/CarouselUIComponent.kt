/*
 * Renders a carousel node's children as pages of the design-system GenericCarousel, starting from
 * the default CarouselParameters and overriding only the item padding and the dots indicator.
 */
package com.dranero.android.beesdsm.beessduidsm.components.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.CarouselUIParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.CarouselParameters
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.GenericCarousel
import org.koin.java.KoinJavaComponent

/** A pager of the children, one a page, with page dots unless they are turned off. */
@RegisterComponent(name = "carousel")
class CarouselUIComponent(private val parameters: CarouselUIParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    /**
     * Koin resolves this lazily on first use, so Koin must already provide a TokenManager by the
     * time CreateView first runs.
     */
    private val tokenManager: TokenManager by KoinJavaComponent.inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The page lambdas are built once for each delegate and rebuilt when a different delegate
        // is passed; a null child list gives no pages.
        val pages = remember(delegate) {
            parameters.children.orEmpty().map { child -> @Composable { child.CreateView(delegate) } }
        }
        val defaults = CarouselParameters()
        // When the token manager finds no dimension id for the spacing token, the carousel keeps
        // its default item padding.
        val spacing = tokenManager.getDimenIdByToken(parameters.spacing)?.let { dimensionResource(it) }
        GenericCarousel(
            cardList = pages,
            carouselParameters = defaults.copy(
                itemsPadding = spacing ?: defaults.itemsPadding,
                showDotsIndicator = parameters.showIndicator,
            ),
        )
    }
}

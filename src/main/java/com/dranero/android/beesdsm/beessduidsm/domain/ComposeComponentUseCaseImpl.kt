/*
 * Makes the design-system components known to the rendering SDK, then hands screen JSON to that
 * SDK. Setup and use are split. The constructor passes every listed component class to the
 * ComponentFactory in one call. getComponents only forwards JSON to RenderUIUseCase, so
 * registration has already run before any JSON can reach the renderer through this object. The
 * ComponentFactory is used only during construction and is not kept, while RenderUIUseCase is
 * stored for later calls. This class adds no parsing, caching or error handling of its own.
 */
package com.dranero.android.beesdsm.beessduidsm.domain

import com.dranero.android.beesdsm.beessduidsm.components.AlertUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.AppBarUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.BrandUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.CardUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.CenterUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.CircularProgressUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ColumnUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ContainerUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.DialogUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.DividerUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ExpandedUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.HeadingUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.IconButtonUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ImageUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.InkWellUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.LazyListUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.LoadingSpinnerUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.PageEmptyStateUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.PageUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ProgressMeterUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.QuantifierScrollableUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.QuantifierUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.QuantityAddUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.RowUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.SectionEmptyStateUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.SkeletonLoaderUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.StackUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.TextAreaUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.TextButtonUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.TextLinkUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.TooltipUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.TraysUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.UberHeadingUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.badge.BadgeCategoryUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.badge.BadgeUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.button.ButtonUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.carousel.CarouselItemUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.carousel.CarouselUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.datavisualization.BarChartUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.datavisualization.v2.ComparisonBarChartUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.fonticon.FontIconUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.inputtext.InputTextUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.media.MediaPlayerUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.optionselect.OptionSelectItemUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.optionselect.OptionSelectUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.padding.PaddingUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.sizedBox.SizedBoxUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.text.TextUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.topnavigation.TopNavigationUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.visibility.VisibilityDetectorUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.webview.WebViewUIComponent
import com.brisafen.sdk.renderui.data.factory.ComponentFactory
import com.brisafen.sdk.renderui.data.usecase.RenderUIUseCase
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlinx.coroutines.flow.Flow

/**
 * Both dependencies come from Koin through SDUIDSMModule. componentFactory has no val, so it
 * exists only for the init block, and no method can reach it afterwards.
 */
class ComposeComponentUseCaseImpl(
    private val renderUIUseCase: RenderUIUseCase,
    componentFactory: ComponentFactory
) : ComposeComponentUseCase {

    /**
     * This runs on every construction. SDUIDSMModule binds this use case with factory, so each
     * injection builds a new instance and repeats the whole registration against the
     * ComponentFactory that Koin supplies. For example, two screens that each inject
     * ComposeComponentUseCase create two instances, and the same list reaches
     * registerExternalComponents twice.
     */
    init {
        // Each entry is a class, not an instance. WebViewUIComponent, for one, carries
        // @RegisterComponent(name = "webView"). This use case registers only the classes appended
        // here, so adding a component needs both its import above and an entry in this list. The
        // list is not sorted, and nothing in this file depends on its order.
        componentFactory.registerExternalComponents(
            listOf(
                SkeletonLoaderUIComponent::class.java,
                ButtonUIComponent::class.java,
                BrandUIComponent::class.java,
                DividerUIComponent::class.java,
                ImageUIComponent::class.java,
                UberHeadingUIComponent::class.java,
                HeadingUIComponent::class.java,
                TextButtonUIComponent::class.java,
                CardUIComponent::class.java,
                TextAreaUIComponent::class.java,
                IconButtonUIComponent::class.java,
                RowUIComponent::class.java,
                ColumnUIComponent::class.java,
                StackUIComponent::class.java,
                ContainerUIComponent::class.java,
                ExpandedUIComponent::class.java,
                LoadingSpinnerUIComponent::class.java,
                CenterUIComponent::class.java,
                InkWellUIComponent::class.java,
                TextUIComponent::class.java,
                AppBarUIComponent::class.java,
                PageUIComponent::class.java,
                FontIconUIComponent::class.java,
                TraysUIComponent::class.java,
                InputTextUIComponent::class.java,
                BarChartUIComponent::class.java,
                ProgressMeterUIComponent::class.java,
                CarouselUIComponent::class.java,
                TooltipUIComponent::class.java,
                CarouselItemUIComponent::class.java,
                SizedBoxUIComponent::class.java,
                QuantifierScrollableUIComponent::class.java,
                QuantifierUIComponent::class.java,
                PaddingUIComponent::class.java,
                BadgeUIComponent::class.java,
                QuantityAddUIComponent::class.java,
                TextLinkUIComponent::class.java,
                DialogUIComponent::class.java,
                VisibilityDetectorUIComponent::class.java,
                PageEmptyStateUIComponent::class.java,
                SectionEmptyStateUIComponent::class.java,
                CircularProgressUIComponent::class.java,
                AlertUIComponent::class.java,
                BadgeCategoryUIComponent::class.java,
                ComparisonBarChartUIComponent::class.java,
                OptionSelectItemUIComponent::class.java,
                OptionSelectUIComponent::class.java,
                LazyListUIComponent::class.java,
                WebViewUIComponent::class.java,
                MediaPlayerUIComponent::class.java,
                TopNavigationUIComponent::class.java,
            )
        )
    }

    /**
     * Returns whatever Flow RenderUIUseCase builds for the same JSON string, without mapping,
     * filtering or catching anything. By the time a caller can reach this method, init has already
     * handed the component list to the factory. An empty or malformed string goes to
     * RenderUIUseCase as it is, and the outcome depends entirely on that use case.
     */
    override fun getComponents(json: String): Flow<UIComponent<UIDelegate>> {
        return renderUIUseCase.getComponents(json)
    }
}

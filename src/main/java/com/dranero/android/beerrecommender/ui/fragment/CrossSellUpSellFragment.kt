/*
 * Shows a recommendation list as a Material bottom sheet dialog whose content is a Compose screen.
 * onCreate applies the theme, onCreateDialog sizes and expands the sheet once it is shown, and
 * onCreateView reloads the view model and passes it, with localized strings and three callbacks,
 * to the screen. Card taps go through clickAndOpenDetailsPage to the injected use case together
 * with both listeners. Callers build the fragment through newInstance, which stores the
 * recommendation on the companion rather than in fragment arguments.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.ui.components.compose.crosssellupsell.CrossSellUpSellActions
import com.dranero.android.beerrecommender.ui.components.compose.crosssellupsell.CrossSellUpSellProps
import com.dranero.android.beerrecommender.ui.components.compose.crosssellupsell.CrossSellUpSellScreen
import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import unnamed.FragmentHelper
import unnamed.resetToolbar

public class CrossSellUpSellFragment : BottomSheetDialogFragment() {
    /**
     * Koin supplies the view model lazily on first access, scoped to this fragment so it outlives
     * recreation of the view.
     */
    private val viewModel: CSUSViewModel by viewModel()

    /**
     * Resolved from the global Koin container on first access, not at construction; this and the
     * next two fields are only used together in clickAndOpenDetailsPage.
     */
    private val actionsRecommenderListener: ActionsRecommenderListener by KoinJavaComponent.inject(
        ActionsRecommenderListener::class.java
    )

    private val cardViewListener: CardViewListener by KoinJavaComponent.inject(
        CardViewListener::class.java
    )

    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCase by KoinJavaComponent.inject(
        ClickAndOpenDetailsPageCardUseCase::class.java
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Must run before onCreateDialog builds the dialog, otherwise the theme would not apply to
        // it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BeerRecommenderHexaBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet container only exists once the dialog is shown, so its layout is adjusted in
        // the show listener rather than directly here.
        dialog.setOnShowListener { di ->
            val bottomSheetInternal = (di as BottomSheetDialog).findViewById<View?>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // If the Material container id is not found, the sheet keeps its default styling and
            // behavior.
            bottomSheetInternal?.let {
                it.setBackgroundResource(R.drawable.rounded_corner_background)

                // Without a context the color step is skipped and the case is handed to
                // FragmentHelper.handleMissing instead.
                context?.also { ctx ->
                    bottomSheetInternal.setBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.transparent)
                    )
                } ?: run { FragmentHelper.handleMissing(this) }

                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                val layoutParams: ViewGroup.LayoutParams = bottomSheetInternal.layoutParams
                // WRAP_CONTENT lets the sheet be as tall as its Compose content; with
                // STATE_EXPANDED and skipCollapsed it opens fully and a downward drag hides it
                // without stopping at a collapsed state.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheetInternal.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

        // The toolbar is reset both here and in onResume; the safe call skips the reset when no
        // toolbar is found.
        getBeesToolbar()?.resetToolbar()
    }

    override fun onResume() {
        super.onResume()

        getBeesToolbar()?.resetToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView? {
        // Returns null when the fragment has no context, so no view is created.
        return context?.let { context ->
            ComposeView(context).apply {
                // Data is reloaded before setContent so the first composition reads the loaded
                // state; only an explicit false from hasData is reported as missing, a null value
                // is not.
                viewModel.reload(context.getRecommenderCellStrings())
                if (viewModel.hasData == false) FragmentHelper.handleMissing(this@CrossSellUpSellFragment)

                // Disposes the composition when the view tree's lifecycle is destroyed, tying it
                // to the fragment's view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // The callbacks are positional: the first dismisses the sheet, the second
                    // records a viewed card at CardLocation.LIST, the third opens that card's
                    // details page.
                    CrossSellUpSellScreen(
                        viewModel = viewModel,
                        props = CrossSellUpSellProps(
                            buttonTextAdd = context.getString(R.string.beer_recommender_add),
                            buttonTextUpdate = context.getString(R.string.beer_recommender_update),
                            comboProps = ComboProps(
                                context.getString(R.string.beer_recommender_combo_daily_limit),
                                context.getString(R.string.beer_recommender_combo_monthly_limit)
                            )
                        ),
                        actions = CrossSellUpSellActions(
                            { dismiss() },
                            { viewModel.trackCardViewed(it, CardLocation.LIST) },
                            { clickAndOpenDetailsPage(it) }
                        )
                    )
                }
            }
        }
    }

    /**
     * When the context is not an Activity nothing is invoked and the result is null; otherwise the
     * click is tagged with CardLocation.LIST, matching the viewed-card tracking.
     */
    private fun clickAndOpenDetailsPage(item: ASItemModel) = (context as? Activity)?.run {
        clickAndOpenDetailsPageCardUseCase.invoke(
            activity = this,
            listener = actionsRecommenderListener,
            cardViewListener = cardViewListener,
            recommendationItem = item,
            cardLocation = CardLocation.LIST
        )
    }

    public companion object {
        public const val TAG: String = "CrossSellUpSellFragment"

        /**
         * Shared by every instance; each newInstance call overwrites it, and a call without an
         * argument sets it back to null.
         */
        public var recommendation: ASRecommendationModel? = null

        public fun newInstance(recommendation: ASRecommendationModel? = null): BottomSheetDialogFragment {
            this.recommendation = recommendation
            return CrossSellUpSellFragment()
        }
    }
}

package com.dranero.android.beerrecommender.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.databinding.RecommenderFragmentListBinding
import com.dranero.android.beerrecommender.extensions.getValidItems
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.ui.list.RecommendationListAdapter
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * The legacy recommender screens (the entire-order list and the cross-sell popup), written from what the two call:
 * the view model of the screen's use case (the recommender's DataManager keeps one a use case), the list's binding,
 * and the recommendation last loaded, whose valid items the list shows.
 */
abstract class RecommendationBaseFragment : Fragment(), RecommenderViewListener {

    private val dataManager: DataManager by inject(DataManager::class.java)

    val actionsRecommenderListener: ActionsRecommenderListener by inject(ActionsRecommenderListener::class.java)

    val analyticsHandler: AnalyticsHandler by inject(AnalyticsHandler::class.java)

    var binding: RecommenderFragmentListBinding? = null

    var viewModel: RecommenderViewModel? = null

    var recommendation: ASRecommendationModel? = null

    var recommendationItems: ArrayList<ASItemModel> = arrayListOf()

    abstract fun getRecommenderType(): ASUseCaseEnum

    /** The sort and filter bar after an answer of [totalProducts] products. */
    abstract fun setFilterFacets(totalProducts: Int)

    abstract fun setUpToolbarName()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = dataManager.getViewModel(requireActivity(), getRecommenderType())
        return RecommenderFragmentListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /** Each answer of the view model is drawn in the list (its header first where the use case has one). */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecommendationListAdapter(
            getRecommenderType(), this, actionsRecommenderListener::navigateBack, analyticsHandler, actionsRecommenderListener
        )
        binding?.recommendationList?.layoutManager = LinearLayoutManager(context)
        viewModel?.data?.observe(viewLifecycleOwner) { model ->
            if (model == null) return@observe
            recommendation = model
            recommendationItems = model.getValidItems()
            adapter.setData(recommendationItems, model.titleInfo ?: ASTitleInfoModel())
            binding?.recommendationList?.adapter = adapter
            adapter.notifyDataSetChanged()
            setUpToolbarName()
            setFilterFacets(recommendationItems.size)
        }
        viewModel?.getRecommendations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

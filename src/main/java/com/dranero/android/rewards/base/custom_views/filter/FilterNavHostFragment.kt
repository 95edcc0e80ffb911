package com.dranero.android.rewards.base.custom_views.filter

import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.dranero.android.rewards.R

/**
 * The filter sheet's nav host with its graph (`filterNavGraph`: the filters, then one filter's
 * options), as the layout's navGraph attribute would give it (this build's aapt reads no navigation
 * resources).
 */
class FilterNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.graph = navController.createGraph(id = R.id.filterNavGraph, startDestination = R.id.filterListFragment) {
            fragment<FilterListFragment>(R.id.filterListFragment)
            fragment<FilterItemListFragment>(R.id.filterItemListFragment)
        }
    }
}

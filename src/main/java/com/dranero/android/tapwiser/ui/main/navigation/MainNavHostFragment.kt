package com.dranero.android.tapwiser.ui.main.navigation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

/**
 * The main screen's nav host with the main graph, as the layout's navGraph attribute would give it
 * (the graph is built in code here: this build's aapt reads no navigation resources).
 */
class MainNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.graph = MainNavGraph.build(navController)
    }
}

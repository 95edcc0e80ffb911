/*
 * Fills a screen in onViewCreated: a long toast with the view model's message, a toolbar title and
 * home type, the navigation argument text, and two buttons routed to navigation actions. Koin
 * supplies the view model and the actions, whose factory receives this fragment's NavController.
 */
package com.dranero.android.sdk.actions.modules.samplemodule.module.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.toolbar.BeesToolbarType
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.dranero.android.sdk.actions.modules.samplemodule.R
import com.dranero.android.sdk.actions.modules.samplemodule.SampleModuleActions
import com.dranero.android.sdk.actions.modules.samplemodule.module.di.SampleModuleViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SampleModuleFragment : Fragment(R.layout.fragment_sample_module) {

    /**
     * View model provided lazily by Koin
     */
    private val viewModel: SampleModuleViewModel by viewModel()

    /**
     * Navigation actions, created with this fragment's NavController
     */
    private val actions: SampleModuleActions by inject {
        // Evaluated lazily on first use of actions, which happens only inside a click listener, so
        // the NavController is fetched then.
        parametersOf(findNavController())
    }

    // Navigation arguments passed to this fragment
    private val args: SampleModuleFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Toast.makeText(context, viewModel.getMessage(), Toast.LENGTH_LONG).show()

        getBeesToolbar()?.setTitle("Sample Module Fragment")
        // Both calls are skipped when getBeesToolbar returns null.
        getBeesToolbar()?.setType(type = BeesToolbarType.HOME)

        // Any failure here, such as a missing view or arguments, is swallowed and the text keeps
        // its layout value.
        runCatching {
            val textView: TextView = view.findViewById(R.id.sample_module_text)
            textView.text = args.text
        }


        /**
         * Example for using [SampleModuleActions] navigation actions
         */
        view.findViewById<Button>(R.id.first_action_button).setOnClickListener {
            actions.onFirstAction()
        }

        view.findViewById<Button>(R.id.second_action_button).setOnClickListener {
            actions.onSecondAction()
        }
    }
}

/*
 * Displays the fragment_sample_module2 layout, inflated by the Fragment constructor, with no added
 * behavior.
 */
package com.dranero.android.sdk.actions.modules.samplemodule.module.ui

import androidx.fragment.app.Fragment
import com.dranero.android.sdk.actions.modules.samplemodule.R

class SampleModule2Fragment : Fragment(R.layout.fragment_sample_module2)

package com.dranero.android.crs

import androidx.fragment.app.Fragment

/**
 * The support feature's fragments.
 */
abstract class BaseFragment : Fragment()

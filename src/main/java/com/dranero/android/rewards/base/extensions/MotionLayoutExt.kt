package com.dranero.android.rewards.base.extensions

import androidx.constraintlayout.motion.widget.MotionLayout

/** Opens the motion layout's header again (the scene's start); without a scene nothing moves. */
fun MotionLayout.expand() = transitionToStart()

/** Folds the motion layout's header away (the scene's end); without a scene nothing moves. */
fun MotionLayout.collapse() = transitionToEnd()

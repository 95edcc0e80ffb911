package com.dranero.android.rewards.data.domain.model

/** The look of the rewards sections: the reskinned one or the default. */
enum class LayoutType {
    DEFAULT,
    RESKIN
}

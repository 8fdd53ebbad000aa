package me.daldelia.telnovel.modules.base

import app.ui.BaseActivityWithFlows
import me.daldelia.telnovel.data.network.RetrofitBuilder

class UnauthorizedEventHandler(
    val contextRef: Any,
    val kind: Int
) : (RetrofitBuilder.NetworkEvent) -> Unit {

    // kind 0: the host is an activity (the fragment kind is in UnauthorizedEventHandler.rest.kt,
    // outside the build with BaseFragmentWithViewModel)
    override fun invoke(event: RetrofitBuilder.NetworkEvent) {
        if (kind == 0) {
            // A kind of 0 requires a BaseActivityWithFlows, or the cast throws ClassCastException.
            // Events other than Unauthorized are ignored.
            val activity = contextRef as BaseActivityWithFlows
            when (event) {
                RetrofitBuilder.NetworkEvent.Unauthorized -> {
                    activity.getViewModel().clearUserData()
                }
            }
        }
    }

}

/*
 * Gates New Relic telemetry behind two boolean resource flags and forwards custom events and
 * interactions to the NewRelic agent. setupNewRelic has to run first: it stores the network
 * wrapper that supplies the request trace ID, reads both flags and starts the agent only when both
 * are true. sendCustomEvent builds a parameter map from the trace ID, a fixed app name, the
 * caller's extras and, for the also-purchased PDP use case, a SKU from Configuration.
 * sendCustomInteraction stores the use case's interaction name and starts an interaction, whose
 * returned ID is kept in interactionToClear so that clearInteraction can end it.
 */
package com.dranero.android.beerrecommender.core

import android.content.Context
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.wrapper.NetworkWrapper
import com.dranero.android.beerrecommender.core.wrapper.NetworkWrapperImp
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.extensions.getCustomInteractionName
import com.dranero.android.beerrecommender.extensions.getTypeByEventName
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.newrelic.agent.android.NewRelic

object PerformanceTrace : NewRelicInterface {

    /**
     * Stays null until setupNewRelic runs; while it is null, sendCustomEvent, clearInteraction and
     * sendCustomInteraction only log an error.
     */
    var newRelicEventToggle: Boolean? = null
        private set
    private var newRelicInteractionToggle: Boolean? = null
    private var traceName: String = ""

    /**
     * Holds the ID returned by the most recently started interaction; endInteraction passes it
     * back to the agent.
     */
    var interactionToClear: String = ""
        private set

    private const val logError = "Flag is null!"

    /**
     * Being lateinit, calling sendCustomEvent with the flag true before setupNewRelic throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkWrapper: NetworkWrapper

    internal fun sendCustomEvent(
        eventType: String,
        eventName: String,
        mapWith: Map<String, Any>? = null
    ) {
        if (newRelicEventToggle != null) {
            newRelicEventToggle?.let {
                if (it) {
                    val params = hashMapOf<String, Any>(
                        "requestTraceID" to this.networkWrapper.getRequestTraceID(),
                        "appName" to "b2b-dr-mobile-android-local"
                    )
                    // Caller entries are added after the defaults, so a caller key of
                    // "requestTraceID" or "appName" replaces the default value.
                    params.putAll(mapWith ?: emptyMap())

                    val asUseCase = eventName.getTypeByEventName()

                    if (asUseCase == ASUseCaseEnum.ALSO_PURCHASED_PDP) {
                        val pdpSKU =
                            Configuration.instance.pdpParams["useCaseId"]
                        // The SKU is added only when it is present and non-empty, which is what
                        // the following non-null assertion relies on.
                        if (pdpSKU.isNullOrEmpty().not()) {
                            params["pdpSKU"] = pdpSKU!!
                        }
                    }

                    recordCustomEvent(eventType, eventName, params)
                }
            }
        } else {
            RecommenderLog.error(logError)
        }
    }

    override fun recordCustomEvent(eventType: String, eventName: String, map: HashMap<String, Any>) {
        NewRelic.recordCustomEvent(eventType, eventName, map)
        RecommenderLog.debug("NEWRELIC recordCustomEvent: $eventType, $eventName")
    }

    override fun startInteraction() {
        NewRelic.setInteractionName(traceName)
        // interactionToClear changes only when the agent returns an ID; otherwise the previous ID
        // is kept.
        NewRelic.startInteraction(traceName)?.let {
            interactionToClear = it
        }
    }

    internal fun clearInteraction(type: ASUseCaseEnum) {
        if (newRelicEventToggle != null) {
            newRelicEventToggle?.let {
                if (it) {
                    // traceName reflects only the last sendCustomInteraction call, so if use case
                    // A is started and then B, clearing A ends nothing.
                    if (traceName == type.getCustomInteractionName()) {
                        endInteraction()
                    }
                }
            }
        } else {
            RecommenderLog.error(logError)

        }
    }

    internal fun sendCustomInteraction(type: ASUseCaseEnum) {
        // The name is stored before the flag is checked, so it is updated even when events are
        // disabled.
        traceName = type.getCustomInteractionName()
        if (newRelicEventToggle != null) {
            newRelicEventToggle?.let {
                if (it) {
                    startInteraction()
                    RecommenderLog.debug("NEWRELIC sendCustomInteraction: ${type}")
                }
            }
        } else {
            RecommenderLog.error(logError)
        }
    }

    override fun endInteraction() {
        NewRelic.endInteraction(interactionToClear)
    }

    override fun initNewRelic(context: Context, token: String) {
        NewRelic.withApplicationToken(token)
            .withLoggingEnabled(true)
            .withLogLevel(5)
            .start(context)
    }

    fun setupNewRelic(
        context: Context,
        token: String,
        networkWrapper: NetworkWrapper = NetworkWrapperImp()
    ) {
        this.networkWrapper = networkWrapper
        newRelicInteractionToggle = context.resources.getBoolean(R.bool.new_relic_interaction_perfomance_trace_flag)
        newRelicEventToggle = context.resources.getBoolean(R.bool.new_relic_event_perfomance_trace_flag)

        if (newRelicEventToggle != null) {
            if (newRelicInteractionToggle != null) {
                // The agent starts only when both flags are true, while the send and clear methods
                // check only the event flag.
                if (newRelicEventToggle!! && newRelicInteractionToggle!!) {
                    initNewRelic(context, token)
                }
            } else {
                RecommenderLog.error(logError)
            }
        } else {
            RecommenderLog.error(logError)
        }
    }
}

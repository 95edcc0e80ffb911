package com.dranero.account.orchestrator.trackers

/**
 * Access management's tracking. The hub takes it for that flow, whose screens are not in this
 * build, so it tracks nothing through it.
 */
class AccessManagementTracker

package com.dranero.account.orchestrator.core.usecase.accessmanagement

/**
 * Whether access management's new-request alert shows. The hub takes it for that flow, whose
 * screens are not in this build, so it asks it nothing.
 */
class ShouldShowNewRequestAlertUseCase

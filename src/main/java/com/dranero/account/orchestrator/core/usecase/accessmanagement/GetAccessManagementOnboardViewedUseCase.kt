package com.dranero.account.orchestrator.core.usecase.accessmanagement

/**
 * Whether the user has seen access management's onboarding. The hub takes it for that flow, whose
 * screens are not in this build, so it asks it nothing.
 */
class GetAccessManagementOnboardViewedUseCase

package com.dranero.account.orchestrator.di

package com.dranero.account.orchestrator.di

import org.koin.core.module.Module

/** A list of modules with one more. */
internal fun List<Module>.withModule(module: Module): List<Module> = this + module

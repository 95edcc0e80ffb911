/*
 * Koin binding that builds a new ZendeskMessageRepositoryImpl over the injected preferences
 * provider on each request.
 */
package com.dranero.android.beesdatasource.datasource.common.zendesk

import org.koin.dsl.module

object ZendeskMessageDataSourceDI {
    val module = module {
        factory<ZendeskMessageRepository> { ZendeskMessageRepositoryImpl(get()) }
    }
}

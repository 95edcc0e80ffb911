/*
 * Wires the rating data layer into Koin as singletons: a rating data source, a ticket remote data
 * source, and a rating repository built from a data source, a web service and a ticket remote data
 * source.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.data.RatingRepositoryImpl
import com.dranero.android.ratings.data.datasources.BeesDataSourceSource
import org.koin.dsl.module
import unnamed.RatingDataSource
import unnamed.RatingRepository
import unnamed.TicketRemoteDataSource
import unnamed.TicketRepositoryImpl

val dataModule = module {
    single<RatingDataSource> {
        BeesDataSourceSource(
            userRepository = get(),
            configurationRepository = get(),
            ratingRepository = get(),
        )
    }
    single<TicketRemoteDataSource> {
        // This binding is visible only as TicketRemoteDataSource, not under its own class type.
        TicketRepositoryImpl(
            ticketClient = get(),
        )
    }
    // Declaration order inside the module is irrelevant because get() runs only when the singleton
    // is first created.
    single<RatingRepository> {
        RatingRepositoryImpl(
            dataSource = get(),
            webService = get(),
            ticketRemoteDatasource = get(),
        )
    }
}

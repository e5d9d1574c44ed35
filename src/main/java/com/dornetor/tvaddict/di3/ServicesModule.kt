/*
 * Koin module binding RemoteDataSource to one shared FirebaseUserRepository, built from the
 * injected Logger and Context.
 */
package com.dornetor.tvaddict.di3

import android.content.Context
import com.dornetor.tvaddict.logging.Logger
import org.koin.dsl.module.module

val servicesModule = module {

    single<RemoteDataSource> {
        FirebaseUserRepository(get<Logger>(), get<Context>())
    }

}

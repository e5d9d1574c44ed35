/*
 * Registers presentation-layer Koin bindings.
 */
package com.dornetor.tvaddict.core.presentation

import android.content.Context
import app.logging.client.api.ClientApiContract
import org.koin.dsl.module.module

val presentationModule = module {
    // Factory scope means each request builds a new SnackbarFactory.
    factory<SnackbarFactory> {
        SnackbarFactory(context = get<Context>(), logger = get<ClientApiContract>())
    }
}

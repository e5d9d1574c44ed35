/*
 * Registers consent and privacy-policy dependencies with Koin, all as factories, so each lookup
 * builds a new instance. The privacy-policy URL is read from string resources and bound under a
 * name. It is injected as the second argument of PrivacyPolicyViewModel, which serves as the
 * ConsentRepository, while other arguments are resolved by type.
 */
package com.dornetor.tvaddict.features.di

import android.content.res.Resources
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource
import com.dornetor.tvaddict.features.consent.status.GoogleConsentRepository
import com.dornetor.tvaddict.features.consent.status.GoogleConsentStatusMapper
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel
import com.dornetor.tvaddictfree2.R
import java.net.URL
import org.koin.dsl.module.module

val appModule = module {

    factory("URL_PRIVACY_POLICY") {

        URL(get<Resources>().getString(R.string.url_privacy_policy))
    }

    factory {

        GoogleConsentStatusMapper()
    }

    factory<ConsentStatusSource> {

        GoogleConsentRepository(
            get(), get()
        )
    }

    factory<ConsentRepository> {

        PrivacyPolicyViewModel(
            get(),
            get("URL_PRIVACY_POLICY"),
            get(),
            get()
        )
    }
}

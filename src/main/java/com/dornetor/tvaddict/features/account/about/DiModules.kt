/*
 * Registers Koin factory definitions for the about screen's view model and for use cases covering
 * consent reset, cache loading, guest checks and sign-out. Each definition resolves its
 * constructor arguments from the container with get().
 */
package com.dornetor.tvaddict.features.account.about

import com.dornetor.tvaddict.features.logout.IsUserGuestUseCase
import com.dornetor.tvaddict.features.logout.SignOutUseCase
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader
import com.dornetor.tvaddict.features.newui.about.presentation.AboutViewModel
import org.koin.dsl.module.module

val aboutModule = module {

  // A factory builds a new instance on every lookup, so no injection shares state with another.
  factory { return@factory ResetConsentUseCase(localStorage = get()) }
  factory { return@factory ShowCacheLoader(get(), get()) }
  factory { return@factory IsUserGuestUseCase(remoteDatabase = get()) }
  factory {
    return@factory SignOutUseCase(
      localStorage = get(),
      removeUserConsentUseCase = get(),
      remoteDatabase = get(),
      clearLocalCacheUseCase = get(),
      schedulersProvider = get()
    )
  }

  factory {
    // adsSize is resolved by qualifier name, so a definition registered under that exact string
    // must be loaded.
    return@factory AboutViewModel(
      logger = get(),
      schedulersProvider = get(),
      logOutUseCase = get(),
      isUserGuestUseCase = get(),
      adsSize = get(name = "BEHAVIOUR_SUBJECT_ADS_HEIGHT")
    )
  }
}

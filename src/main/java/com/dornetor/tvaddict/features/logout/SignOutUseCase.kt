package com.dornetor.tvaddict.features.logout

import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.di3.RemoteDataSource

import app.scheduler.SchedulerProvider

import io.reactivex.Completable

class SignOutUseCase(
    private val localStorage: AppPreferences,
    private val removeUserConsentUseCase: ResetConsentUseCase,
    private val remoteDatabase: RemoteDataSource,
    private val clearLocalCacheUseCase: ShowCacheLoader,
    private val schedulersProvider: SchedulerProvider
) {

    /**
     * resetConsent() and remoteDatabase.isSyncing() are called while this chain is assembled; only
     * the cache step is built lazily.
     */
    fun signOut(): Completable =
        Completable.fromAction {
            localStorage.setEpisodeNotificationsWork(false)
        }
            .resumeStreamIfError()
            .subscribeOn(schedulersProvider.io())
            .andThen(
                removeUserConsentUseCase.resetConsent()
                    .resumeStreamIfError()
            )
            .andThen(
                remoteDatabase.isSyncing().ignoreElements()
                    .resumeStreamIfError()
            )
            .andThen(Completable.defer {
                // Because this call is inside a lambda, fetchShows() runs only when the chain reaches
                // this step, not when signOut() is called.
                clearLocalCacheUseCase.fetchShows()
                    .resumeStreamIfError()
            })
}

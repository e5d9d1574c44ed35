package com.dornetor.tvaddict.features.logout

import com.dornetor.tvaddict.di3.RemoteDataSource

import io.reactivex.Observable

class IsUserGuestUseCase(
    private val remoteDatabase: RemoteDataSource
) {

  fun isUserGuest(): Observable<Boolean> {
    // Never emits an error, since any failed remote check becomes false.
    return remoteDatabase.isNotificationsEnabled()
        .onErrorReturnItem(false) // TODO we won't know if it's a guest, or registered user with fetching error
  }
}

/*
 * Implements AccountActions by passing each call straight to RemoteDataSource. In the status
 * stream, an upstream error is replaced by a single false item followed by completion.
 */
package com.dornetor.tvaddict.features.home;

import com.google.android.gms.tasks.Task;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import io.reactivex.Observable;

public class AccountActionsImpl implements AccountActions {

    private final RemoteDataSource remoteDataSource;

    public AccountActionsImpl(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<Task<Void>> deleteAccount() {
        return remoteDataSource.clearUserData();
    }



    @Override
    public Observable<Boolean> observeGuestStatus() {
        return remoteDataSource.hasPendingWrites().onErrorReturnItem(false);
    }
}

/*
 * Streams the full list of series under a query: each value callback rebuilds a List of
 * SeriesInformation from the children that dataSnapshot.b() yields, in that order, and emits it.
 * Each subscription owns its own ValueEventListener, passed to query.b and, on dispose, to
 * query.c. Unlike the episode and child-event observables, a cancelled query ends the stream with
 * an error.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.k_2;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class SeriesListObservable implements ObservableOnSubscribe<List<SeriesInformation>> {

    private k_2 query;

    private SeriesListObservable(k_2 query) {
        this.query = query;

    }

    public static Observable<List<SeriesInformation>> observeSeriesListValue(k_2 query) {
        return Observable.create(new SeriesListObservable(query));
    }

    @Override
    public void subscribe(final ObservableEmitter<List<SeriesInformation>> emitter) {

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<SeriesInformation> seriesInfoList;
                try {
                    // A fresh list per callback means lists already emitted are not changed by
                    // later updates.
                    seriesInfoList = new ArrayList<>();
                    // If any child throws NullPointerException, the partial list is dropped and
                    // that update is skipped while the stream stays open.
                    for (DataSnapshot child : dataSnapshot.b()) {
                        seriesInfoList.add(child.getValue(SeriesInformation.class));
                    }
                    emitter.onNext(seriesInfoList);
                } catch (NullPointerException npe) {
                    // Nothing is emitted when the snapshot cannot be read.
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // onError terminates the stream, so subscribers must subscribe again to keep
                // observing.
                emitter.onError(databaseError.c());
            }
        };
        query.b(listener);
        emitter.setDisposable(new Disposable() {
            boolean disposed = false;

            @Override
            public void dispose() {
                query.c(listener);
                disposed = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        });
    }

}

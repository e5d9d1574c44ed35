/*
 * Turns child events of a query into an RxJava stream of SeriesEvent values, one per added,
 * changed, moved or removed child. Each subscription builds its own ChildEventListener, passes it
 * to query.a, and on dispose passes that same instance to query.b. Every callback deserializes the
 * child into SeriesInformation and tags it with the matching ChildChangeType; no callback
 * completes or errors the stream.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.k_2;
import com.dornetor.tvaddict.events.SeriesEvent;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

class SeriesChildEventObservable implements ObservableOnSubscribe<SeriesEvent> {

    private k_2 query;

    private SeriesChildEventObservable(k_2 query) {
        this.query = query;
    }

    /**
     * The query is captured now, but nothing is attached until subscribe runs.
     */
    public static Observable<SeriesEvent> observeSeriesChanges(k_2 query) {
        return Observable.create(new SeriesChildEventObservable(query));
    }

    @Override
    public void subscribe(final ObservableEmitter<SeriesEvent> emitter) {
        final ChildEventListener listener = new ChildEventListener() {
            // The previous-sibling key s is ignored here and in the changed and moved callbacks,
            // so ordering among children is not carried in the event.
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Unlike EpisodeInfoObservable, no try block surrounds getValue here, so a
                // deserialization exception is thrown out of this callback instead of reaching the
                // emitter.
                SeriesInformation seriesInformation = dataSnapshot.getValue(SeriesInformation.class);
                SeriesEvent.Builder build = SeriesEvent.builder();
                build.setSeriesInformation(seriesInformation);
                build.setEventAction(RemoteDataSource.ChildChangeType.ADDED);
                SeriesEvent event = build.build();
                emitter.onNext(event);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                SeriesInformation seriesInformation = dataSnapshot.getValue(SeriesInformation.class);
                SeriesEvent.Builder build = SeriesEvent.builder();
                build.setSeriesInformation(seriesInformation);
                build.setEventAction(RemoteDataSource.ChildChangeType.CHANGED);
                SeriesEvent event = build.build();
                emitter.onNext(event);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                SeriesInformation seriesInformation = dataSnapshot.getValue(SeriesInformation.class);
                SeriesEvent.Builder build = SeriesEvent.builder();
                build.setSeriesInformation(seriesInformation);
                build.setEventAction(RemoteDataSource.ChildChangeType.MOVED);
                SeriesEvent event = build.build();
                emitter.onNext(event);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                // The removed child's value is still deserialized, so subscribers can tell which
                // series left.
                SeriesInformation seriesInformation = dataSnapshot.getValue(SeriesInformation.class);
                SeriesEvent.Builder build = SeriesEvent.builder();
                build.setSeriesInformation(seriesInformation);
                build.setEventAction(RemoteDataSource.ChildChangeType.REMOVED);
                SeriesEvent event = build.build();
                emitter.onNext(event);
            }

            // A cancelled query yields one CANCELLED event with an empty SeriesInformation; the
            // stream stays open, so subscribers must check the action.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                SeriesEvent.Builder build = SeriesEvent.builder();
                build.setSeriesInformation(new SeriesInformation());
                build.setEventAction(RemoteDataSource.ChildChangeType.CANCELLED);
                SeriesEvent event = build.build();
                emitter.onNext(event);
            }
        };
        query.a(listener);
        emitter.setDisposable(new Disposable() {
            boolean disposed = false;

            // Passes the same listener that was given to query.a, then sets the flag isDisposed
            // reports.
            @Override
            public void dispose() {
                query.b(listener);
                disposed = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        });
    }
}

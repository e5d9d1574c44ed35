/*
 * Wraps a single query as an RxJava stream of EpisodeEvent values, one per value callback. Each
 * subscription creates its own ValueEventListener, passes it to query.b, and on dispose passes
 * that same instance to query.c, so the listener handed in and the one handed back match. Neither
 * callback calls onComplete or onError; a cancelled query arrives as an event instead.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.k_2;
import com.dornetor.tvaddict.events.EpisodeEvent;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

class EpisodeInfoObservable implements ObservableOnSubscribe<EpisodeEvent> {

    private k_2 query;

    private EpisodeInfoObservable(k_2 query) {
        this.query = query;
    }

    /**
     * Creation is lazy: no listener exists until a subscriber arrives, and each subscriber gets an
     * independent listener.
     */
    public static Observable<EpisodeEvent> observeEpisodeValue(k_2 query) {
        return Observable.create(new EpisodeInfoObservable(query));
    }

    @Override
    public void subscribe(final ObservableEmitter<EpisodeEvent> emitter) {

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Any failure while reading or building the event becomes the event from
                // createDefault, so this callback does not call onError.
                try {
                    EpisodeInformation episodeInformation = dataSnapshot.getValue(EpisodeInformation.class);
                    EpisodeEvent.Builder build = EpisodeEvent.builder();
                    build.setEpisodeInformation(episodeInformation);
                    build.setEventAction(RemoteDataSource.ChildChangeType.ADDED);
                    EpisodeEvent event = build.build();
                    emitter.onNext(event);
                } catch (Throwable throwable) {
                    emitter.onNext(EpisodeEvent.createDefault());
                }
            }

            // Cancellation is reported as a CANCELLED event carrying an empty EpisodeInformation
            // rather than through onError, so subscribers must check the action.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                EpisodeEvent.Builder build = EpisodeEvent.builder();
                build.setEpisodeInformation(new EpisodeInformation());
                build.setEventAction(RemoteDataSource.ChildChangeType.CANCELLED);
                EpisodeEvent event = build.build();
                emitter.onNext(event);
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

/*
 * Turns child events from a database reference into an RxJava Observable of EpisodeEvent. Each
 * subscribe builds its own ChildEventListener and passes it to databaseRef.a. Every callback then
 * emits one event that pairs the snapshot's EpisodeInformation with a ChildChangeType. A
 * cancellation is emitted as an ordinary CANCELLED event, and the code here calls neither onError
 * nor onComplete. Disposing the subscription passes the same listener to databaseRef.b.
 */
package com.dornetor.tvaddict.sync;

import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.k_2;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.events.EpisodeEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class FirebaseEpisodeSource implements ObservableOnSubscribe<EpisodeEvent> {
    /**
     * The same reference is used by every subscription, and each subscription adds its own
     * listener.
     */
    private k_2 databaseRef;

    public FirebaseEpisodeSource(k_2 databaseRefence) {
        this.databaseRef = databaseRefence;
    }

    @Override
    public void subscribe(final ObservableEmitter<EpisodeEvent> emitter) {
        // A new listener is made per subscribe, so dispose hands b exactly the instance that this
        // subscription gave to a.
        final ChildEventListener listener = new ChildEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The DatabaseError is dropped. Subscribers see a CANCELLED event with an empty
                // EpisodeInformation and must check the action before they read episode fields.
                EpisodeEvent.Builder episodeEventBuilder = EpisodeEvent.builder();

                episodeEventBuilder.setEpisodeInformation(new EpisodeInformation());
                episodeEventBuilder.setEventAction(RemoteDataSource.ChildChangeType.CANCELLED);

                EpisodeEvent episodeEvent = episodeEventBuilder.build();

                emitter.onNext(episodeEvent);
            }

            @Override
            public void onChildAdded(DataSnapshot childSnapshot, String previousChildName) {
                // The snapshot is mapped to EpisodeInformation by the Firebase class mapper. The
                // other change callbacks repeat this step with their own action.
                EpisodeInformation episodeInformation = childSnapshot.getValue(EpisodeInformation.class);
                EpisodeEvent.Builder episodeEventBuilder = EpisodeEvent.builder();

                episodeEventBuilder.setEpisodeInformation(episodeInformation);
                episodeEventBuilder.setEventAction(RemoteDataSource.ChildChangeType.ADDED);

                EpisodeEvent episodeEvent = episodeEventBuilder.build();

                emitter.onNext(episodeEvent);
            }

            @Override
            public void onChildChanged(DataSnapshot childSnapshot, String previousChildName) {
                EpisodeInformation episodeInformation = childSnapshot.getValue(EpisodeInformation.class);
                EpisodeEvent.Builder episodeEventBuilder = EpisodeEvent.builder();

                episodeEventBuilder.setEpisodeInformation(episodeInformation);
                episodeEventBuilder.setEventAction(RemoteDataSource.ChildChangeType.CHANGED);

                EpisodeEvent episodeEvent = episodeEventBuilder.build();

                emitter.onNext(episodeEvent);
            }

            @Override
            public void onChildMoved(DataSnapshot childSnapshot, String previousChildName) {
                EpisodeInformation episodeInformation = childSnapshot.getValue(EpisodeInformation.class);
                EpisodeEvent.Builder episodeEventBuilder = EpisodeEvent.builder();

                episodeEventBuilder.setEpisodeInformation(episodeInformation);
                episodeEventBuilder.setEventAction(RemoteDataSource.ChildChangeType.MOVED);

                EpisodeEvent episodeEvent = episodeEventBuilder.build();

                emitter.onNext(episodeEvent);
            }

            @Override
            public void onChildRemoved(DataSnapshot childSnapshot) {
                EpisodeInformation episodeInformation = childSnapshot.getValue(EpisodeInformation.class);
                EpisodeEvent.Builder episodeEventBuilder = EpisodeEvent.builder();

                episodeEventBuilder.setEpisodeInformation(episodeInformation);
                episodeEventBuilder.setEventAction(RemoteDataSource.ChildChangeType.REMOVED);

                EpisodeEvent episodeEvent = episodeEventBuilder.build();

                emitter.onNext(episodeEvent);
            }
        };
        // The listener is passed to a before the disposable is set.
        databaseRef.a(listener);

        // RxJava calls dispose when the downstream disposes. If the emitter is already disposed,
        // setDisposable disposes this object at once, so the listener still reaches b.
        emitter.setDisposable(new Disposable() {
            boolean disposed = false;
            @Override
            public void dispose() {
                // A repeated dispose call passes the listener to b again and logs again.
                databaseRef.b(listener);
                disposed = true;
                Log.d(FirebaseEpisodeSource.this.getClass().getSimpleName(), "Disposed! :D");
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        });
    }
}

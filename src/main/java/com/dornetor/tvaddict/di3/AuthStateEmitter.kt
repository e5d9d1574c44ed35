/*
 * Turns Firebase auth state changes into an RxJava stream of signed-in users; each subscription
 * adds its own listener to the default FirebaseAuth instance, emits the current user whenever one
 * is set, and removes that listener on dispose.
 */
package com.dornetor.tvaddict.di3

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable

class AuthStateEmitter : ObservableOnSubscribe<FirebaseUser> {

    // Set from the listener callback so the listener can be removed on dispose
    private var auth: FirebaseAuth? = null

    override fun subscribe(emitter: ObservableEmitter<FirebaseUser>) {
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            auth = firebaseAuth
            // A null user is skipped, so sign-out produces no event on the stream.
            firebaseAuth.currentUser?.let { user ->
                emitter.onNext(user)
            }
        }

        FirebaseAuth.getInstance().addAuthStateListener(listener)

        emitter.setDisposable(object : Disposable {

            private var disposed = false

            override fun dispose() {
                auth?.removeAuthStateListener(listener)
                disposed = true
            }

            override fun isDisposed(): Boolean {
                return disposed
            }
        })
    }

    companion object {
        fun create(): Observable<FirebaseUser> {
            // Each call makes a new emitter, so streams from separate calls do not share the auth
            // field.
            return Observable.create(AuthStateEmitter())
        }
    }
}

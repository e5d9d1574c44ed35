// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// A Google credential carries the id token of the Google Sign-In stand-in,
// "stand-in-google-id-token;<email>;<display name>" (parts URL-encoded); its e-mail is the Google
// identity: signing in with it again gives the same user, linking it to a second user fails.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** The obfuscated name of AuthStateListener: its implementers write a(FirebaseAuth). */
    public interface a_2 extends AuthStateListener {
        void a(FirebaseAuth auth);

        @Override
        default void onAuthStateChanged(FirebaseAuth auth) {
            a(auth);
        }
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, FirebaseUser> usersByGoogleEmail = new HashMap<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** getCurrentUser */
    public h_2 a() {
        return currentUser;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** addAuthStateListener: called once with the current state, then on each sign-in and sign-out. */
    public void a(a_2 listener) {
        addAuthStateListener(listener);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    /** removeAuthStateListener */
    public void b(a_2 listener) {
        listeners.remove(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** signInAnonymously: a new guest user, unless a guest is already signed in. */
    public synchronized Task<AuthResult> b() {
        if (currentUser == null || !currentUser.z()) {
            signIn(new FirebaseUser(newUid(), true, null, null));
        }
        return result(currentUser);
    }

    /** signInWithCredential: the user of that Google identity, created on its first sign-in. */
    public synchronized Task<AuthResult> a(c_2 credential) {
        String[] identity = googleIdentity(credential);
        // A token that is not in the expected form fails with IllegalArgumentException here, where
        // the real SDK fails with FirebaseAuthInvalidCredentialsException.
        if (identity == null) return Tasks.forException(new IllegalArgumentException("Invalid Google id token"));
        FirebaseUser user = usersByGoogleEmail.get(identity[0]);
        if (user == null) {
            user = new FirebaseUser(newUid(), false, identity[0], identity[1]);
            usersByGoogleEmail.put(identity[0], user);
        }
        signIn(user);
        return result(user);
    }

    /** signOut */
    public synchronized void c() {
        currentUser = null;
        for (AuthStateListener listener : listeners) post(listener);
    }

    synchronized Task<AuthResult> link(h_2 user, c_2 credential) {
        String[] identity = googleIdentity(credential);
        if (identity == null) return Tasks.forException(new IllegalArgumentException("Invalid Google id token"));
        FirebaseUser owner = usersByGoogleEmail.get(identity[0]);
        if (owner != null && owner != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "This credential is already associated with a different user account."));
        }
        user.linkGoogle(identity[0], identity[1]);
        usersByGoogleEmail.put(identity[0], (FirebaseUser) user);
        return result((FirebaseUser) user);
    }

    private void signIn(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) post(listener);
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    private static Task<AuthResult> result(FirebaseUser user) {
        // The task is already complete when it is returned, while the real SDK completes it later,
        // after a round trip to the auth server.
        return Tasks.forResult(() -> user);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    /** { email, display name } from the credential's id token, or null when it is not one. */
    private static String[] googleIdentity(c_2 credential) {
        String token = credential == null ? null : credential.idToken;
        if (token == null) return null;
        String[] parts = token.split(";", -1);
        if (parts.length != 3 || !parts[0].equals("stand-in-google-id-token")) return null;
        try {
            return new String[]{URLDecoder.decode(parts[1], "UTF-8"), URLDecoder.decode(parts[2], "UTF-8")};
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

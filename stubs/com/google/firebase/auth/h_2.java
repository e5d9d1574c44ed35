// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// h_2 is the obfuscated name of FirebaseUser; it holds the members, FirebaseUser extends it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class h_2 {
    private final String uid;
    private boolean anonymous;
    private String email;
    private String displayName;

    h_2(String uid, boolean anonymous, String email, String displayName) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.email = email;
        this.displayName = displayName;
    }

    /** getUid */
    public String y() {
        return uid;
    }

    /** isAnonymous */
    public boolean z() {
        return anonymous;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** linkWithCredential: the guest keeps its uid and becomes that Google user. */
    public Task<AuthResult> a(c_2 credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    synchronized void linkGoogle(String email, String displayName) {
        this.anonymous = false;
        this.email = email;
        if (this.displayName == null || this.displayName.isEmpty()) this.displayName = displayName;
    }
}

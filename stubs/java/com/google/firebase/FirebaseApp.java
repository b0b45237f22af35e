package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which no registry here serves.
 * It holds the application context that the other Firebase stand-ins work with.
 */
public class FirebaseApp {

    private static FirebaseApp sDefaultApp;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * Sets up the default app for the given context and returns it; a later call for the same application returns
     * the app already set up.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Unlike Firebase, a different application context replaces the default app here, and no
        // options are read, so null is never returned.
        if (sDefaultApp == null || sDefaultApp.mApplicationContext != applicationContext) {
            sDefaultApp = new FirebaseApp(applicationContext);
        }
        return sDefaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (sDefaultApp == null) {
            throw new IllegalStateException("No app has been set up yet: initializeApp comes before getInstance");
        }
        return sDefaultApp;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}

// Stand-in for Firebase Crashlytics, which no package registry here serves: it writes each
// message it is given to android.util.Log and sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Real Crashlytics keeps this for the next crash report; this stub only logs it.
     */
    public void log(String message) {
        Log.e("FirebaseCrashlytics", message);
    }
}

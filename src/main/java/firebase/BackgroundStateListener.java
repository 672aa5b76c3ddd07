package firebase;

import com.google.firebase.FirebaseApp;

/**
 * Background state listener bound to a Firebase app.
 */
public final class BackgroundStateListener
        implements FirebaseApp.BackgroundStateChangeListener {

    /**
     * Only holds the app; no state-change behaviour is defined here.
     */
    public final FirebaseApp app;

    public BackgroundStateListener(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
    }
}

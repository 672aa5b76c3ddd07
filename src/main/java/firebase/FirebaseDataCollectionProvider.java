/*
 * Supplies a DataCollectionConfigStorage on demand, built from the stored context and a string
 * taken from the app; each get() call constructs a new storage object rather than reusing one.
 */
package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

/**
 * Provides a configured {@link DataCollectionConfigStorage} for a Firebase app.
 */
public final class FirebaseDataCollectionProvider implements Provider {

    public final FirebaseApp app;
    public final Context context;

    public FirebaseDataCollectionProvider(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public Object get() {
        Object lock = FirebaseApp.j;
        String key = app.d();
        Publisher publisher = (Publisher) app.d.a(Publisher.class);
        // The string from app.d() becomes the storage's second constructor argument.
        return new DataCollectionConfigStorage(context, key);
    }
}

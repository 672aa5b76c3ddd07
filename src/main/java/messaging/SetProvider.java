/*
 * Supplies fixed values to Firebase dependency injection by kind: 0 gives an empty set and every
 * other kind gives null.
 */
package messaging;

import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import java.util.Collections;

public final class SetProvider implements Provider {
    public final int kind;

    public SetProvider(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The returned set is immutable, so a caller that adds to it gets
                // UnsupportedOperationException.
                return Collections.emptySet();
            case 1:
                return null;
            default:
                Store store = FirebaseMessaging.k;
                return null;
        }
    }
}

/*
 * Immutable event pairing a radio id with its listening count; both are set once in the
 * constructor.
 */
package tk.talmetra.android.talmetra.models;

/**
 * EventBus message: the server's new listening count of one radio.
 */
public class ListeningCountEvent {

    private final String id;
    private final int count;

    public ListeningCountEvent(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }
}

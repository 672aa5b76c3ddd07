/*
 * Base for consent events carrying a load state, tag, timestamp and name, with each subclass
 * supplying its own description.
 */
package consent;

public abstract class ConsentEvent {
    /**
     * Starts as NONE, and tag starts empty, until a caller sets them.
     */
    public LoadState state = LoadState.NONE;
    public String tag = "";
    public long timestamp;
    public String name;

    public abstract String describe();

    public void setTimestamp(long j) {
        this.timestamp = j;
    }
}

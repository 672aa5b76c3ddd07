/*
 * Immutable event that carries one message string in a public final field.
 */
package tk.talmetra.android.talmetra.models;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}

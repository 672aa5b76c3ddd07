/*
 * A generic single callback that delivers one result of type T.
 */
package tk.talmetra.android.talmetra.listeners;

public interface ResultListener<T> {
    void onResult(T result);
}

/*
 * Names the loading phases, each with its lowercase text in value.
 */
package consent;

public enum LoadState {
    INIT("init"),
    NAVIGATION("navigation"),
    DONE("done"),
    NONE("none");
    
    public final String value;

    LoadState(String value) {
        this.value = value;
    }

}

/*
 * Pairs yes and no with the single-letter labels Y and N.
 */
package util;

public enum YesNoFlag {
    NO("N"),
    YES("Y");
    
    public final String label;

    private YesNoFlag(String label) {
        this.label = label;
    }


}

/*
 * Lists privacy policy types with their string codes; CCPA's code is USP rather than its own name.
 */
package consent;

public enum PolicyType {
    CCPA("USP"),
    GDPR("GDPR"),
    GBC("GBC"),
    GDPRWITHGBC("GDPRWITHGBC"),
    CCPAWITHGBC("CCPAWITHGBC");
    
    public final String value;

    PolicyType(String value) {
        this.value = value;
    }

}

/*
 * Lists the consent UI variants, each paired with a fixed colon-separated identifier in value,
 * such as tcfui:mandatory for MANDATORY.
 */
package consent;

public enum ConsentUiType {
    MANDATORY("tcfui:mandatory"),
    CHANGE_OF_CONSENT("tcfui:changeofconsent"),
    CCPA("uspui:donotsell"),
    GBC("gbc:standalone"),
    GBC_MANDATORY("gbc:mandatory"),
    GBC_CHANGE_OF_CONSENT("gbc:changeofconsent"),
    GBC_US_OPT_OUT("gbc:usoptout");
    
    public final String value;

    ConsentUiType(String value) {
        this.value = value;
    }


}

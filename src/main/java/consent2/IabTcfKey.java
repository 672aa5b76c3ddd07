/*
 * Enum of the string keys for stored consent and privacy data. Most of the keys are IAB TCF names
 * with the IABTCF_ prefix. Others cover cached vendor and CMP lists, portal configuration with its
 * hashes, translations, additional and non-IAB consent, the US privacy string, and Google basic
 * consent. Each constant carries its literal key, and callers read that string instead of the
 * constant's name.
 */
package consent2;

public enum IabTcfKey {

    CMP_SDK_ID("IABTCF_CmpSdkID"),
    CMP_SDK_VERSION("IABTCF_CmpSdkVersion"),
    POLICY_VERSION("IABTCF_PolicyVersion"),
    GDPR_APPLIES("IABTCF_gdprApplies"),
    PUBLISHER_CC("IABTCF_PublisherCC"),
    PURPOSE_ONE_TREATMENT("IABTCF_PurposeOneTreatment"),
    USE_NON_STANDARD_STACKS("IABTCF_UseNonStandardStacks"),
    TC_STRING("IABTCF_TCString"),
    VENDOR_CONSENTS("IABTCF_VendorConsents"),
    VENDOR_LEGITIMATE_INTERESTS("IABTCF_VendorLegitimateInterests"),
    PURPOSE_CONSENTS("IABTCF_PurposeConsents"),
    PURPOSE_LEGITIMATE_INTERESTS("IABTCF_PurposeLegitimateInterests"),
    SPECIAL_FEATURES_OPT_INS("IABTCF_SpecialFeaturesOptIns"),
    PUBLISHER_RESTRICTIONS("IABTCF_PublisherRestrictions"),
    PUBLISHER_CONSENT("IABTCF_PublisherConsent"),
    PUBLISHER_LEGITIMATE_INTERESTS("IABTCF_PublisherLegitimateInterests"),
    PUBLISHER_CUSTOM_PURPOSES_CONSENTS("IABTCF_PublisherCustomPurposesConsents"),
    PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS("IABTCF_PublisherCustomPurposesLegitimateInterests"),

    /**
     * The keys from here to GOOGLE_VENDOR_LAST_UPDATE have no IABTCF_ prefix and use mixed naming,
     * so each string must match its stored form exactly.
     */
    VENDOR_LIST("GVL"),
    CMP_LIST("Cmp"),
    PORTAL_CONFIG("portal_config"),
    OPTION_HASH("option_hash"),
    NON_IAB_VENDOR_CONSENT_HASH("non_IAB_vendor_hash"),
    PORTAL_CONFIG_HASH("portal_config_hash"),
    VENDOR_LIST_VERSION("gvl_version"),
    VENDOR_LIST_LAST_UPDATED("gvl_last_updated"),
    PORTAL_NON_HASH("portal_non_hash"),
    TRANSLATIONS_TEXT("translations_text"),
    TCF_POLICY_VERSION("tcfPolicyVersion"),
    GOOGLE_VENDOR_LIST("googleVendorList"),
    GOOGLE_VENDOR_LAST_UPDATE("googleVendorLastUpdate"),

    ADDTL_CONSENT("IABTCF_AddtlConsent"),
    GOOGLE_ENABLED("google_enabled"),
    /**
     * Unlike the other values, this one ends in an underscore, so any change must be checked
     * against how callers build or match it.
     */
    PORTAL_CHOICE_LANG("lang_"),
    NON_IAB_CONSENT_ENCODED("IABTCF_NonIABConsentEncoded"),
    NON_IAB_VENDOR_CONSENTS("IABTCF_NonIABConsent"),
    NON_IAB_VENDOR_LEG_INTERESTS("IABTCF_NonIABLegInterests"),

    //US Privacy String
    PRIVACY_STRING("IABUSPrivacy_String"),
    /**
     * Kept apart from PRIVACY_STRING under its own key, so the two values are stored separately.
     */
    SAVED_PRIVACY_STRING("IABUSSavedPrivacyString"),

    // Basic consent for google specific
    GBC_PURPOSE_HASH("GBCPurposeHash"),
    GBC_CONSENT_STRING("GBCConsentString"),
    GOOGLE_BASIC_CONSENT("GBCResponse");

    /**
     * The stored string, which differs from name(); changing it changes which stored entry is
     * read, while renaming the constant does not.
     */
    public final String key;

    IabTcfKey(String key) {
        this.key = key;
    }
}

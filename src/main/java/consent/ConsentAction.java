/*
 * Enumerates the kinds of user actions a consent interface can report, from page navigation and
 * per-item toggles to bulk accept, reject, save and dismiss.
 */
package consent;

public enum ConsentAction {
    GO_TO_PAGE,
    PURPOSE,
    LEGITIMATE_PURPOSE,
    LEGITIMATE_VENDOR,
    SPECIAL_FEATURE,
    STACK,
    PARTIAL_CONSENT,
    SAVE_AND_EXIT,
    ACCEPT_ALL,
    REJECT_ALL,
    ACCEPT_ALL_LEGITIMATE,
    OBJECT_ALL_LEGITIMATE,
    VENDOR,
    NON_IAB_VENDOR,
    DISMISS_UI,
    START_ON_PAGE,
    OPT_OUT_TOGGLE,
    OPT_OUT_CONFIRM,
    EXPAND_ELEMENT,
    COLLAPSE_ELEMENT,
    GOOGLE_PARTNER
}

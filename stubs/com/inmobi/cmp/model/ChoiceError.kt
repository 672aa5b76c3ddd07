// Stand-in for the InMobi Choice consent SDK (not served here): what went wrong.
package com.inmobi.cmp.model

enum class ChoiceError {
    INVALID_PCODE,
    MISSING_INITIALIZATION
}

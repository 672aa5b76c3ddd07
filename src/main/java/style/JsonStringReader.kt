package style

import org.json.JSONObject

object JsonStringReader {
    // Checks the given value for null, then reads a string that must not be null from the JSON object.
    @JvmStatic
    fun optCheckedString(
        callbackName: String?,
        fieldName: String?,
        json: JSONObject,
        key: String?,
        errorMessage: String?
    ): String {
        // Only callbackName is checked, but the message names fieldName.
        if (callbackName == null) throw NullPointerException("$fieldName must not be null")
        // A missing key yields an empty string, not null.
        val value: String? = json.optString(key)
        if (value == null) throw NullPointerException("$errorMessage must not be null")
        return value
    }
}

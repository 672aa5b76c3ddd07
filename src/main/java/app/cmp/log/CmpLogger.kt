/*
 * Routes ChoiceCmp errors by LogLevel to Logcat, to the callback held from ChoiceCmp.b, or to
 * both. log fixes the tag to "ChoiceCmp" and passes an empty message, so error.b supplies the
 * text.
 */
package app.cmp.log

import android.util.Log
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.model.ChoiceError

object CmpLogger {
    /**
     * Read once when the object is initialised, not again on each call.
     */
    val callback: ChoiceCmpCallback? = ChoiceCmp.b;

    /**
     * Simplified logging just takes the error and the kind of logging required
     */
    fun log(
        error: ChoiceError,
        out: LogLevel = LogLevel.CALLBACK,
        throwableKotlin: Exception? = null
    ) {
        logMessage(error, "ChoiceCmp", "", out, throwableKotlin)
    }

    fun logMessage(
        error: ChoiceError,
        tag: String,
        message: String,
        out: LogLevel,
        throwableKotlin: Throwable?
    ) {
        // An explicit message wins, and error.b is used only when the message is empty.
        val messageToLog =
            if (message.isNotEmpty()) message
            else error.b
        when (out) {
            LogLevel.LOG -> {
                // Logcat output needs both a non-empty tag and non-empty text, but the callback
                // branches fire regardless.
                if (messageToLog.isNotEmpty() && tag.isNotEmpty())
                    Log.e(tag, messageToLog, throwableKotlin)
            }

            LogLevel.CALLBACK -> {
                callback?.onCmpError(error)
            }

            LogLevel.LOG_AND_CALLBACK -> {
                if (messageToLog.isNotEmpty() && tag.isNotEmpty()) Log.e(
                    tag,
                    messageToLog,
                    throwableKotlin
                )
                callback?.onCmpError(error)
            }
        }
    }
}

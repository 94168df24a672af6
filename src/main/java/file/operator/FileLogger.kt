/*
 * Sends messages to Android Log only while a flag set by configure is on, so every call is dropped
 * until configure enables it. Null or blank messages are logged as empty strings.
 */
package file.operator

import android.util.Log

internal object FileLogger {
    private var enabled = false
    /**
     * This default tag is used only until configure replaces it.
     */
    private var tag = FileLogger::class.java.simpleName

    fun configure(enabled: Boolean, tag: String = "FileLogger") {
        // A blank tag falls back to "FileLogger", so Log never gets an empty tag.
        this.tag = tag.ifBlank { "FileLogger" }
        this.enabled = enabled
    }

    fun logDebug(msg: String?) {
        if (enabled) {
            Log.d(tag, StringUtils.emptyIfBlank(msg))
        }
    }

    fun logWarning(msg: String?) {
        if (enabled) {
            Log.w(tag, StringUtils.emptyIfBlank(msg))
        }
    }

    fun logError(msg: String?) {
        if (enabled) {
            Log.e(tag, StringUtils.emptyIfBlank(msg))
        }
    }

    fun logInfo(msg: String?) {
        if (enabled) {
            Log.i(tag, StringUtils.emptyIfBlank(msg))
        }
    }
}

/*
 * Holds the application context and debug flag that the other file helpers read. init must be
 * called first, and it also turns FileLogger on or off with the same flag.
 */
package file.operator

import android.app.Application
import android.content.Context

object FileOperator {
    private lateinit var context: Context
    private var debugMode = false
    private lateinit var application: Application

    fun init(application: Application, debugMode: Boolean) {
        this.application = application
        this.context = application.applicationContext
        this.debugMode = debugMode
        FileLogger.configure(debugMode)
    }

    /**
     * Throws a RuntimeException if init has not run yet.
     */
    fun getContext(): Context {
        checkInitialized()
        return context
    }

    val isDebug: Boolean
        get() {
            checkInitialized()
            return debugMode
        }

    private fun checkInitialized() {
        // Only context is checked, because init sets context, application and debugMode together.
        if (!::context.isInitialized) {
            throw RuntimeException("Must be initialized in Application : FileOperator.init(this,BuildConfig.DEBUG)")
        }
    }
}

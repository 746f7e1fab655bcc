package app.charge.core

import android.util.Log

class AppLogger(cls: Class<*>) {

    private val tag: String

    init {
        val name = cls.simpleName
        // Names over 23 characters are cut to 22.
        tag = if (name.length > 23) name.substring(0, 22) else name
    }

    private fun printLog(tag: String, priority: Int, throwable: Throwable?, message: String) {
        // Empty messages are dropped.
        if (message.isNotEmpty()) {
            var logMessage = message
            if (throwable == null) {
                Log.println(priority, tag, logMessage)
            } else {
                logMessage += "\n" + Log.getStackTraceString(throwable)
                Log.println(priority, tag, logMessage)
            }
        }
    }

    fun logException(e: Exception) {
        // No stack trace is attached; a null message falls back to the exception's string form.
        printLog(tag, Log.ERROR, null, e.message ?: e.toString())
    }

    fun logMessage(e: String) {
        printLog(tag, Log.ERROR, null, e)
    }

    fun log(messages: String) {
        // Informational messages are not written.
    }
}

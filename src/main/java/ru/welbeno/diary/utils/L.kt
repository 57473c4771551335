/*
 * Wraps android.util.Log so each message is tagged with the calling class, method and line, and
 * logs nothing unless Define.LOG_ENABLE is true.
 */
package ru.welbeno.diary.utils

import android.text.TextUtils
import android.util.Log

object L {
    fun v(str: String) {
        if (Define.LOG_ENABLE) {
            Log.v(getLocation(), str)
        }
    }

    fun d(str: String) {
        if (Define.LOG_ENABLE) {
            Log.d(getLocation(), str)
        }
    }

    fun e(str: String) {
        if (Define.LOG_ENABLE) {
            Log.e(getLocation(), str)
        }
    }

    /*
    For debugs only
     */
    private fun getLocation(): String {
        // Walks the current stack, skipping frames until the first one in L, then returns the
        // first later frame outside L, e.g. "[MySharPref:getIdForTask:244]: ". Names starting with
        // L's name count as L; unloadable classes are skipped, and "[]: " means no caller was
        // found.
        val className = L::class.java.name
        val traces = Thread.currentThread().stackTrace
        var found = false
        for (trace in traces) {
            try {
                if (found) {
                    if (!trace.className.startsWith(className)) {
                        val clazz = Class.forName(trace.className)
                        return "[" + getClassName(clazz) + ":" + trace.methodName + ":" + trace.lineNumber + "]: "
                    }
                } else if (trace.className.startsWith(className)) {
                    found = true
                    continue
                }
            } catch (e: ClassNotFoundException) {
            }

        }
        return "[]: "
    }

    /**
     * Anonymous classes have an empty simple name, so it climbs enclosing classes until one has a
     * name, or returns empty.
     */
    private fun getClassName(clazz: Class<*>?): String {
        if (clazz != null) {
            if (!TextUtils.isEmpty(clazz.simpleName)) {
                return clazz.simpleName
            }
            return getClassName(clazz.enclosingClass)
        }
        return ""
    }

}

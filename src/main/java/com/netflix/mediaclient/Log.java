/*
 * Funnels every logging method into one private println, which checks a process-wide switch,
 * formats the message, attaches a stack trace and writes to android.util.Log. The public methods
 * differ only in the priority they pass and whether they take a Throwable and format arguments.
 * Overloads without varargs pass an empty argument array, so their message is never formatted.
 * Once disable() runs, every later call returns at once, and nothing in this class turns logging
 * back on.
 */
package com.netflix.mediaclient;

/**
 * The SDK's log, written to android.util.Log until disable() turns it off. A message with
 * arguments is a String.format pattern; a Throwable passed first or as the last argument is logged
 * with its stack trace.
 */
public final class Log {
    /**
     * Volatile so that a disable() on one thread is seen by logging calls on every other thread.
     */
    private static volatile boolean enabled = true;

    private Log() {
    }

    /**
     * Turns every level off for the rest of the process, as LogConfigInitializer does when the app
     * opts out of SDK logs.
     */
    public static void disable() {
        enabled = false;
    }

    /**
     * Reports only the switch, with no level or tag check, so it is true for every priority until
     * disable() runs.
     */
    public static boolean isLoggable() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    public static void v(String tag, String msg, Object... args) {
        println(android.util.Log.VERBOSE, tag, null, msg, args);
    }

    public static void verbose(String tag, String msg, Object... args) {
        println(android.util.Log.VERBOSE, tag, null, msg, args);
    }

    public static void verbosef(String tag, String msg, Object... args) {
        println(android.util.Log.VERBOSE, tag, null, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, null, msg, args);
    }

    public static void d(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, th, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, null, msg, args);
    }

    public static void debug(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, th, msg, args);
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, null, msg, args);
    }

    public static void debugFormat(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, th, msg, args);
    }

    /**
     * Logs msg as written, followed by the stack trace of th.
     */
    public static void debugWithThrowable(String tag, Throwable th, String msg) {
        println(android.util.Log.DEBUG, tag, th, msg);
    }

    public static void log(String tag, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, null, msg, args);
    }

    public static void logFormat(String tag, String msg, Object... args) {
        println(android.util.Log.DEBUG, tag, null, msg, args);
    }

    public static void logMessage(String tag, String msg) {
        println(android.util.Log.DEBUG, tag, null, msg);
    }

    public static void i(String tag, String msg, Object... args) {
        println(android.util.Log.INFO, tag, null, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        println(android.util.Log.INFO, tag, null, msg, args);
    }

    public static void infof(String tag, String msg, Object... args) {
        println(android.util.Log.INFO, tag, null, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        println(android.util.Log.WARN, tag, null, msg, args);
    }

    public static void w(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.WARN, tag, th, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        println(android.util.Log.WARN, tag, null, msg, args);
    }

    public static void warn(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.WARN, tag, th, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        println(android.util.Log.ERROR, tag, null, msg, args);
    }

    public static void e(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.ERROR, tag, th, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        println(android.util.Log.ERROR, tag, null, msg, args);
    }

    public static void error(String tag, Throwable th, String msg, Object... args) {
        println(android.util.Log.ERROR, tag, th, msg, args);
    }

    public static void errorWithArgs(String tag, String msg, Object... args) {
        println(android.util.Log.ERROR, tag, null, msg, args);
    }

    /**
     * Takes the Throwable last but logs the same as the other errorWithThrowable.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable th) {
        println(android.util.Log.ERROR, tag, th, msg);
    }

    public static void errorWithThrowable(String tag, Throwable th, String msg) {
        println(android.util.Log.ERROR, tag, th, msg);
    }

    public static void formatError(String tag, String msg, Object... args) {
        println(android.util.Log.ERROR, tag, null, msg, args);
    }

    public static void logError(String tag, String msg) {
        println(android.util.Log.ERROR, tag, null, msg);
    }

    /**
     * Logs at ERROR, like write, logError and the exception methods.
     */
    public static void message(String tag, String msg) {
        println(android.util.Log.ERROR, tag, null, msg);
    }

    public static void write(String tag, String msg) {
        println(android.util.Log.ERROR, tag, null, msg);
    }

    public static void exception(String tag, String msg, Throwable th) {
        println(android.util.Log.ERROR, tag, th, msg);
    }

    public static void exception(String tag, Throwable th, String msg) {
        println(android.util.Log.ERROR, tag, th, msg);
    }

    public static void logException(String tag, Throwable th, String msg) {
        println(android.util.Log.ERROR, tag, th, msg);
    }

    public static void logThrowable(String tag, Throwable th, String msg) {
        println(android.util.Log.ERROR, tag, th, msg);
    }

    /**
     * Both methods return android.util.Log's stack trace text, even after disable().
     */
    public static String getStackTraceString(Throwable th) {
        return android.util.Log.getStackTraceString(th);
    }

    public static String stackTrace(Throwable th) {
        return android.util.Log.getStackTraceString(th);
    }

    private static void println(int priority, String tag, Throwable th, String msg, Object... args) {
        // Checked first, so a disabled log neither formats the message nor builds a stack trace.
        if (!enabled) {
            return;
        }
        // A null msg becomes the text "null" rather than failing.
        String text = String.valueOf(msg);
        // With no arguments the text is left as written, so the % in logMessage("t", "100%")
        // prints unchanged.
        if (args != null && args.length > 0) {
            // A trailing Throwable is used only when none was passed, and an explicit th wins over
            // it. The Throwable also stays in args, so e("t", "failed %s", ex) puts ex's toString
            // in the text and its trace below.
            if (th == null && args[args.length - 1] instanceof Throwable) {
                th = (Throwable) args[args.length - 1];
            }
            // String.format ignores arguments beyond the pattern, so a trailing Throwable with no
            // matching specifier adds nothing to the text.
            try {
                text = String.format(text, args);
            } catch (java.util.IllegalFormatException e) {
                // The message is logged as written when it is not a pattern for these arguments.
            }
        }
        // The trace is appended after a newline, so the message and the trace go out as one entry
        // at the same priority.
        if (th != null) {
            text = text + '\n' + android.util.Log.getStackTraceString(th);
        }
        // Written at the priority chosen by the public method, for example Log.WARN for w and
        // warn.
        android.util.Log.println(priority, tag, text);
    }
}

/*
 * Tests MSL error headers for specific internal codes and joins string lists with semicolons. Each
 * check returns false for a null header. For a non-null header, each check first logs its message,
 * code, user message and internal code at debug level, then compares.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;
import com.netflix.msl.b.ErrorHeader;

import java.util.List;

public final class MslUtils {
    private static final String NF_MSL_UTILS = "nf_msl_utils";

    private static void logError(ErrorHeader error) {
        Log.d(NF_MSL_UTILS, "Error message: " + error.getErrorMessage());
        Log.d(NF_MSL_UTILS, "Error code: " + error.getErrorCode());
        Log.d(NF_MSL_UTILS, "Error user message: " + error.getUserMessage());
        Log.d(NF_MSL_UTILS, "Error internal code: " + error.getInternalCode());
    }

    /**
     * Joins in list order with a separator only between items. For example, [a, b, c] gives a;b;c,
     * an empty list gives an empty string, and a null element is appended as "null".
     */
    public static String joinWithSemicolon(List<String> list) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            if (first) {
                first = false;
            } else {
                sb.append(";");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * A null error is false. Only the code from getInternalCode() is compared.
     */
    public static boolean hasCode207007(ErrorHeader error) {
        if (error != null) {
            logError(error);
            if (error.getInternalCode() == 207007) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the other checks: a null header returns false without logging anything.
     */
    public static boolean hasCode207003(ErrorHeader error) {
        if (error != null) {
            logError(error);
            if (error.getInternalCode() == 207003) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCode207004(ErrorHeader error) {
        if (error != null) {
            logError(error);
            if (error.getInternalCode() == 207004) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests 204042 first, then 207014, so a header matching neither code is logged twice, once per
     * test.
     */
    public static boolean hasCode204042OrCode207014(ErrorHeader error) {
        if (error != null) {
            logError(error);
            if (error.getInternalCode() == 204042) {
                return true;
            }
        }
        if (error != null) {
            logError(error);
            return error.getInternalCode() == 207014;
        }
        return false;
    }
}

package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;
import com.netflix.msl.b.putMetric;

import java.util.List;

public final class MslUtils {
    private static final String NF_MSL_UTILS = "nf_msl_utils";

    /**
     * Every code check calls this first, so all four fields are logged whether or not the code
     * matches.
     */
    private static void logError(putMetric error) {
        Log.d(NF_MSL_UTILS, "Error message: " + error.equals());
        Log.d(NF_MSL_UTILS, "Error code: " + error.getMetric());
        Log.d(NF_MSL_UTILS, "Error user message: " + error.isValid());
        Log.d(NF_MSL_UTILS, "Error internal code: " + error.set());
    }

    /**
     * A null list throws. An empty list gives "". ["a","b"] gives "a;b", and a null element is
     * written as "null".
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
     * A null error is false. Only the code from set() is compared.
     */
    public static boolean hasCode207007(putMetric error) {
        if (error != null) {
            logError(error);
            if (error.set() == 207007) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCode207003(putMetric error) {
        if (error != null) {
            logError(error);
            if (error.set() == 207003) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCode207004(putMetric error) {
        if (error != null) {
            logError(error);
            if (error.set() == 207004) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the first code does not match, the fields are logged a second time before 207014 is
     * checked.
     */
    public static boolean hasCode204042OrCode207014(putMetric error) {
        if (error != null) {
            logError(error);
            if (error.set() == 204042) {
                return true;
            }
        }
        if (error != null) {
            logError(error);
            return error.set() == 207014;
        }
        return false;
    }
}

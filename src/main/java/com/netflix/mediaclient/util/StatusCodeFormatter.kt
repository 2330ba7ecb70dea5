/*
 * Turns status and error codes into display text. format shows the code's value and name in debug
 * builds and plain toString otherwise. The other two functions append a localized error-code label
 * after a message, joined by TextConstants.SEPARATOR.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

object StatusCodeFormatter {
  @JvmStatic
  fun format(statusCode: StatusCode): String =
    if (DebugUtils.isDebugBuild()) {
      "StatusCode: [code: ${statusCode.value}, name: ${statusCode.name}]"
    } else {
      statusCode.toString()
    }

  @JvmStatic
  fun joinMessages(context: Context, message: String?, errorCode: String?): String {
    // Cases: both given gives "message + separator + label"; only errorCode gives the label alone;
    // only message gives the message; both null gives "".
    return if (message != null && errorCode != null) {
      // append the error code to the message
      "$message${TextConstants.SEPARATOR}${context.getString(R.string.error_code, errorCode)}"
    } else if (errorCode != null) {
      context.getString(R.string.error_code, errorCode)
    } else {
      message ?: ""
    }
  }

  @JvmStatic
  fun getErrorMessage(context: Context, resId: Int, errorCode: String): String {
    return "${context.getString(resId)}${TextConstants.SEPARATOR}${context.getString(R.string.error_code, errorCode)}"
  }
}

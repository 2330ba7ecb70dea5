/*
 * Holds one HTTP-style response as a protocol version, a header map, a numeric status and raw body
 * bytes, and compares, hashes and prints it by value. The constructor stores the map and array as
 * given, and the accessors return those same objects, so callers share them. The version has no
 * accessor and is used only by equals, hashCode and toString.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class ApiHttpWrapper {
  private final String version;
  private final Map<String, String> headers;
  private final int status;
  private final byte[] data;

  /**
   * Status is compared first, then version and headers with null-safe equals, then the body by
   * content, so two separate arrays with the same bytes match.
   */
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof ApiHttpWrapper)) {
      return false;
    } else {
      ApiHttpWrapper other = (ApiHttpWrapper)o;
      if (status != other.status) {
        return false;
      } else {
        Object $version = version;
        Object other$version = other.version;
        if ($version != null ? !$version.equals(other$version) : other$version != null) {
          return false;
        } else {
          Object $headers = headers;
          Object other$headers = other.headers;
          if ($headers != null ? !$headers.equals(other$headers) : other$headers != null) {
            return false;
          } else {
            return Arrays.equals(data, other.data);
          }
        }
      }
    }
  }

  /**
   * Folds the same four fields as equals using multiplier 59, with 43 for a null field; e.g.
   * status 200 with all else null gives 259, 15324, 904159, then 53345381.
   */
  public final int hashCode() {
    int result = 1;
    result = result * 59 + status;
    Object $version = version;
    result = result * 59 + ($version == null ? 43 : $version.hashCode());
    Object $headers = headers;
    result = result * 59 + ($headers == null ? 43 : $headers.hashCode());
    result = result * 59 + Arrays.hashCode(data);
    return result;
  }

  public final String toString() {
    // The body is printed as a list of signed byte numbers, not decoded text.
    return "ApiHttpWrapper(version=" + version + ", headers=" + headers + ", status=" + status + ", data=" + Arrays.toString(data) + ")";
  }

  public ApiHttpWrapper(String version, Map<String, String> headers, int status, byte[] data) {
    this.version = version;
    this.headers = headers;
    this.status = status;
    this.data = data;
  }

  public final Map<String, String> headers() {
    return headers;
  }

  public final int status() {
    return status;
  }

  public final byte[] data() {
    return data;
  }

  /**
   * Decodes the body as UTF-8 on every call; a null body makes the String constructor throw.
   */
  public final String dataAsString() {
    return new String(data, Charset.forName("UTF-8"));
  }
}

/*
 * Declares the client contract: sending byte payloads with headers and user authentication data
 * and getting a raw response, plus encryption, keyed storage, JSON transformation, metrics,
 * session access, serialization and reset. Implementations supply all behaviour; callers must
 * handle the checked IO, MSL and encoding failures each method declares.
 */
package com.netflix.msl.client;

import org.json.JSONException;
import org.json.JSONObject;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslSession;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.d.RawResponse;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.store.StoredEntry;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MslClient {
  /**
   * Unlike execute, this takes a target and more options; the Boolean is boxed, so null is a third
   * value besides true and false.
   */
  RawResponse request(String target, byte[] payload, Map<String, String> headers, String tag, UserAuthenticationData options, Boolean optionalFlag, Object extra, List<Object> extras, boolean firstOption, boolean secondOption) throws IOException, MslException, MslErrorException;

  RawResponse execute(byte[] payload, Map<String, String> headers, String tag, UserAuthenticationData options, List<Object> extras) throws IOException, MslException, MslErrorException;

  byte[] encrypt(byte[] data) throws MslCryptoException, WidevineContextException;

  /**
   * Declares no checked exception, unlike store, which can fail with an MSL exception.
   */
  StoredEntry lookup(String key);

  void store(String key, String value) throws MslException;

  JSONObject transform(JSONObject json, List<Object> extras) throws MslException, MslErrorException, IOException, JSONException;

  JSONObject handle(String name, JSONObject json, List<Object> extras) throws MslException, MslErrorException, IOException, JSONException;

  boolean isValid();

  boolean addMetric(String key, String value);

  MslSession session();

  /**
   * Serializes the client state as text and may fail with IO or encoder errors.
   */
  String serialize() throws IOException, MslEncoderException;

  JSONObject toJson() throws JSONException;

  void reset();
}

package com.netflix.mediaclient.service.msl;

import com.android.volley.Request;
import com.netflix.mediaclient.net.NetworkFactory;
import com.netflix.mediaclient.service.common.ServiceAgentProvider;
import com.netflix.mediaclient.util.ConfigUtils;
import com.netflix.msl.client.c.EndpointProvider;
import com.netflix.msl.client.d.HttpConnection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Endpoints for the MSL client. The API path appears inside the MSL URL and again as the bare path
 * from getPath(), so the version segment must change in both places.
 */
final class MslEndpoints implements EndpointProvider {
   private final ServiceAgentProvider agent;

   MslEndpoints(ServiceAgentProvider agent) {
      this.agent = agent;
   }

   @Override
   public URL getEndpoint() {
      return this.agent.getEndpoints().getMslUrl("/msl/android/7.64/api");
   }

   @Override
   public String getPath() {
      return "/android/7.64/api";
   }

   @Override
   public URL getUrl(String protocol) {
      return this.agent.getEndpoints().getUrl(protocol);
   }

   @Override
   public String getUserPath(String baseUrl) {
      return this.agent.getEndpoints().getUrlString(baseUrl);
   }

   @Override
   public String getName() {
      return "/log/androidgame/cl/2";
   }

   @Override
   public boolean isEnabled() {
      // Reads the config value on every call, so a change in config shows up without rebuilding
      // this object.
      return ConfigUtils.isEnabled(this.agent.getContext().getConfigValue());
   }

   @Override
   public HttpConnection openConnection(String path, Map<String, String> queryParams, Object postData, List<Object> headerData) throws IOException {
      NetworkFactory networkClient = this.agent.getNetworkClient();
      // The priority is resolved but not passed on to the request
      Request.Priority contextSendPolicy = Request.Priority.NORMAL;
      return networkClient.createConnection(path, queryParams, postData);
   }
}

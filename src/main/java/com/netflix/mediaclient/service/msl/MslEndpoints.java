package com.netflix.mediaclient.service.msl;

import com.android.volley.Request;
import com.netflix.mediaclient.net.NetworkClient;
import com.netflix.mediaclient.service.common.ServiceAgentProvider;
import com.netflix.mediaclient.util.ConfigUtils;
import com.netflix.msl.client.c.getMetrics;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Endpoints for the MSL client. The API path appears inside the MSL URL and again as the bare path
 * from set(), so the version segment must change in both places.
 */
final class MslEndpoints implements getMetrics {
   private final ServiceAgentProvider agent;

   MslEndpoints(ServiceAgentProvider agent) {
      this.agent = agent;
   }

   @Override
   public URL putMetric() {
      return this.agent.getEndpoints().getMslUrl("/msl/android/7.64/api");
   }

   @Override
   public String set() {
      return "/android/7.64/api";
   }

   @Override
   public URL diff(String protocol) {
      return this.agent.getEndpoints().getUrl(protocol);
   }

   @Override
   public String set(String baseUrl) {
      return this.agent.getEndpoints().getUrlString(baseUrl);
   }

   @Override
   public String CompositeMetrics() {
      return "/log/androidgame/cl/2";
   }

   @Override
   public boolean diff() {
      // Reads the config value on every call, so a change in config shows up without rebuilding
      // this object.
      return ConfigUtils.isEnabled(this.agent.getContext().getConfigValue());
   }

   @Override
   public com.netflix.msl.client.d.CompositeMetrics set(String path, Map<String, String> queryParams, Object postData, List<Object> headerData) throws IOException {
      NetworkClient metricsClient = this.agent.getNetworkClient();
      // The priority is resolved but not passed on to the request
      Request.Priority contextSendPolicy = Request.Priority.NORMAL;
      return metricsClient.execute(path, queryParams, postData);
   }
}

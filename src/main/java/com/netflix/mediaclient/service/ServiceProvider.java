/*
 * Central lookup for the service layer. It returns agents by name or class and registers listeners
 * for when an agent of a class is ready. It also exposes the handler thread, app status, platform
 * client and store API.
 */
package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import com.netflix.mediaclient.android.app.AppStatus;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.platform.PlatformClient;

public interface ServiceProvider {
    HandlerThread getHandlerThread();

    Agent getAgent(String str);

    <T extends Agent> T getAgent(Class<T> cls);

    <T extends Agent> void addAgentReadyListener(Class<T> cls, AgentReadyListener<? super T> agentReadyListener);

    AppStatus getStatus();

    PlatformClient getPlatformClient();

    NgpStoreApi getNgpStoreApi();
}

package com.net.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.zx.sdk.api.PermissionCallback;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device-id SDK, started by the app's start (CommonApp calls SdkCore.initialize). */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdSdkTest {

    private static void drain(ExecutorService executor) throws Exception {
        executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    private static String ask(Activity activity) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        PermissionCallback callback = new PermissionCallback() {
            @Override public void onAuthorized() { answer.set("authorized"); done.countDown(); }
            @Override public void onUnauthorized() { answer.set("unauthorized"); done.countDown(); }
        };
        ThreadPools.InstanceHolder.instance.serialExecutor.execute(new PermissionCheckTask(null, callback, activity));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return answer.get();
    }

    @Test
    public void appStartLoadsTheSdkSettingsAndWaitsForTheUsersAnswer() throws Exception {
        drain(ThreadPools.InstanceHolder.instance.serialExecutor);
        assertTrue(SdkCore.initialized.get());
        assertTrue(SessionConfig.initialized);
        assertNotNull(SessionConfig.appContext);
        SessionConfig.versionCode = -1;
        assertTrue(AppState.InstanceHolder.instance.isPending());
        try {
            SdkCore.getSession();
            fail("no session before the user has answered");
        } catch (RuntimeException expected) {
        }
    }

    /** The store's database name is hidden, so nothing reaches disk; the answer still holds for this run. */
    @Test
    public void anAuthorizationIsKeptAndARefusalReplacesIt() throws Exception {
        drain(ThreadPools.InstanceHolder.instance.serialExecutor);
        ThreadPools.InstanceHolder.instance.serialExecutor.execute(new AuthorizeTask(null, null));
        drain(ThreadPools.InstanceHolder.instance.serialExecutor);
        assertTrue(AppState.InstanceHolder.instance.isGranted());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("authorized", ask(activity));

        SessionConfig.mode = 3;
        ThreadPools.InstanceHolder.instance.serialExecutor.execute(new ResetTask(null));
        assertEquals("unauthorized", ask(activity));
        assertEquals(0, SessionConfig.mode);
    }

    /** The SAID request runs through NetworkTokenClient, whose native part is not in this build: it fails. */
    @Test
    public void aSaidRequestOfAnAuthorizedSdkFailsIntoItsCallback() throws Exception {
        drain(ThreadPools.InstanceHolder.instance.serialExecutor);
        SessionConfig.versionCode = 1;
        AtomicReference<Integer> failed = new AtomicReference<>();
        ThreadPools.InstanceHolder.instance.serialExecutor.execute(new SaidRequestTask(null, "a", "b", "c", "d", "e", "f",
                (code, msg) -> failed.set(code)));
        drain(ThreadPools.InstanceHolder.instance.serialExecutor);
        assertEquals(Integer.valueOf(10000), failed.get());
    }

    @Test
    public void aCallRunsThroughItsInterceptorsToTheServerOnce() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<String> received = new AtomicReference<>();
        server.createContext("/said", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes()) + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] answer = "{\"code\":0}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            HttpClient client = new HttpClient();
            AtomicReference<String> seen = new AtomicReference<>();
            client.interceptors.add(chain -> {
                seen.set(chain.request.url);
                return chain.proceed(chain.request);
            });
            HttpRequest.Builder builder = new HttpRequest.Builder()
                    .setUrl("http://localhost:" + server.getAddress().getPort() + "/said");
            builder.method = "POST";
            builder.body = MediaBody.create(MediaType.parse("application/json"), "{\"id\":1}".getBytes());
            RealCall call = client.newCall(new HttpRequest(builder));
            HttpResponse response = call.execute();
            assertEquals(200, response.code);
            assertEquals("{\"code\":0}", response.body.string());
            assertEquals("{\"id\":1} application/json", received.get());
            assertTrue(seen.get().endsWith("/said"));
            assertTrue(client.dispatcher.runningCalls.isEmpty());
            try {
                call.execute();
                fail("a call runs once");
            } catch (IllegalStateException expected) {
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loadedEventsComeFirstAndTheCacheKeepsAtMostAHundred() throws Exception {
        EventCache cache = new EventCache();
        JSONArray cached = new JSONArray();
        for (int i = 0; i < 60; i++) {
            cached.put("old" + i);
        }
        cache.loadEvents(cached.toString());
        JSONArray loaded = new JSONArray();
        for (int i = 0; i < 70; i++) {
            loaded.put("new" + i);
        }
        cache.loadEvents(loaded.toString());
        assertEquals(100, cache.events.length());
        assertEquals("new0", cache.events.get(0));
        assertEquals("old0", cache.events.get(70));
        assertEquals("old29", cache.events.get(99));
    }

    @Test
    public void aBodyShorterThanItsLengthFails() throws Exception {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), 10,
                new ByteArrayInputStream("{}".getBytes()));
        try {
            body.string();
            fail("2 bytes read where 10 were announced");
        } catch (IOException expected) {
        }
        assertEquals("{}", ResponseBody.create(null, -1, new ByteArrayInputStream("{}".getBytes())).string());
    }
}

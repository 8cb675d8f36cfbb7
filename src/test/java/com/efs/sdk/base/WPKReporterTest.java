/*
 * Robolectric tests of WPKReporter against a local UploadServer. The tests run in name order and
 * share the static server, the logs list and the reporter created in the first test, so each later
 * test depends on the ones before it. Logs are checked by reading the uploads the server received,
 * found by their type header.
 */
package com.efs.sdk.base;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import com.efs.sdk.base.protocol.a;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WPKReporterTest {
    static UploadServer server;
    /**
     * Types seen by the log listener added in the first test, across all three tests.
     */
    static List<String> logs = new CopyOnWriteArrayList<>();

    /** Polls, moving Robolectric's clock on with real time so that delayed messages fire. */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 50 && found.get() == null; i++) {
            SystemClock.sleep(100);
            Thread.sleep(100);
        }
        return found.get();
    }

    /**
     * Waits for the first upload whose type header matches; gives null after about 5 s of real
     * time if none arrives.
     */
    static UploadServer.Upload upload(String type) throws Exception {
        return await(() -> server.uploads.stream().filter(u -> type.equals(u.headers().getFirst("type"))).findFirst().orElse(null));
    }

    static JSONObject log(String type) throws Exception {
        return new JSONObject(new String(upload(type).body()));
    }

    /**
     * Init rejects bad input, a second create returns the first instance, and a click is cached
     * until the delayed start, then uploaded with every processor's keys, followed by a wa log
     * counting it.
     */
    @Test
    public void a_createSendConfigAndWaStat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Application bad : new Application[] {null, app}) {
            // Expects a null app, and a real app with an empty secret, both to throw.
            assertThrows(RuntimeException.class, () -> WPKReporter.createInstanceEx(bad, "id", bad == null ? "s" : "", true));
        }
        server = new UploadServer(0);
        WPKConfig config = new WPKConfig();
        config.mLogSendDelayMills = 2000;
        config.mEnableWaStat = true;
        WPKReporter reporter = WPKReporter.createInstanceEx(app, "id", "s", true, config);
        assertSame(reporter, WPKReporter.createInstanceEx(app, "x", "y", false));
        int[] changes = {0};
        reporter.addConfigListener(() -> changes[0]++);
        reporter.setConfigRefreshAction(() -> "{\"upload_url\":\"" + server.url("/log") + "\",\"upload_url_intl\":\"" + server.url("/intl") + "\"}");
        reporter.addHeader("h", "v");
        reporter.setUid("u");
        // Added first and always throws; the check that logs holds only click expects it not to
        // stop the next listener, and the wa log not to reach listeners.
        reporter.addLogListener(log -> { throw new RuntimeException(); });
        reporter.addLogListener(log -> logs.add(log.getLogType()));
        Robolectric.buildActivity(Activity.class).setup();
        reporter.send(new a("click"));
        File cache = new File(app.getFilesDir(), "efs");
        // Before the 2 s delay passes the sender is not started, so the click waits in the cache
        // folder until message 0 uploads and deletes it.
        assertNotNull(await(() -> cache.list().length > 0 ? cache : null));
        JSONObject log = log("click");
        assertEquals("v u id android.app.Activity", log.get("h") + " " + log.get("uid") + " " + log.get("appid") + " " + log.get("page"));
        assertTrue(log.has("pkg") && log.has("ts") && log.has("model") && log.has("os"));
        assertEquals(1, log("wa").getJSONObject("counts").getInt("click"));
        assertEquals(0, cache.list().length);
        assertEquals(List.of("click"), logs);
        assertTrue(changes[0] > 0 && reporter.getConfigMap().get("upload_url").endsWith("/log"));
        assertEquals("def", reporter.getConfig("none", "def"));
    }

    /**
     * Posts a file synchronously: the answer and the count header come back, and a port with
     * nothing listening gives -1.
     */
    @Test
    public void b_sendSyncImmediatelyAnswersOrFails() throws Exception {
        File file = File.createTempFile("trace", ".txt");
        Files.writeString(file.toPath(), "hello");
        com.efs.sdk.base.http.HttpResponse response = WPKReporter.getInstance().sendSyncImmediately(server.url("/file"), 3, "trace", false, file);
        assertEquals("200 5", response.code + " " + response.data);
        UploadServer.Upload upload = upload("trace");
        assertEquals("/file 3", upload.path() + " " + upload.headers().getFirst("count"));
        assertEquals(-1, WPKReporter.getInstance().sendSyncImmediately("http://localhost:1/", 1, "trace", false, file).code);
    }

    /**
     * Encryption, region and send switch: the encrypted body carries secret s to /intl, header
     * keys stop at k29, and sending off keeps logs from upload while listeners still get them.
     */
    @Test
    public void c_encryptIntlHeaderCapAndSendSwitch() throws Exception {
        WPKReporter reporter = WPKReporter.getInstance();
        for (int i = 0; i < 40; i++) {
            reporter.addHeader("k" + i, "v");
        }
        reporter.setLogEncryptAction((secret, body) -> ("{\"secret\":\"" + secret + "\"}").getBytes());
        reporter.setIntl(true);
        reporter.send(new a("enc"));
        assertEquals("/intl s", upload("enc").path() + " " + log("enc").get("secret"));
        reporter.setLogEncryptAction(null);
        WPKConfig off = new WPKConfig();
        off.mEnableSendLog = false;
        reporter.updateConfig(off);
        // Expected to be ignored, since off still blocks the next sends.
        reporter.updateConfig(null);
        reporter.send(new a("off"));
        reporter.send(new a("mark"));
        // Waits until click, enc, off and mark have reached the listener, so both sends are done
        // before sending turns back on.
        await(() -> logs.size() == 4 ? logs : null);
        // Flipping the same object turns sending back on, so the reporter is expected to hold this
        // object itself.
        off.mEnableSendLog = true;
        reporter.send(new a("on"));
        assertTrue(log("on").has("k29") && !log("on").has("k30"));
        // off is expected never to reach the server, even after sending is back on.
        assertTrue(server.uploads.stream().noneMatch(u -> "off".equals(u.headers().getFirst("type"))));
    }
}

/*
 * Sample Robolectric run: a reporter with a one-second delay sends two logs to a local
 * UploadServer, waits for both uploads, then posts a file synchronously and prints the answer.
 */
package com.efs.sdk.base;

import android.os.SystemClock;

import com.efs.sdk.base.protocol.a;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class ReporterExample {
    @Test
    public void run() throws Exception {
        UploadServer server = new UploadServer(0);
        WPKConfig config = new WPKConfig();
        config.mLogSendDelayMills = 1000;
        WPKReporter reporter = WPKReporter.createInstanceEx(RuntimeEnvironment.getApplication(), "1001", "secret", true, config);
        // Points upload_url at the server, so the reload on message 0 sends there.
        reporter.setConfigRefreshAction(() -> "{\"upload_url\":\"" + server.url("/log") + "\"}");
        reporter.addHeader("channel", "ld");
        reporter.setUid("user-1");
        reporter.addLogListener(log -> System.out.println("generated " + log.getLogType()));
        reporter.send(new a("click"));
        reporter.send(new a("pay"));
        // Up to 30 rounds of 100 ms on Robolectric's clock and the real one, about 3 s, ending
        // early once two uploads arrive.
        for (int i = 0; i < 30 && server.uploads.size() < 2; i++) {
            SystemClock.sleep(100);
            Thread.sleep(100);
        }
        File file = File.createTempFile("trace", ".txt");
        Files.writeString(file.toPath(), "trace line");
        com.efs.sdk.base.http.HttpResponse response = reporter.sendSyncImmediately(server.url("/file"), 1, "trace", false, file);
        System.out.println("answer " + response.code + " " + response.data);
    }
}

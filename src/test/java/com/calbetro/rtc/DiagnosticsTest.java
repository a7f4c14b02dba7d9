/*
 * Tests how Diagnostics handles RTC problem reports. A session that records a problem ends by
 * trying to send a report to the URL in the rtc.diagUrl property. If nothing answers, the report
 * is kept as a gzip file in the app's files directory. The first test shows the kept report being
 * sent at the next beginSession; the second shows that a bearer credential written to the log does
 * not appear in the kept report.
 */
package com.calbetro.rtc;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    @Test
    public void aReportThatFoundNoServerIsSentAtTheNextStart() {
        int port = Integer.getInteger("api.port", 18089);
        Context ctx = RuntimeEnvironment.getApplication();
        File pending = new File(ctx.getFilesDir(), "calbetro-diag-pending.gz");
        Diagnostics d = Diagnostics.INSTANCE;
        d.configure(ctx, true);
        try {
            // The URL points at the API port while no server is running, so the upload fails and
            // the report goes to the pending file.
            System.setProperty("rtc.diagUrl", "http://127.0.0.1:" + port + "/rtc/diag");
            d.beginSession(ctx, "token-1");
            d.problem("join_failed");
            d.endSession("join failed");
            waitFor(pending::exists);

            // The server starts only after the report is kept. The next beginSession is expected
            // to send the report, delete the file, and leave exactly one entry in the rtc_diag
            // table.
            ApiServer server = ApiServer.start(port);
            try {
                d.beginSession(ctx, "token-2");
                waitFor(() -> !pending.exists());
                List<Map<String, Object>> sent = server.store().table("rtc_diag");
                assertEquals(1, sent.size());
                // Sent with the new session's token.
                assertEquals("Bearer token-2", sent.get(0).get("auth"));
            } finally {
                d.endSession("leave");
                server.stop();
            }
        } finally {
            System.clearProperty("rtc.diagUrl");
        }
    }

    @Test
    public void aReportKeepsNoCredentialAfterItsAuthScheme() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File pending = new File(ctx.getFilesDir(), "calbetro-diag-pending.gz");
        // Deleting the file first makes the pending.length() > 0 check reflect this run's report,
        // not one left by the earlier test.
        pending.delete();
        Diagnostics d = Diagnostics.INSTANCE;
        d.configure(ctx, true);
        try {
            // No server answers, so the scrubbed report is kept in the pending file.
            System.setProperty("rtc.diagUrl", "http://127.0.0.1:" + Integer.getInteger("api.port", 18089) + "/rtc/diag");
            d.beginSession(ctx, "token-3");
            d.log("relay request authorization: Bearer s3cr3t-credential");
            d.problem("join_failed");
            d.endSession("join failed");
            waitFor(() -> pending.length() > 0);
            // The pending file is gzip, so it is decompressed and read as UTF-8 before the test
            // checks that the credential text is absent.
            try (InputStream in = new GZIPInputStream(new FileInputStream(pending))) {
                assertFalse(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("s3cr3t-credential"));
            }
        } finally {
            System.clearProperty("rtc.diagUrl");
            // Deleted so the next test starts without a pending report.
            pending.delete();
        }
    }
}

package io.braretec.mss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.UpdateServer;

class UpdateCheckerTest extends PluginTest {

    private static final Map<String, String> versions = new ConcurrentHashMap<>();
    private static HttpsServer server;

    @BeforeAll
    static void startUpdateServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        server = UpdateServer.start(0, versions);
        System.setProperty("mss.update.url", "https://localhost:" + server.getAddress().getPort() + "/legacy/update.php?resource=");
    }

    @AfterAll
    static void stopUpdateServer() {
        server.stop(0);
    }

    @BeforeEach
    void cancelTheTimer() {
        plugin.getUpdateChecker().getTask().cancel();
    }

    @Test
    void aNewerVersionIsToldToPlayersWithThePermissionAndToThoseWhoJoin() {
        // The server answers "1.1-beta" but the checker reports 1.1, so the part after the dash is
        // dropped.
        versions.put("41642", "1.1-beta");
        run("join Steve mss.update", "join Alex");
        plugin.getUpdateChecker().check();

        assertTrue(plugin.getUpdateChecker().isAvailable());
        assertEquals("1.1", plugin.getUpdateChecker().getRemoteVersion());
        assertEquals(Arrays.asList("[MyServerSystem] A new update is available for MyServerSystem!",
                "[MyServerSystem] New version: 1.1 (Running: " + plugin.getDescription().getVersion() + ")"), messages("Steve"));
        // Alex lacks mss.update and hears nothing.
        assertEquals(Collections.emptyList(), messages("Alex"));
        // Bob joins after the check and gets the same two lines as Steve.
        run("join Bob mss.update");
        assertEquals(messages("Steve"), messages("Bob"));

        plugin.getUpdateChecker().check();
        assertTrue(plugin.getUpdateChecker().isAvailable());
        // A second check with the same remote version sends no new notice, so Steve still has two
        // lines.
        assertEquals(2, messages("Steve").size());
    }

    @Test
    void theRunningVersionIsNoUpdate() {
        // A remote version equal to the running one counts as no update.
        versions.put("41642", plugin.getDescription().getVersion());
        run("join Steve mss.update");
        plugin.getUpdateChecker().check();
        assertFalse(plugin.getUpdateChecker().isAvailable());
        assertEquals(Collections.emptyList(), messages("Steve"));
    }

    @Test
    void nobodyIsToldWhenNotificationsAreOff() throws Exception {
        versions.put("41642", "1.1");
        // The new config only takes effect after the reload below; Steve's single message is the
        // reload confirmation.
        write(CONFIG, "{\"update\": {\"updateNotifications\": false}}");
        run("join Steve *", "Steve /reloadmyconfig");
        plugin.getUpdateChecker().check();
        run("join Bob mss.update");

        assertTrue(plugin.getUpdateChecker().isAvailable());
        assertEquals(1, messages("Steve").size());
        // The update is still found, but with notifications off not even a joining holder of
        // mss.update is told.
        assertEquals(Collections.emptyList(), messages("Bob"));
    }
}

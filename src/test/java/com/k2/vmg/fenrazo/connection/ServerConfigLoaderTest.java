/*
 * Exercises the server-list loading run by a BaseActivity's networkThread, using a minimal Screen
 * subclass. Each test waits for TableSession's client to connect to the GameServer that
 * ConfigService lists. In the first test ConfigService is up from the start; in the second it
 * starts on the same port only after the first fetch has failed, so the connection shows a later
 * round fetched it. stop pauses and destroys the screen, disconnects and joins the thread.
 */
package com.k2.vmg.fenrazo.connection;

import static org.junit.Assert.assertEquals;

import com.fenrazo.activity.BaseActivity;
import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.ConfigService;
import standin.GameServer;

/** A screen's network thread loads the server list from the stand-in config service and connects. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigLoaderTest {
    /**
     * Empty layout and no back handling, so only BaseActivity's own startup runs.
     */
    public static class Screen extends BaseActivity {
        @Override
        protected void setupLayout() {
        }

        @Override
        protected boolean handleBackKey() {
            return false;
        }
    }

    private ActivityController<Screen> screen;

    @After
    public void stop() throws InterruptedException {
        screen.pause().destroy();
        TableSession.instance.client.disconnect();
        screen.get().networkThread.join(5000);
    }

    @Test
    public void serverListComesFromConfigServiceAndIsConnected() throws Exception {
        GameServer game = new GameServer(0);
        ConfigService config = new ConfigService(0, game.getPort());
        AppConfig.configUrl = "http://127.0.0.1:" + config.getPort() + "/config?os=";
        // An empty list and cleared flags make the loader fetch rather than reuse state left by
        // other tests.
        AppConfig.servers = new Vector<>();
        ServerConfigLoader.configLoaded = false;
        AppConfig.serverChosenByHand = false;

        screen = Robolectric.buildActivity(Screen.class).setup();
        // Up to 100 polls of 100 ms, 10 s in all, for the connection.
        for (int i = 0; i < 100 && !TableSession.instance.client.isConnected(); i++)
            Thread.sleep(100);

        assertEquals(1, AppConfig.servers.size());
        assertEquals("127.0.0.1", AppConfig.servers.get(0).host);
        assertEquals(game.getPort(), AppConfig.servers.get(0).port);
        assertEquals(true, TableSession.instance.client.isConnected());
        config.close();
        game.close();
    }

    @Test
    public void aConfigServiceThatComesUpLaterIsFetchedAndConnected() throws Exception {
        // Binding port 0 and closing again gives a port nothing listens on, which the config URL
        // then names.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = free.getLocalPort();
        free.close();
        AppConfig.configUrl = "http://127.0.0.1:" + port + "/config?os=";
        Vector<ServerInfo> before = AppConfig.servers = new Vector<>();
        ServerConfigLoader.configLoaded = false;
        AppConfig.serverChosenByHand = false;

        screen = Robolectric.buildActivity(Screen.class).setup();
        Thread loader = screen.get().networkThread;
        // the first fetch has begun, failed on the closed port, and the loader waits for its next round
        for (int i = 0; i < 300 && (AppConfig.servers == before || loader.getState() != Thread.State.TIMED_WAITING); i++)
            Thread.sleep(50);
        GameServer game = new GameServer(0);
        // ConfigService comes up on the very port the URL names, so only a later round of the
        // loader can reach it.
        ConfigService config = new ConfigService(port, game.getPort());
        try {
            for (int i = 0; i < 150 && !TableSession.instance.client.isConnected(); i++)
                Thread.sleep(100);
            assertEquals(true, TableSession.instance.client.isConnected());
        } finally {
            config.close();
            game.close();
        }
    }
}

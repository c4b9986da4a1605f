/*
 * Checks GameConnection in both directions over a real socket to a GameServer on a free local
 * port. Before each test, AppConfig is pointed at that server, a listener puts each decoded packet
 * on a queue, and the client connects. Tests then read what the server received, or wait on the
 * queue for an event code.
 */
package com.k2.vmg.fenrazo.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.message.UserProfile;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/** The connection against the stand-in game server on a real socket on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class GameConnectionTest {
    private GameServer server;
    private GameConnection client;
    /**
     * Filled by the connection's listener and drained by the test thread, so it is a blocking
     * queue.
     */
    private final BlockingQueue<PacketValue> events = new LinkedBlockingQueue<PacketValue>();

    @Before
    public void connect() throws Exception {
        server = new GameServer(0);
        AppConfig.serverHost = "127.0.0.1";
        AppConfig.serverPort = server.getPort();
        client = new GameConnection();
        client.init(packet -> events.add(packet));
        client.connect();
        assertTrue(client.isConnected());
    }

    @After
    public void disconnect() throws Exception {
        client.disconnect();
        server.close();
    }

    private PacketValue nextEvent(int code) throws InterruptedException {
        // Up to 5 s for each event, dropping other codes; null when the code never comes.
        for (PacketValue event; (event = events.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (event.getCode() == code)
                return event;
        }
        return null;
    }

    @Test
    public void requestReachesServerWithItsServiceIdAndPayload() throws Exception {
        client.requestHelp("phom");

        ServicePacket packet = server.nextReceived(5000);
        assertNotNull(packet);
        // requestHelp goes out as service 332 with the game name as a StringValue.
        assertEquals(332, packet.serviceId);
        assertEquals("phom", StringValue.parseFrom(packet.data).getValue());
    }

    @Test
    public void loginReplyFromServerComesOutAsEvent3() throws Exception {
        UserProfile user = UserProfile.newBuilder().setUserId(7).setUsername("lan").setGender(2).build();
        // A reply queued on service 1 reaches the listener as event code 3, carrying the parsed
        // SessionInfo.
        server.queue(1, SessionInfo.newBuilder().setGenSeed(false).setUser(user).build());

        PacketValue event = nextEvent(3);
        assertNotNull(event);
        assertEquals("lan", ((SessionInfo) event.getValue()).getUser().getUsername());
    }
}

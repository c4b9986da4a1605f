/*
 * Gives every screen test a clean start and a clean end. Before each test it resets shared static
 * state, puts a RecordingConnection into the new session and notes the threads already alive.
 * Screens opened through open or openTable are recorded in a static list. After the test they are
 * closed, the threads they started are interrupted, and the statics are reset again.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the screen tests. Each test starts from a fresh session whose connection is a
 * {@link RecordingConnection}; every screen it opens is closed after it (paused, stopped,
 * destroyed) and the threads it started are ended, so nothing of one test runs on into the next;
 * then the session and the settings the tests change are put back as the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Static because the open helpers are static; closeScreens empties it after every test, so it
     * only holds the current test's screens.
     */
    private static final List<ActivityController<? extends BaseActivity>> opened =
            new ArrayList<ActivityController<? extends BaseActivity>>();

    /**
     * A snapshot taken before the test, so stopScreenThreads spares the runner's own threads and
     * ends only those started since.
     */
    private Set<Thread> threadsBefore;
    RecordingConnection client;

    @Before
    public void freshSession() {
        // reset replaces TableSession.instance, so it must come before the client is attached; in
        // the other order the client would sit on a discarded session.
        reset();
        client = new RecordingConnection();
        TableSession.instance.client = client;
        // Thread.getAllStackTraces covers every live thread; the copy fixes the set as it was at
        // this moment.
        threadsBefore = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
    }

    @After
    public void closeScreens() throws InterruptedException {
        // The finally block still clears the list, ends threads and resets state if closing a
        // screen throws, so one failure does not leak into the next test.
        try {
            for (ActivityController<? extends BaseActivity> screen : opened) {
                screen.close();
            }
        } finally {
            opened.clear();
            stopScreenThreads();
            reset();
        }
    }

    /**
     * Ends the threads the screens started (network, dealing, delays...): a thread still running
     * would post into the next test's main looper, to a screen that is gone.
     */
    private void stopScreenThreads() throws InterruptedException {
        // One 5000 ms deadline is shared by all threads, not 5000 ms each, so a stuck thread uses
        // up the wait for those checked after it.
        long end = System.currentTimeMillis() + 5000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String type = thread.getClass().getName();
            // Only threads whose own class name starts with one of these two package prefixes are
            // handled; a plain java.lang.Thread has a class name outside them and is skipped.
            if (threadsBefore.contains(thread) || !(type.startsWith("com.fenrazo.") || type.startsWith("com.k2."))) {
                continue;
            }
            // It interrupts again and waits 10 ms until the thread ends or the deadline passes; a
            // thread still alive then is left running.
            while (thread.isAlive() && System.currentTimeMillis() < end) {
                thread.interrupt();
                thread.join(10);
            }
        }
    }

    /** The session and the settings tests change, as the app starts. */
    public static void reset() {
        // A new TableSession drops all per-test session state, including the RecordingConnection
        // set by freshSession.
        TableSession.instance = new TableSession();
        AppConfig.serverChooserEnabled = false;
        AppConfig.serverChosenByHand = false;
        AppConfig.smsRegister = null;
        AppConfig.unreadMails = 0;
        AppConfig.smsRecoverPassword = null;
        AppConfig.imei = "";
        AppConfig.serverHost = null;
        AppConfig.serverPort = 0;
        AppConfig.servers.clear();
        AppConfig.smsTopUps.clear();
        HelpActivity.helpCache.clear();
    }

    /** I am "me" at a table of the given game. */
    static void seated(String gameType) {
        TableSession.instance.accountName = "me";
        TableSession.instance.gameType = gameType;
    }

    /** A player as the server lists it, shown under its account name. */
    static <P extends BasePlayer> P named(P player) {
        player.displayName = player.username;
        return player;
    }

    /** Opens a screen as the system does (created, started, resumed, shown); closed after the test. */
    static <T extends BaseActivity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start, resume and visible, so the returned screen
        // can be clicked and sent packets right away.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static <T extends BaseActivity> T open(Class<T> screen) {
        // Without an intent given, the screen gets a plain intent naming its own class and
        // carrying no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** What the table list opens a game screen with: its players, deposit 100 and a table name. */
    static Intent table(Class<? extends BaseActivity> screen, Parcelable players) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("players", players);
        intent.putExtra("deposit", 100L);
        intent.putExtra("tblname", "5");
        return intent;
    }

    static <T extends BaseActivity> T openTable(Class<T> screen, Parcelable players) {
        return open(screen, table(screen, players));
    }
}

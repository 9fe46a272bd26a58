/*
 * Tests the start screen against a local HTTP server that answers the apps fetch. It checks which
 * apps the grid shows, the toast and partial grid when the fetch fails, that a cell tap opens its
 * store link, and that the start button opens the tabs and counts the launch. Each test starts its
 * own server, and stop closes it afterwards.
 */
package com.beltevan.profilevisitor;

import android.content.Intent;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static com.beltevan.profilevisitor.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Four apps in the order they are read. The grid is expected to keep arrange id 1 only and to
     * leave out Rangoli & Mehndi Designs, which leaves Status Saver and Chat Backup.
     */
    static final String APPS = "{\"attend\":["
            + app("Photo Frames", "2") + "," + app("Status Saver", "1") + ","
            + app("Rangoli & Mehndi Designs", "1") + "," + app("Chat Backup", "1") + "]}";

    HttpServer server;

    static String app(String name, String arrangeId) {
        // The store link ends in the name's length so a tap can be traced back to its app; for
        // example, Chat Backup gives 11.
        return "{\"at_app_name\":\"" + name + "\",\"at_store_link\":\"market://details?id=" + name.length()
                + "\",\"at_arrange_id\":\"" + arrangeId + "\",\"at_account_no\":\"1\",\"at_attachment\":\"a.png\"}";
    }

    /** Serves body at the apps URL setting, on this machine. */
    void serve(String body) throws Exception {
        serve(200, body);
    }

    void serve(int status, String body) throws Exception {
        // The address is fixed, so the apps URL setting must point here. A second server on the
        // same port needs the first one stopped.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The body is fully built before sending, so its exact length goes in the header.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Null when the test never served.
        if (server != null)
            server.stop(0);
    }

    static GridView grid(Lisa_StartActivity activity) {
        return (GridView) activity.findViewById(R.id.start_grid);
    }

    @Test
    public void gridShowsTheAppsOfArrangeIdOneLessTheExcludedName() throws Exception {
        serve(APPS);
        Lisa_StartActivity activity = launch(Lisa_StartActivity.class);
        waitFor(() -> grid(activity).getAdapter() != null);
        GridView grid = grid(activity);
        // Two of the four apps pass the filter, in their original order.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Status Saver", name(grid.getAdapter().getView(0, null, grid)));
        assertEquals("Chat Backup", name(grid.getAdapter().getView(1, null, grid)));
        // A successful fetch must not show the failure toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    static String name(android.view.View cell) {
        return ((android.widget.TextView) cell).getText().toString();
    }

    /** Launches the start screen on what the server answers, and gives the apps it shows. */
    static void failedWith(String... apps) {
        // The reset keeps a toast from an earlier launch from ending the wait below.
        ShadowToast.reset();
        Lisa_StartActivity activity = launch(Lisa_StartActivity.class);
        // The toast is the sign that the fetch has ended.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
        // An empty apps argument means the grid must be empty.
        assertEquals(apps.length, grid(activity).getAdapter().getCount());
        for (int i = 0; i < apps.length; i++)
            assertEquals(apps[i], name(grid(activity).getAdapter().getView(i, null, grid(activity))));
    }

    @Test
    public void noServerAnErrorStatusOrABadBodyShowsTheToastBesideTheAppsReadBeforeIt() throws Exception {
        // No server is running yet, so the connection fails.
        failedWith();
        serve(404, APPS);
        failedWith();
        // The previous server is closed so the next one can bind the same port.
        stop();
        // Valid JSON, but under a key other than attend.
        serve("{\"apps\":[]}");
        failedWith();
        stop();
        // Removes the attachment only from the last app, Chat Backup. Reading is expected to fail
        // there after Status Saver has already been kept.
        serve(APPS.replace(",\"at_attachment\":\"a.png\"}]}", "}]}"));
        failedWith("Status Saver");
    }

    @Test
    public void tappingACellOpensItsStoreLink() throws Exception {
        serve(APPS);
        Lisa_StartActivity activity = launch(Lisa_StartActivity.class);
        waitFor(() -> grid(activity).getAdapter() != null);
        // Position 1 in the filtered grid is Chat Backup, so its link ends in 11.
        grid(activity).performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=11", intent.getDataString());
    }

    @Test
    public void startRecordsTheLaunchAndOpensTheTabs() {
        // No server runs here; the start button is expected to work whatever the fetch does.
        Lisa_StartActivity activity = launch(Lisa_StartActivity.class);
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(TabHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each test gets a fresh application, so one click reads back as a count of 1.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("Live_Streming_App_pref", 0).getInt("launches", 0));
    }
}

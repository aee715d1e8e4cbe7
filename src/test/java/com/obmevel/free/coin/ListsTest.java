package com.obmevel.free.coin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private static final String ROWS = "[{\"token_code\":\"YOUR_TOKEN_CODE\",\"cm_title\":\"Spins A\","
            + "\"cm_url\":\"\\\"https://example.com/a\\\"\",\"cm_date\":\"2026-12-16\",\"cm_time\":\"09:30\"},"
            + "{\"token_code\":\"YOUR_TOKEN_CODE\",\"cm_title\":\"Spins B\","
            + "\"cm_url\":\"https://example.com/b\",\"cm_date\":\"2026-12-15\",\"cm_time\":\"18:00\"}]";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        ApiClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void answer(String response, String listKey) {
        server.enqueue(new MockResponse().setBody(
                "{\"response\":\"" + response + "\",\"" + listKey + "\":" + ROWS + "}"));
    }

    private RecyclerView awaitRows(int listId, Activity list) throws Exception {
        Launcher.awaitAnswer();
        RecyclerView rows = list.findViewById(listId);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** Both rows show title, date and time; a tap on the first opens its link without quotes. */
    private void assertRowsOpenLinks(RecyclerView rows, int titleId, int dateId, int timeId) {
        assertEquals(2, rows.getChildCount());
        assertEquals("Spins A", ((TextView) rows.getChildAt(0).findViewById(titleId)).getText().toString());
        assertEquals("2026-12-16", ((TextView) rows.getChildAt(0).findViewById(dateId)).getText().toString());
        assertEquals("09:30", ((TextView) rows.getChildAt(0).findViewById(timeId)).getText().toString());
        assertEquals("Spins B", ((TextView) rows.getChildAt(1).findViewById(titleId)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/a", link.getDataString());
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void todayPostsTheTokenAndShowsRowsThatOpenTheirLinks() throws Exception {
        Launcher.installCheckedPackage();
        answer("success", "todayUrl");
        TodayActivity today = Launcher.tap(Launcher.home(), R.id.today, TodayActivity.class);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/urls/today/YOUR_API_TOKEN", request.getPath());
        assertEquals("token_code=YOUR_TOKEN_CODE", request.getBody().readUtf8());
        assertRowsOpenLinks(awaitRows(R.id.todayList, today), R.id.today_title, R.id.today_date, R.id.today_time);
    }

    @Test
    public void previousPostsTheTokenAndShowsRowsThatOpenTheirLinks() throws Exception {
        Launcher.installCheckedPackage();
        answer("success", "previousUrl");
        PreviousActivity previous = Launcher.tap(Launcher.home(), R.id.previous, PreviousActivity.class);

        RecordedRequest request = server.takeRequest();
        assertEquals("/urls/previous/YOUR_API_TOKEN", request.getPath());
        assertEquals("token_code=YOUR_TOKEN_CODE", request.getBody().readUtf8());
        assertRowsOpenLinks(awaitRows(R.id.previousList, previous),
                R.id.previous_title, R.id.previous_date, R.id.previous_time);
    }

    @Test
    public void aRowTapWithoutTheCheckedAppToasts() throws Exception {
        answer("success", "todayUrl");
        answer("success", "previousUrl");
        MainActivity home = Launcher.home();
        RecyclerView[] lists = {
                awaitRows(R.id.todayList, Launcher.tap(home, R.id.today, TodayActivity.class)),
                awaitRows(R.id.previousList, Launcher.tap(home, R.id.previous, PreviousActivity.class))};
        for (RecyclerView rows : lists) {
            rows.getChildAt(1).performClick();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("Coin Master App is Not Installed...", ShadowToast.getTextOfLatestToast());
        }
    }

    /** After the process is killed, the app can come back straight on a list, with no splash run. */
    @Test
    public void rowTapsWorkWhenTheAppIsRestoredOnAList() throws Exception {
        Launcher.installCheckedPackage();
        Launcher.splash();
        SplashActivity.prefConfig = null;
        answer("success", "todayUrl");
        answer("success", "previousUrl");
        assertRowsOpenLinks(awaitRows(R.id.todayList, Robolectric.setupActivity(TodayActivity.class)),
                R.id.today_title, R.id.today_date, R.id.today_time);
        assertRowsOpenLinks(awaitRows(R.id.previousList, Robolectric.setupActivity(PreviousActivity.class)),
                R.id.previous_title, R.id.previous_date, R.id.previous_time);
    }

    @Test
    public void leavingAListWhileItLoadsClosesItsDialogAndDropsTheLateAnswer() throws Exception {
        server.enqueue(status("failed").setBodyDelay(500, TimeUnit.MILLISECONDS));
        ActivityController<PreviousActivity> previous = Robolectric.buildActivity(PreviousActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        previous.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todayErrorShowsTheNoItemsLayout() throws Exception {
        answer("error", "todayUrl");
        TodayActivity today = Launcher.tap(Launcher.home(), R.id.today, TodayActivity.class);
        Launcher.awaitAnswer();
        assertNull(today.findViewById(R.id.todayList));
        ViewGroup content = today.findViewById(android.R.id.content);
        assertEquals("No links yet", ((TextView) content.getChildAt(0)).getText().toString());
    }

    /** Opens the list once per answer and returns the toast that each answer gives. */
    private String[] toastsFor(int entry, Class<? extends Activity> screen, MockResponse... answers)
            throws Exception {
        MainActivity home = Launcher.home();
        String[] toasts = new String[answers.length];
        for (int i = 0; i < answers.length; i++) {
            server.enqueue(answers[i]);
            Launcher.tap(home, entry, screen);
            Launcher.awaitAnswer();
            toasts[i] = ShadowToast.getTextOfLatestToast();
        }
        return toasts;
    }

    private static MockResponse status(String response) {
        return new MockResponse().setBody("{\"response\":\"" + response + "\"}");
    }

    @Test
    public void todayToastsNullError404AndAFailedRequest() throws Exception {
        String[] toasts = toastsFor(R.id.today, TodayActivity.class, status("null"), status("error404"),
                new MockResponse().setResponseCode(500),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertArrayEquals(new String[]{"null...", "error404...",
                "Something went wrong response...", "Something went wrong response..."}, toasts);
    }

    @Test
    public void previousToastsFailedNullError404AndAFailedRequest() throws Exception {
        String[] toasts = toastsFor(R.id.previous, PreviousActivity.class, status("failed"), status("null"),
                status("error404"), new MockResponse().setResponseCode(500),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertArrayEquals(new String[]{"failed...", "null...", "error404...",
                "Something went wrong response...", "Something went wrong response..."}, toasts);
    }
}

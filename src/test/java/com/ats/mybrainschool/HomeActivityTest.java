/*
 * Robolectric tests of the Home and Events screens against a local MockWebServer. The server is
 * set as the HTTP proxy, so each plain HTTP request the app sends reaches the dispatcher, which
 * records the path, answers image paths with test.png bytes, home calls with homeAnswer and all
 * other paths with eventsAnswer. Tests change those answers or the answersHeld latch before
 * starting the activity, then drive the main looper through waitFor or idleAfterAnswer, since
 * answers arrive from the server's own thread. Offline runs remove the active network, and Home
 * then shows placeholder pages.
 */
package com.ats.mybrainschool;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.mybrainschool.activity.HomeActivity;
import com.ats.mybrainschool.fragment.EventsFragment;
import com.ats.mybrainschool.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A JSON member, not a whole object: the two-event eventlist shared by the home answer and the
     * events answer.
     */
    private static final String EVENTS = "\"eventlist\":[{\"imageurl\":\"http://school-api.example/img/e.png\",\"filename\":\"Science Fair\",\"startdate\":\"2027-01-20\"},"
            + "{\"imageurl\":\"http://school-api.example/img/e.png\",\"filename\":\"Sports Day\",\"startdate\":\"2027-02-14\"}]";
    /**
     * Home answer with status 200, three banners, two fun facts and the two events; the tests
     * expect three banner pages and three dots from it.
     */
    private static final String HOME = "{\"status\":200,\"bannerimglist\":[{\"url\":\"http://school-api.example/img/b.png\"},"
            + "{\"url\":\"http://school-api.example/img/b.png\"},{\"url\":\"http://school-api.example/img/b.png\"}],"
            + "\"funfactlist\":[{\"url\":\"http://school-api.example/img/f.png\",\"title\":\"Fact one\"},"
            + "{\"url\":\"http://school-api.example/img/f.png\",\"title\":\"Fact two\"}]," + EVENTS + "}";

    private final MockWebServer server = new MockWebServer();
    /**
     * CopyOnWriteArrayList because the server thread adds paths while the test thread streams over
     * them.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Replaced by a test before the activity starts, to make the server answer with another
     * status.
     */
    private String homeAnswer = HOME;
    private String eventsAnswer = "{\"status\":200," + EVENTS + "}";
    /**
     * A count of zero lets every answer through at once; a test sets a count of 1 to hold all
     * answers until it counts down.
     */
    private CountDownLatch answersHeld = new CountDownLatch(0);

    @Before
    public void startServer() throws Exception {
        // Read relative to the working directory once per test and served for every image path.
        final byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/test.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                paths.add(path);
                // The path is recorded before this wait, so a request counts as seen while its
                // answer is still held; only the server thread blocks here.
                answersHeld.await();
                // Every image url in HOME and EVENTS contains /img/.
                if (path.contains("/img/")) {
                    return new MockResponse().setBody(new Buffer().write(image));
                }
                // Any path without mode=apihome, such as the events call, gets eventsAnswer.
                return new MockResponse().setBody(path.contains("mode=apihome") ? homeAnswer : eventsAnswer);
            }
        });
        server.start();
        // Routes plain HTTP through the server as a proxy, so the absolute image urls in the
        // answers are fetched from it too.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so that the proxy setting does not outlive this test's server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /**
     * Polls at most 200 times, each step advancing 25 ms of looper time and sleeping 25 ms of real
     * time, so about 5 s in all, then fails the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // advances the clock too: Picasso delivers its loaded images in batches after a delay
        for (int wait = 0; wait < 200 && !condition.getAsBoolean(); wait++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static HomeActivity startOnline() throws InterruptedException {
        // setup() drives the activity through create, start and resume, which puts Home on screen
        // and sends its call.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner pager gets an adapter only after a home answer with status 200 has been
        // handled.
        waitFor(() -> HomeFragment.mViewPager.getAdapter() != null);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static HomeActivity startOffline() {
        // With no active network, getActiveNetworkInfo returns null and
        // CheckNetwork.isInternetAvailable reports false.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A plain idle is enough here, since nothing waits on the server.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Waits until a request whose path contains call reaches the server, then idles the looper 20
     * times with 25 ms sleeps, about half a second, so its answer is handled; it checks no view
     * itself.
     */
    private void idleAfterAnswer(String call) throws InterruptedException {
        waitFor(() -> paths.stream().anyMatch(path -> path.contains(call)));
        for (int wait = 0; wait < 20; wait++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Collects the text of view id from each page the pager has created as a child; a set, so
     * repeated pages count once and order does not matter.
     */
    private static Set<String> texts(ViewPager pager, int id) {
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            texts.add(((TextView) pager.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Compares the resource a drawable was created from; an image Picasso loaded from the server
     * came from no resource, so it does not match.
     */
    private static boolean showsResource(ImageView view, int resource) {
        return shadowOf(view.getDrawable()).getCreatedFromResId() == resource;
    }

    /**
     * True once no created page still shows the app_logo placeholder; a pager with no children
     * also gives true.
     */
    private static boolean imagesLoaded(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (showsResource((ImageView) pager.getChildAt(i).findViewById(id), R.drawable.app_logo)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void onlineHomeShowsServerContent() throws Exception {
        HomeActivity activity = startOnline();

        // Three banners in HOME give three pages and three dots.
        assertEquals(3, HomeFragment.mViewPager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals(Set.of("Fact one", "Fact two"), texts(HomeFragment.mViewPagerFunFacts, R.id.tvPagerFunFacts));
        // Event captions join file name and start date, the same text EventsFragment lists.
        assertEquals(Set.of("Science Fair   Date : 2027-01-20", "Sports Day   Date : 2027-02-14"), texts(HomeFragment.mViewPagerEvents, R.id.tvPagerEvents));
        // Waited for rather than asserted at once, since images arrive after the texts.
        waitFor(() -> imagesLoaded(HomeFragment.mViewPagerFunFacts, R.id.imageViewFunFacts) && imagesLoaded(HomeFragment.mViewPagerEvents, R.id.imageViewEvents));
    }

    @Test
    public void answerWithOtherStatusLeavesPagersEmpty() throws Exception {
        // A status other than 200 must leave every pager without an adapter.
        homeAnswer = "{\"status\":500}";
        Robolectric.buildActivity(HomeActivity.class).setup();
        // startOnline is not used here, because it would wait for an adapter that never comes.
        idleAfterAnswer("mode=apihome");

        assertNull(HomeFragment.mViewPager.getAdapter());
        assertNull(HomeFragment.mViewPagerFunFacts.getAdapter());
        assertNull(HomeFragment.mViewPagerEvents.getAdapter());
    }

    @Test
    public void offlineHomeShowsPlaceholders() {
        HomeActivity activity = startOffline();

        // Offline Home still has three banner pages, two fun fact pages and one event page, all
        // placeholders.
        assertEquals(3, HomeFragment.mViewPager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals(2, HomeFragment.mViewPagerFunFacts.getAdapter().getCount());
        assertEquals(1, HomeFragment.mViewPagerEvents.getAdapter().getCount());
        assertEquals(Set.of("Fun Facts"), texts(HomeFragment.mViewPagerFunFacts, R.id.tvPagerFunFacts));
        assertEquals(Set.of("Activities and Events"), texts(HomeFragment.mViewPagerEvents, R.id.tvPagerEvents));
        assertTrue(showsResource((ImageView) HomeFragment.mViewPagerEvents.getChildAt(0).findViewById(R.id.imageViewEvents), R.drawable.app_logo));
        assertTrue(showsResource((ImageView) HomeFragment.mViewPager.getChildAt(0).findViewById(R.id.imageView1), R.drawable.app_logo));
    }

    @Test
    public void onlineBannerAutoScrollsAndWraps() throws Exception {
        startOnline();

        // Each 5 s of looper time moves the banner on by one page; after the third page it wraps
        // back to index 0.
        for (int expected : new int[] {1, 2, 0}) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(expected, HomeFragment.mViewPager.getCurrentItem());
        }
    }

    @Test
    public void bannerHoldsWhilePausedAndKeepsOnePaceAfterResume() throws Exception {
        // Holds the home answer until the activity is paused, so the banner adapter arrives while
        // paused.
        answersHeld = new CountDownLatch(1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().pause();
        answersHeld.countDown();
        waitFor(() -> HomeFragment.mViewPager.getAdapter() != null);
        // Ten seconds while paused with the page still at 0 shows that the banner does not scroll
        // while paused.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, HomeFragment.mViewPager.getCurrentItem());

        // After resume, one 5 s step must move exactly one page.
        home.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, HomeFragment.mViewPager.getCurrentItem());

        // A second pause and resume; the page expected after the next 5 s step stays 1.
        home.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        home.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, HomeFragment.mViewPager.getCurrentItem());
    }

    @Test
    public void selectedBannerDotIsActive() {
        HomeActivity activity = startOffline();

        // Offline is enough here, since the three placeholder banners give three dots.
        HomeFragment.mViewPager.setCurrentItem(2);

        LinearLayout dots = activity.findViewById(R.id.viewPagerCountDots);
        // Only the current page's dot uses ic_active; every other dot uses ic_inactive.
        assertTrue(showsResource((ImageView) dots.getChildAt(0), R.drawable.ic_inactive));
        assertTrue(showsResource((ImageView) dots.getChildAt(1), R.drawable.ic_inactive));
        assertTrue(showsResource((ImageView) dots.getChildAt(2), R.drawable.ic_active));
    }

    @Test
    public void radioButtonShowsItsBannerPage() {
        HomeActivity activity = startOffline();

        // rbPage3 selects the third page, index 2.
        activity.findViewById(R.id.rbPage3).performClick();

        assertEquals(2, HomeFragment.mViewPager.getCurrentItem());
    }

    @Test
    public void indicatorsShowOneDotPerPage() throws Exception {
        HomeActivity activity = startOnline();
        // The fun facts indicator has two dots online and offline; the events one has one dot per
        // event page, two online and one offline.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.indicator)).getChildCount());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.indicatorEvents)).getChildCount());

        // A second activity is built in the same test after the network is removed; the checks
        // below read it.
        activity = startOffline();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.indicator)).getChildCount());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.indicatorEvents)).getChildCount());
    }

    @Test
    public void tappedEventOpensEventsAndBackReturnsHome() throws Exception {
        HomeActivity activity = startOnline();

        // Tapping an event image is what opens EventsFragment.
        HomeFragment.mViewPagerEvents.getChildAt(0).findViewById(R.id.imageViewEvents).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EventsFragment);
        assertEquals("Events", HomeActivity.tvTitle.getText().toString());
        final ListView list = activity.findViewById(R.id.lvEvents);
        // The list fills only after the events answer arrives.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Science Fair   Date : 2027-01-20", list.getAdapter().getItem(0));
        assertEquals("Sports Day   Date : 2027-02-14", list.getAdapter().getItem(1));

        // Back away from Home must show Home again, not finish the activity.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        // The title is checked too, so it must go back to Home when Home is shown again.
        assertEquals("Home", HomeActivity.tvTitle.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eventsAnswerWithOtherStatusListsNothing() throws Exception {
        // Same two events, but with status 500, so EventsFragment must ignore the list.
        eventsAnswer = "{\"status\":500," + EVENTS + "}";
        HomeActivity activity = startOnline();

        HomeFragment.mViewPagerEvents.getChildAt(0).findViewById(R.id.imageViewEvents).performClick();
        shadowOf(getMainLooper()).idle();
        // Waits for the events request, then idles so that its answer is handled before the check.
        idleAfterAnswer("/events");

        // No adapter means that nothing was listed.
        assertNull(((ListView) activity.findViewById(R.id.lvEvents)).getAdapter());
    }

    @Test
    public void backAtHomeLeavesTheApp() {
        HomeActivity activity = startOffline();

        // At Home, Back falls through to the default handling, which finishes the activity.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}

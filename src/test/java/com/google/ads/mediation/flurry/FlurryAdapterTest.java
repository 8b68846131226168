/*
 * Drives FlurryAdapter under Robolectric against the network SDK classes under stubs, recording
 * every host callback as a string so each test can assert the exact order. Banner tests go through
 * banner(), which builds the parameters the way the host does. The SDK classes report events
 * during the call that causes them, so callbacks are already recorded when a request or click
 * returns. The tests cover size mapping, ad space precedence, failed fetches, invalid requests,
 * logging, targeting and an interstitial's whole course.
 */
package com.google.ads.mediation.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest.Gender;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryAdapterTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final FlurryAdapter adapter = new FlurryAdapter();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Testing is true, so ads are labelled "Test ad: "; the age 30 and FEMALE are checked in
     * targetingReachesNetwork.
     */
    private final MediationAdRequest request = new MediationAdRequest(30, Gender.FEMALE, location(), Set.of("sports"), true);

    private static Location location() {
        final Location location = new Location("test");
        location.setLatitude(1.5);
        location.setLongitude(2.5);
        return location;
    }

    /** A listener that records each callback's name and error code. */
    private <T> T listener(Class<T> type) {
        // Each record is the method name, plus the second argument when there is one; for example,
        // onFailedToReceiveAd(adapter, NO_FILL) is recorded as "onFailedToReceiveAd NO_FILL".
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> events.add(method.getName() + (args.length > 1 ? " " + args[1] : ""))));
    }

    /** The host's part: parameter objects created from the types that the adapter names. */
    private void banner(AdSize size, String apiKey, String serverAdSpace, String extrasAdSpace, boolean log) throws Exception {
        // The instances come from the types the adapter reports, so those types need public
        // no-argument constructors.
        final FlurryAdapterServerParameters server = adapter.getServerParametersType().getDeclaredConstructor().newInstance();
        server.projectApiKey = apiKey;
        server.adSpaceName = serverAdSpace;
        final FlurryAdapterExtras extras = adapter.getAdditionalParametersType().getDeclaredConstructor().newInstance();
        extras.setAdSpace(extrasAdSpace);
        extras.setLogEnabled(log);
        adapter.requestBannerAd(listener(MediationBannerListener.class), activity, server, size, request, extras);
    }

    private TextView bannerAd() {
        // The ad is the first child of the banner view, where displayAd adds it.
        return (TextView) ((ViewGroup) adapter.getBannerView()).getChildAt(0);
    }

    @Test
    public void bannerJob() throws Exception {
        banner(AdSize.BANNER, "key", null, null, false);
        assertEquals(List.of("onReceivedAd"), events);
        final TextView ad = bannerAd();
        assertEquals("Test ad: BANNER_ANDROID", ad.getText());
        // A click raises onAdClicked and then onApplicationExit; a banner is not removed on click,
        // so no dismiss follows.
        ad.performClick();
        // destroy() takes the ad out of its parent and drops the banner view without reporting
        // anything to the host.
        adapter.destroy();
        assertNull(adapter.getBannerView());
        assertNull(ad.getParent());
        assertEquals(List.of("onReceivedAd", "onClick", "onLeaveApplication"), events);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void bannerSizeMapsToServedSizeOrNoFill() throws Exception {
        // At 800dp the full width is 800, so the 728-wide leaderboard is the largest size that
        // fits.
        banner(AdSize.SMART_BANNER, "key", null, null, false);
        assertEquals("Test ad: LEADERBOARD_ANDROID", bannerAd().getText());
        assertEquals(728, adapter.getBannerView().getLayoutParams().width);
        // 160 is narrower than both served sizes, so no size is found: the host gets NO_FILL and
        // getBannerView() becomes null.
        banner(AdSize.IAB_WIDE_SKYSCRAPER, "key", null, null, false);
        assertEquals(List.of("onReceivedAd", "onFailedToReceiveAd NO_FILL"), events);
        assertNull(adapter.getBannerView());
    }

    @Test
    public void adSpaceFromExtrasBeforeServerParameters() throws Exception {
        // An ad space in the extras wins; with the extras' ad space null, the server's ad space is
        // used, and the size's own ad space only when both are null, as in bannerJob.
        banner(AdSize.BANNER, "key", "SERVER_SPACE", "EXTRAS_SPACE", false);
        assertEquals("Test ad: EXTRAS_SPACE", bannerAd().getText());
        banner(AdSize.BANNER, "key", "SERVER_SPACE", null, false);
        assertEquals("Test ad: SERVER_SPACE", bannerAd().getText());
    }

    @Test
    public void failedFetchIsNoFill() throws Exception {
        // An empty api key makes the fetch fail, which is reported as NO_FILL rather than
        // INVALID_REQUEST.
        banner(AdSize.BANNER, "", null, null, false);
        assertEquals(List.of("onFailedToReceiveAd NO_FILL"), events);
    }

    @Test
    public void missingActivityOrServerParametersIsInvalidRequest() {
        // A banner with a null activity and an interstitial with null server parameters each fail
        // at once with INVALID_REQUEST.
        adapter.requestBannerAd(listener(MediationBannerListener.class), null, new FlurryAdapterServerParameters(), AdSize.BANNER, request, null);
        adapter.requestInterstitialAd(listener(MediationInterstitialListener.class), activity, null, request, null);
        assertEquals(List.of("onFailedToReceiveAd INVALID_REQUEST", "onFailedToReceiveAd INVALID_REQUEST"), events);
    }

    @Test
    public void logLinesOnlyWhenExtrasEnableThem() throws Exception {
        banner(AdSize.BANNER, "key", null, null, false);
        // ShadowLog keeps lines across requests within a test, so this check must come before the
        // request that enables logging.
        assertTrue(ShadowLog.getLogsForTag("FlurryAdapter").isEmpty());
        banner(AdSize.BANNER, "key", null, null, true);
        // Only the adapter's own tag is checked; FlurryAgent and FlurryAds log under their own
        // tags whatever the flag.
        assertTrue(ShadowLog.getLogsForTag("FlurryAdapter").stream().anyMatch(line -> line.msg.equals("request banner ad")));
    }

    @Test
    public void targetingReachesNetwork() throws Exception {
        banner(AdSize.BANNER, "key", null, null, true);
        final List<String> lines = ShadowLog.getLogs().stream().map(line -> line.msg).collect(Collectors.toList());
        // FlurryAgent and FlurryAds write these lines as they receive each value, so the check
        // shows that every targeting value reached the network calls.
        assertTrue(lines.containsAll(List.of("start session, api key: key", "age: 30", "gender: " + FlurryAgent.FEMALE,
                "location: 1.5,2.5", "keywords: [sports]", "test ads: true", "log enabled: true")));
    }

    @Test
    public void interstitialJob() {
        // Showing before any request reports nothing, as the next assertion confirms.
        adapter.showInterstitial();
        final FlurryAdapterServerParameters server = new FlurryAdapterServerParameters();
        server.projectApiKey = "key";
        // Neither the server parameters nor the extras name an ad space, so the interstitial uses
        // the adapter's FULL_SCREEN_ANDROID.
        adapter.requestInterstitialAd(listener(MediationInterstitialListener.class), activity, server, request, null);
        // The interstitial is only fetched here; unlike a banner, it is not shown until
        // showInterstitial().
        assertEquals(List.of("onReceivedAd"), events);
        adapter.showInterstitial();
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // A full-screen ad is added as the last child of the activity's content view.
        final TextView ad = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Test ad: FULL_SCREEN_ANDROID", ad.getText());
        // The click's onAdClicked is dropped by the interstitial listener and onLeaveApplication
        // is reported. The ad is then removed from the content view, which is not the container,
        // so onAdClosed follows and reaches the host as onDismissScreen.
        ad.performClick();
        assertEquals(List.of("onReceivedAd", "onPresentScreen", "onLeaveApplication", "onDismissScreen"), events);
        assertNull(ad.getParent());
    }
}

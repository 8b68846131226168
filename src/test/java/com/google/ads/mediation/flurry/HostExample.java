/*
 * Runs the adapter once from end to end, the way the mobile ads SDK would, and prints every
 * callback so the flow can be read. It requests two banners, then an interstitial that is shown
 * and tapped, then a banner size the network does not serve, and finally calls destroy. It asserts
 * nothing.
 */
package com.google.ads.mediation.flurry;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest.Gender;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Not a test: does the mobile ads SDK's part once, printing each callback (see README). */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Prints "callback" and the method name, with the second argument when there is one, such as
     * the error code.
     */
    private static <T> T printer(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            System.out.println("callback " + method.getName() + (args.length > 1 ? " " + args[1] : ""));
            return null;
        }));
    }

    @Test
    public void run() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FlurryAdapter adapter = new FlurryAdapter();
        final FlurryAdapterServerParameters server = adapter.getServerParametersType().getDeclaredConstructor().newInstance();
        server.projectApiKey = "EXAMPLE_API_KEY";
        final FlurryAdapterExtras extras = adapter.getAdditionalParametersType().getDeclaredConstructor().newInstance();
        extras.setLogEnabled(true);
        final Location location = new Location("example");
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        final MediationAdRequest request = new MediationAdRequest(30, Gender.FEMALE, location, Set.of("sports"), true);
        final MediationBannerListener banners = printer(MediationBannerListener.class);

        // BANNER goes first with no ad space in the extras or the server parameters, so the ad
        // space comes from the size. Before SMART_BANNER the extras get EXAMPLE_SPACE, which then
        // wins.
        for (AdSize size : new AdSize[] {AdSize.BANNER, AdSize.SMART_BANNER}) {
            System.out.println("== banner " + size + ", extras' ad space: " + extras.getAdSpace());
            adapter.requestBannerAd(banners, activity, server, size, request, extras);
            final View banner = adapter.getBannerView();
            // The banner view is attached to the activity's content with the layout parameters the
            // adapter gave it.
            activity.addContentView(banner, banner.getLayoutParams());
            ((ViewGroup) banner).getChildAt(0).performClick();
            extras.setAdSpace("EXAMPLE_SPACE");
        }
        // Cleared so the later requests do not take EXAMPLE_SPACE from the extras.
        extras.setAdSpace(null);

        System.out.println("== interstitial");
        adapter.requestInterstitialAd(printer(MediationInterstitialListener.class), activity, server, request, extras);
        // The fetched interstitial is placed on top of the activity's content, and the tap below
        // prints the leave-application and dismiss callbacks.
        adapter.showInterstitial();
        final ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();

        System.out.println("== unserved banner " + AdSize.IAB_WIDE_SKYSCRAPER);
        // No served size fits a width of 160, so this prints onFailedToReceiveAd NO_FILL.
        adapter.requestBannerAd(banners, activity, server, AdSize.IAB_WIDE_SKYSCRAPER, request, extras);
        System.out.println("== destroy");
        // destroy() reports no callback to the host.
        adapter.destroy();
    }
}

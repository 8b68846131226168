package com.google.ads.mediation.flurry;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.flurry.impl.AdRequestParams;
import com.google.ads.mediation.flurry.impl.AdRequestState;
import com.google.ads.mediation.flurry.impl.AdSizeMapper;
import com.google.ads.mediation.flurry.impl.BannerAdListener;
import com.google.ads.mediation.flurry.impl.BannerProvider;
import com.google.ads.mediation.flurry.impl.InterstitialAdListener;
import com.google.ads.mediation.flurry.impl.InterstitialProvider;
import com.google.ads.mediation.flurry.impl.Log;
import com.google.ads.mediation.flurry.impl.PreferredSizeCache;

/**
 * <p>Adapter class for mediation with Flurry.</p>
 * 
 * <p>The class implements both banner and interstitial adapters.</p>
 */
public final class FlurryAdapter implements MediationBannerAdapter<FlurryAdapterExtras, FlurryAdapterServerParameters>, MediationInterstitialAdapter<FlurryAdapterExtras, FlurryAdapterServerParameters> {
    
    /** String used for debugging.*/
    private static final String tag = FlurryAdapter.class.getSimpleName();
    
    private final PreferredSizeCache sizeCache = new PreferredSizeCache();
    private final AdRequestState requestState = new AdRequestState();
    
    /** @see BannerProvider*/
    private BannerProvider bannerProvider;
    
    /** @see InterstitialProvider*/
    private InterstitialProvider interstitialProvider;
    
    /**Used to relay banner notifications*/
    private MediationBannerListener bannerListener;
    
    /**Banner view returned to the mediation SDK*/
    private ViewGroup bannerContainer;
    
    /**Used to relay interstitial notifications*/
    private MediationInterstitialListener interstitialListener;
    
    @Override
    public Class<FlurryAdapterExtras> getAdditionalParametersType() {
        return FlurryAdapterExtras.class;
    }
    
    @Override
    public Class<FlurryAdapterServerParameters> getServerParametersType() {
        return FlurryAdapterServerParameters.class;
    }
    
    @Override
    public void requestBannerAd(final MediationBannerListener listener, final Activity activity, final FlurryAdapterServerParameters serverParameters, 
            final AdSize adSize, final MediationAdRequest adRequest, final FlurryAdapterExtras extras) {
        
        // Clears both providers and all saved listeners first, so each request replaces whatever
        // was pending. A banner request also drops a pending interstitial, and the reverse.
        destroy();
        
        // Runs before the first log call so that this request's messages already follow the level
        // chosen from extras.
        configureLogging(adRequest, extras);
        
        Log.info(tag, "request banner ad");
        
        //check required parameters
        if (((null == activity) || (null == serverParameters) || (null == adSize) || (null == adRequest)) && (null != listener)) {
            Log.warn(tag, "invalide parameters for banner ad request");
            listener.onFailedToReceiveAd(this, ErrorCode.INVALID_REQUEST);
            return;
        }
        
        Log.info(tag, "request has explicit ad size: " + adSize);
        
        //try to find prefered ad size from requested ad size
        final AdSizeMapper sizeMapper = new AdSizeMapper(activity);
        // A null mapping means the network has no size for this request, so it is reported as no
        // fill rather than as an invalid request.
        final AdSize preferredAdSize = sizeMapper.findPreferredSize(adSize);
        
        if (null == preferredAdSize) {
            Log.warn(tag, "request size: " + adSize + " for banner ad is not supported by ad network");
            listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
            return;
        }
        
        Log.info(tag, "request ad size: " + adSize + " is mapped to preferred ad size: " + preferredAdSize);
        
        //resolve ad space if request has explicit value, this value takes precedence over the ad size mapping
        String adSpace = resolveAdSpace(activity, serverParameters, adRequest, extras);
        
        // An ad space from extras or server parameters takes precedence over the one derived from
        // the preferred size.
        if (null != adSpace) {
            Log.info(tag, "request has explicit ad space: " + adSpace);
            
        } else {
            //no explicit ad space in request, will try to find best ad space based on ad size value from request
            Log.info(tag, "request has no explicit ad space, try to find best ad size and ad space based on explicit ad size");
            
            //find prefered ad space from preferred ad size
            adSpace = sizeMapper.findAdSpace(preferredAdSize);
            
            if (null != adSpace) {
                Log.info(tag, "preferred ad size: " + preferredAdSize + " is mapped to preferred ad space: " + adSpace);
                
            } else {
                Log.warn(tag, "preferred ad size: " + preferredAdSize + " for banner ad is not supported by ad network");
                listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
                return;
            }
        }
        
        //create request parameters that define common and advanced request settings
        final AdRequestParams requestParams = buildRequestParams(adSpace, false, adRequest, extras);
        
        if ((null == requestParams) && (null != listener)) {
            Log.warn(tag, "request parameters for banner ad are not supported by ad network");
            listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
            return;
        }
        
        //create banner view container for preferred ad size
        final ViewGroup bannerContainer = createBannerContainer(activity, preferredAdSize);
        
        if ((null == bannerContainer) && (null != listener)) {
            Log.warn(tag, "request size for banner ad is not supported by ad network");
            listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
            return;
        }
        
        //save listener and banner view
        this.bannerListener = listener;
        // The fields are assigned only after every check has passed. A failed request leaves them
        // null from the earlier destroy(), and getBannerView() then returns null.
        this.bannerContainer = bannerContainer;
        
        //provider relays ad network events to mediation listeners
        this.bannerProvider = new BannerProvider(
                activity,
                serverParameters.projectApiKey,
                requestParams,
                this.bannerContainer,
                new BannerAdListener(this));
        
        Log.info(tag, "start provider for banner ad request");
        // The fields are set before start(), so the static accessors below already return this
        // request's listener and container once the provider runs.
        this.bannerProvider.start();
    }
    
    @Override
    public void requestInterstitialAd(final MediationInterstitialListener listener, final Activity activity, final FlurryAdapterServerParameters serverParameters, 
            final MediationAdRequest adRequest, final FlurryAdapterExtras extras) {
        
        destroy();
        
        configureLogging(adRequest, extras);
        
        Log.info(tag, "request interstitial ad");
        
        //check required parameters
        if (((null == activity) || (null == serverParameters) || (null == adRequest)) && (null != listener)) {
            Log.warn(tag, "invalide parameters for interstitial ad request");
            listener.onFailedToReceiveAd(this, ErrorCode.INVALID_REQUEST);
            return;
        }
        
        //resolve ad space if request has explicit value, this value takes precedence over the default
        String adSpace = resolveAdSpace(activity, serverParameters, adRequest, extras);
        
        if (null != adSpace) {
            Log.info(tag, "request has explicit ad space: " + adSpace);
            
        } else {
            //no explicit ad space in request, will use special full screen ad space
            adSpace = "FULL_SCREEN_ANDROID";
            // Without an explicit ad space, every interstitial uses the fixed full-screen ad space
            // name.
            Log.info(tag, "request has no explicit ad space, preferred ad space: " + adSpace + " will be used");
        }

        //create request parameters that define common and advanced request settings
        final AdRequestParams requestParams = buildRequestParams(adSpace, true, adRequest, extras);
        
        if ((null == requestParams) && (null != listener)) {
            Log.warn(tag, "request parameters for interstitial ad are not supported by ad network");
            listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL);
            return;
        }
        
        //save listener
        this.interstitialListener = listener;
        
        //provider relays ad network events to mediation listeners
        this.interstitialProvider = new InterstitialProvider(
                activity,
                serverParameters.projectApiKey,
                requestParams,
                new InterstitialAdListener(this));
        
        Log.info(tag, "start provider for interstitial ad request");
        this.interstitialProvider.start();
    }
    
    @Override
    public void showInterstitial() {
        // Before any interstitial request, or after destroy(), this call does nothing. The
        // provider also ignores it unless it has been started.
        if (null != this.interstitialProvider) {
            Log.info(tag, "show interstitial");
            this.interstitialProvider.show();
        }
    }
    
    /**
     * Hides and stops the active providers and drops the saved listeners and banner view.
     */
    @Override
    public void destroy() {
        // The provider is hidden before it is stopped. Each reference is set to null, so later
        // destroy() calls skip work that is already done.
        if (null != this.bannerProvider) {
            Log.info(tag, "destroy provider for banner ad request");
            this.bannerProvider.hide();
            this.bannerProvider.stop();
            this.bannerProvider = null;
        }
        
        if (null != this.interstitialProvider) {
            Log.info(tag, "destroy provider for interstitial ad request");
            this.interstitialProvider.hide();
            this.interstitialProvider.stop();
            this.interstitialProvider = null;
        }
        
        // Clearing these makes the accessors return null, so getBannerView() has no view until the
        // next successful banner request.
        this.bannerContainer = null;
        this.bannerListener = null;
        this.interstitialListener = null;
    }
    
    @Override
    public View getBannerView() {
        Log.info(tag, "get banner view");
        
        // Returns null before a successful banner request and after destroy().
        return this.bannerContainer;
    }
    
    @Override
    protected void finalize() throws Throwable {
        // Stops any provider that is still running if the adapter is collected without destroy()
        // having been called.
        destroy();
        super.finalize();
    }
    
    //Impl
    
    /**
     * Returns extras or server parameter ad space if extras or server parameters specify it.
     * 
     * @param activity
     * The activity for current application.
     * 
     * @param serverParameters
     * The server parameters.
     * 
     * @param adRequest
     * The ad request parameters from GoogleAdMob SDK.
     * 
     * @param extras
     * The extra request parameters.
     * 
     * @return Ad space if it is explicitly defined in request.
     */
    private String resolveAdSpace(Activity activity, FlurryAdapterServerParameters serverParameters, MediationAdRequest adRequest, FlurryAdapterExtras extras) {
        String adSpace = null;
        
        // The extras ad space wins whenever it is non-null. Otherwise the server parameter is
        // used, and the result can still be null if that is unset too.
        if ((null != extras) && (null != extras.getAdSpace())) {
            adSpace = extras.getAdSpace();
        } else if (null != serverParameters) {
            adSpace = serverParameters.adSpaceName;
        }
        
        return adSpace;
    }
    
    /**
     * Creates universal request parameters that contains preffered ad space, request test mode and other values.
     * 
     * @param adSpace
     * The ad space. 
     * 
     * @param interstitial
     * The flag that defines if created parameters are used for banner or interstitial ad request. 
     * 
     * @param adRequest
     * The ad request parameters from GoogleAdMob SDK.
     * 
     * @param extras
     * The extra request parameters.
     * 
     * @return Initialized parameters.
     */
    private AdRequestParams buildRequestParams(String adSpace, boolean interstitial, MediationAdRequest adRequest, FlurryAdapterExtras extras) {
        // adRequest is dereferenced without a check, so callers must pass a non-null request.
        final AdRequestParams requestParams = new AdRequestParams(adSpace, interstitial);
        
        requestParams.setAgeInYears(adRequest.getAgeInYears());
        requestParams.setGender(AdSizeMapper.mapGender(adRequest.getGender()));
        
        requestParams.setLocation(adRequest.getLocation());
        requestParams.setKeywords(adRequest.getKeywords());
        
        requestParams.setTesting(adRequest.isTesting());
        
        // Logging stays off when no extras are supplied.
        requestParams.setLogEnabled((null != extras) && extras.isLogEnabled());
        
        return requestParams;
    }
    
    /**
     * Creates view that will be used as container for preferred or requested banner ad size.
     * 
     * @param context
     * The caller context for created view.
     * 
     * @param size
     * The requested size of created container.
     * 
     * @return Banner view container.
     */
    private ViewGroup createBannerContainer(Context context, AdSize size) {
        //full width maps to match parent, auto height maps to wrap content
        final int width = size.isFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : size.getWidthInPixels(context);
        // Any other size is converted to pixels; at density 2.0, for example, 320 by 50 becomes 640
        // by 100 px.
        final int height = size.isAutoHeight() ? ViewGroup.LayoutParams.WRAP_CONTENT : size.getHeightInPixels(context);
        
        //create FrameLayout with horizontal center gravity
        final ViewGroup container = new FrameLayout(context);
        
        container.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL));
        
        Log.info(tag, "banner view is created for {width = " + width + "px, height = " + height + "px}");
        
        return container;
    }
    
    /**
     * Configures common logger settings.
     * 
     * @param adRequest
     * The ad request parameters from GoogleAdMob SDK.
     * 
     * @param extras
     * The extra request parameters.
     */
    private void configureLogging(MediationAdRequest adRequest, FlurryAdapterExtras extras) {
        //get debug enablement from extras
        final boolean debugMode = (null != extras) && extras.isLogEnabled();
        
        // Only extras decide the level: INFO when extras enable logging, otherwise 8. adRequest is
        // not consulted.
        Log.setLevel(debugMode ? android.util.Log.INFO : 8);
    }
    
    //Accessors
    
    public static String getTag() {
        return tag;
    }
    
    /**
     * These static accessors expose the private state to the impl classes. They return the current
     * value, which is null after destroy() or a failed request.
     */
    public static MediationBannerListener getBannerListener(FlurryAdapter flurryAdapter) {
        return flurryAdapter.bannerListener;
    }
    
    public static BannerProvider getBannerProvider(FlurryAdapter flurryAdapter) {
        return flurryAdapter.bannerProvider;
    }
    
    public static ViewGroup getBannerContainer(FlurryAdapter flurryAdapter) {
        return flurryAdapter.bannerContainer;
    }
    
    /**
     * requestState is final and destroy() never replaces it, so one instance serves every request
     * made through this adapter.
     */
    public static AdRequestState getRequestState(FlurryAdapter flurryAdapter) {
        return flurryAdapter.requestState;
    }
    
    public static MediationInterstitialListener getInterstitialListener(FlurryAdapter flurryAdapter) {
        return flurryAdapter.interstitialListener;
    }
}

/*
 * Stands in for the host app in the example and tests. start resets static state (Inventory and
 * the test devices) and installs the Facebook package. It hands CoreUtil the context and
 * AdSourceConfig a main-looper Handler, then inits the shared ExistsCheck with a config. create
 * builds an adapter from the classes SOURCE hands out by matching constructor arity, and idle
 * drains the main looper so posted callbacks run. As a TAdListener, each instance prints callbacks
 * under its name and appends them to events for assertions.
 */
package com.zero.fblibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Inventory;
import com.transsion.core.CoreUtil;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.interfacz.TAdListener;
import com.zero.common.utils.PackageUtil;
import com.zero.fblibrary.excuter.check.ExistsCheck;
import com.zero.fblibrary.excuter.util.PltatformUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host for the example and the tests: starts the ad source as the host does, creates
 * adapters from the classes it hands out, and prints and records every callback.
 */
public class Host implements TAdListener {
    /**
     * Static and shared by all tests and instances; start re-inits it every time.
     */
    public static final ExistsCheck SOURCE = new ExistsCheck();
    public final List<String> events = new ArrayList<>();
    /**
     * The list from the latest onAdLoaded; it stays null for formats that report no list.
     */
    public List<TAdNativeInfo> natives;
    private final String name;

    public Host(String name) {
        this.name = name;
    }

    /**
     * Installs the Facebook app, hands over the context and the handler, then inits the source.
     */
    public static Context start(boolean testDevice) {
        Context context = RuntimeEnvironment.getApplication();
        // Inventory and the test devices are static, so ads and hashes from an earlier test would
        // leak without this.
        Inventory.ADS.clear();
        PltatformUtil.clearTestDevices();
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = PackageUtil.FB_PACKAGE;
        // Adapters then see the Facebook app; AdaptersTest deletes it again to get NO_FB failures.
        shadowOf(context.getPackageManager()).installPackage(facebook);
        CoreUtil.init(context);
        // Set before init; AdaptersTest expects the same Handler object passed on to
        // PltatformUtil.
        AdSourceConfig.handler = new Handler(Looper.getMainLooper());
        AdSourceConfig config = new AdSourceConfig();
        config.testDevice = testDevice;
        // Runs last, after the context, handler and config are all in place.
        SOURCE.init(context, config);
        return context;
    }

    /**
     * Creates an adapter through its constructor that takes these arguments.
     */
    public static <T> T create(Class<T> type, Object... args) throws Exception {
        // Picks the first public constructor with as many parameters as there are arguments; types
        // are not compared. A native created with 4 arguments takes the 4-parameter constructor
        // and one with 7 takes the 7-parameter one. A type mismatch throws
        // IllegalArgumentException from newInstance.
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.getParameterCount() == args.length) {
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException.
                return type.cast(constructor.newInstance(args));
            }
        }
        // No constructor matches the argument count.
        throw new NoSuchMethodException(type + " with " + args.length + " arguments");
    }

    /**
     * Runs what the adapters posted to the handler.
     */
    public static void idle() {
        // Runs every task already due on the main looper; tasks posted with a later delay stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void on(String event) {
        System.out.println(name + ": " + event);
        events.add(event);
    }

    @Override
    public void onAdLoaded(List<TAdNativeInfo> natives) {
        this.natives = natives;
        // A null list gives "loaded" (banner, interstitial, rewarded); a list gives its size, e.g.
        // "loaded 2".
        on(natives == null ? "loaded" : "loaded " + natives.size());
        // A null list is treated as empty so nothing is printed for it.
        for (TAdNativeInfo info : natives == null ? List.<TAdNativeInfo>of() : natives) {
            System.out.println("  " + info.getTitle() + " | " + info.getDescription() + " | " + info.getAdCallToAction()
                    + " | icon " + info.getIcon() + " | images " + info.getImageList() + " | adt " + info.getAdt());
        }
    }

    @Override
    public void onAdFailedToLoad(TAdErrorCode errorCode) {
        // Uses the error code's text, e.g. "1001: No fill" in these tests.
        on("failed " + errorCode);
    }

    @Override
    public void onAdClicked() {
        on("clicked");
    }

    @Override
    public void onAdShow() {
        on("impression");
    }

    @Override
    public void onAdClosed() {
        on("closed");
    }

    @Override
    public void onRewarded() {
        on("rewarded");
    }
}

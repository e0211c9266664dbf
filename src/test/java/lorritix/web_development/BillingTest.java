/*
 * Robolectric tests for the purchase screen, the premium flags, and the update and review prompts.
 * They use hand-built BillingResult, SkuDetails and Purchase objects and Play's fake update and
 * review managers. Purchase state is read back from the "MyPref" preferences, where booleans are
 * keyed by product id. Prices are cached in "billing_prefs". Much of the work is posted to the
 * main looper, so several tests idle it before asserting.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Purchases, ads and the update check, with no Play Store on this host. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These flags are static and survive between tests in the same JVM, so each test resets
        // them to "FALSE" before any screen is built.
        Html_Play.onetimePurchased = "FALSE";
        Html_Play.monthlySubscribed = "FALSE";
        Html_Play.yearlySubscribed = "FALSE";
    }

    private SharedPreferences myPref() {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private In_AppPurchase openPurchaseScreen() {
        // setup drives the activity through create, start and resume, so views and listeners are
        // ready when it returns.
        return Robolectric.buildActivity(In_AppPurchase.class).setup().get();
    }

    /**
     * In the billing library, response code 0 is OK, 1 is a user cancel and 6 is a general error;
     * the tests below use these codes.
     */
    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static List<SkuDetails> sku(String product, String price, String type) throws Exception {
        // SkuDetails is built from JSON. Only the product id, type and price vary, and the
        // currency is fixed.
        return Collections.singletonList(new SkuDetails("{\"productId\":\"" + product + "\",\"type\":\"" + type
                + "\",\"price\":\"" + price + "\",\"price_currency_code\":\"USD\"}"));
    }

    private static List<Purchase> purchase(String product, int state, boolean acknowledged) throws Exception {
        String json = "{\"productId\":\"" + product + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}";
        // Each purchase carries the same fixed signature string, which the tests expect the
        // screen's verification to reject.
        return Collections.singletonList(new Purchase(json, "c2lnbmF0dXJl"));
    }

    @Test
    public void purchaseScreenShowsCachedPricesAndTapSaysStoreUnavailable() {
        // commit writes synchronously, so the cached prices are in place before the screen's
        // onCreate reads them.
        context.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE).edit()
                .putString("onetime_price", "$9.99").putString("monthly_price", "$1.99")
                .putString("yearly_price", "$14.99").commit();
        In_AppPurchase screen = openPurchaseScreen();

        assertEquals("$9.99", screen.onetimePriceText.getText().toString());
        // Subscription prices get a "/Month" or "/Year" suffix on display, while the one-time
        // price is shown as stored.
        assertEquals("$1.99 /Month", screen.monthlyPriceText.getText().toString());
        assertEquals("$14.99 /Year", screen.yearlyPriceText.getText().toString());

        // The host has no Play Store, so a tap can only report that billing is unavailable. Each
        // card's toast is matched exactly as that card builds it.
        screen.onetimeCard.performClick();
        assertEquals("Error Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        screen.yearlyCard.performClick();
        assertEquals("Error: Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        // No premium flag may be written when the purchase never started.
        assertFalse(myPref().getBoolean("onetime_web", false));
        assertFalse(myPref().getBoolean("yearly_web2", false));
    }

    @Test
    public void pricesAreCachedOnlyWhenAllThreeArrived() throws Exception {
        In_AppPurchase screen = openPurchaseScreen();
        SharedPreferences cache = context.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE);
        // Each listener is built with an index; the test pairs 0, 3 and 1 with the one-time,
        // monthly and yearly products.
        new InAppPurchaseListener(screen, 0).onSkuDetailsResponse(result(0, ""), sku("onetime_web", "$9.99", "inapp"));
        new InAppPurchaseListener(screen, 3).onSkuDetailsResponse(result(0, ""), sku("monthly_web", "$1.99", "subs"));
        // With only two of the three prices received, the fetch time must not be recorded yet.
        assertFalse(cache.contains("last_price_fetch_time"));

        new InAppPurchaseListener(screen, 1).onSkuDetailsResponse(result(0, ""), sku("yearly_web2", "$14.99", "subs"));
        // The price labels are updated through the main looper, so it is idled before the label is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(cache.contains("last_price_fetch_time"));
        // The cache holds the bare price; the "/Year" suffix checked next is added only to the
        // label.
        assertEquals("$1.99", cache.getString("monthly_price", ""));
        assertEquals("$14.99 /Year", screen.yearlyPriceText.getText().toString());
    }

    @Test
    public void purchaseResultsAnswerAndAnInvalidSignatureStaysUnpaid() throws Exception {
        In_AppPurchase screen = openPurchaseScreen();

        // A cancel with a null purchase list must still produce a toast rather than fail on the
        // list.
        screen.onPurchasesUpdated(result(1, ""), null);
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        screen.onPurchasesUpdated(result(6, "Fatal"), null);
        assertEquals("Purchase Error: Fatal", ShadowToast.getTextOfLatestToast());
        // The purchase JSON's state 4 is expected to read as pending, so no flag is set and the
        // user is asked to finish the payment.
        screen.onPurchasesUpdated(result(0, ""), purchase("monthly_web", 4, false));
        assertEquals("Purchase is Pending. Please complete the transaction.", ShadowToast.getTextOfLatestToast());

        // State 0 reads as purchased, but the signature is rejected, so the error toast appears
        // and the one-time flag stays false.
        screen.onPurchasesUpdated(result(0, ""), purchase("onetime_web", 0, false));
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(myPref().getBoolean("onetime_web", false));
    }

    @Test
    public void storeResyncClearsAFlagWithoutAnAcknowledgedPurchase() throws Exception {
        In_AppPurchase screen = openPurchaseScreen();
        // Both flags are set first so the resync has something to clear.
        myPref().edit().putBoolean("monthly_web", true).putBoolean("yearly_web2", true).commit();

        // The store reports only an unacknowledged yearly purchase. The monthly flag is expected
        // to clear because that product is absent, and the yearly flag because its purchase is not
        // acknowledged.
        new PurchaseUpdateListener(new InAppBillingListener(screen, 5), 1)
                .onQueryPurchasesResponse(result(0, ""), purchase("yearly_web2", 0, false));
        assertFalse(myPref().getBoolean("monthly_web", true));
        assertFalse(myPref().getBoolean("yearly_web2", true));
    }

    @Test
    public void closeOpensTheEditorOfTheChosenMode() {
        In_AppPurchase screen = openPurchaseScreen();
        // With no "lang_name" stored, closing opens CodeEdit and finishes the purchase screen.
        screen.findViewById(R.id.bt).performClick();
        assertEquals(CodeEdit.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A stored "lang_name" of "36" routes the same button to Html_Play instead.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lang_name", "36").commit();
        In_AppPurchase web = openPurchaseScreen();
        web.findViewById(R.id.bt).performClick();
        assertEquals(Html_Play.class.getName(),
                Shadows.shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumFlagsSwitchTheMenuAndHideTheBanner() {
        Html_Play free = Robolectric.buildActivity(Html_Play.class).setup().get();
        assertNotNull(free.adView);
        // A standalone MenuBuilder allows calling onCreateOptionsMenu directly. Item id 3 holds
        // the upgrade or premium title.
        Menu freeMenu = new MenuBuilder(free);
        free.onCreateOptionsMenu(freeMenu);
        assertTrue(freeMenu.findItem(3).getTitle().toString().contains("Upgrade to Premium"));

        // The flag is stored before the second activity is built, because the banner and menu read
        // it as the activity is created.
        myPref().edit().putBoolean("onetime_web", true).commit();
        Html_Play paid = Robolectric.buildActivity(Html_Play.class).setup().get();
        assertNull(paid.adView);
        Menu paidMenu = new MenuBuilder(paid);
        paid.onCreateOptionsMenu(paidMenu);
        assertTrue(paidMenu.findItem(3).getTitle().toString().contains("Welcome, Premium User"));
    }

    @Test
    public void availableUpdateStartsTheImmediateFlow() {
        Html_Play play = Robolectric.buildActivity(Html_Play.class).setup().get();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(context);
        HtmlPlayBillingListener listener = new HtmlPlayBillingListener(play, updates);

        // By default the fake manager reports no update, and its task completes only after the
        // main looper runs.
        Task<AppUpdateInfo> none = updates.getAppUpdateInfo();
        ShadowLooper.idleMainLooper();
        listener.onSuccess(none.getResult());
        assertFalse(updates.isImmediateFlowVisible());

        // An update to version 2 that allows the immediate type makes the listener start the
        // immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        Task<AppUpdateInfo> available = updates.getAppUpdateInfo();
        ShadowLooper.idleMainLooper();
        listener.onSuccess(available.getResult());
        assertTrue(updates.isImmediateFlowVisible());

        // CodeEdit gets its own fake manager, so a visible flow from Html_Play's manager cannot
        // satisfy this assertion.
        FakeAppUpdateManager editorUpdates = new FakeAppUpdateManager(context);
        editorUpdates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        Task<AppUpdateInfo> forEditor = editorUpdates.getAppUpdateInfo();
        ShadowLooper.idleMainLooper();
        CodeEdit edit = Robolectric.buildActivity(CodeEdit.class).setup().get();
        new CodeEditTaskListener(edit, editorUpdates).onSuccess(forEditor.getResult());
        assertTrue(editorUpdates.isImmediateFlowVisible());
    }

    @Test
    public void everyTwentySixthAskLaunchesTheReview() {
        CodeEdit edit = Robolectric.buildActivity(CodeEdit.class).setup().get();
        FakeReviewManager store = new FakeReviewManager(context);
        List<ReviewInfo> launched = new ArrayList<>();
        // The wrapper delegates to FakeReviewManager but records each launch, because the fake
        // alone does not expose whether a launch happened.
        edit.reviewManager = new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return store.requestReviewFlow();
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return store.launchReviewFlow(activity, info);
            }
        };
        // In this fresh app, the first 25 checks must not launch a review; the 26th is expected to
        // launch exactly one.
        for (int ask = 1; ask <= 25; ask++) {
            edit.checkRatingPrompt();
        }
        // Review tasks complete through the main looper, so it is idled before counting launches.
        ShadowLooper.idleMainLooper();
        assertTrue(launched.isEmpty());
        edit.checkRatingPrompt();
        ShadowLooper.idleMainLooper();
        assertEquals(1, launched.size());
    }
}

/*
 * Serves Html_Play's billing client in two roles, chosen by mode. As the connection listener, a
 * successful setup starts two async purchase queries. Their PurchaseQueryListener2 callbacks reach
 * the play screen back through this object. As the acknowledge listener, a success sets the
 * one-time, monthly or yearly flag on play, by mode, and recreates the activity. A disconnect only
 * shows a toast. play.billingClient must already be set when setup finishes.
 */
package lorritix.web_development;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingSetupListener2 implements AcknowledgePurchaseResponseListener, BillingClientStateListener {
    /**
     * Read only by onAcknowledgePurchaseResponse: 0 is one-time, 1 is monthly, and any other value
     * is yearly. Setup ignores it.
     */
    public final int mode;
    public final Html_Play play;

    public BillingSetupListener2(Html_Play play, int mode) {
        this.mode = mode;
        this.play = play;
    }

    /**
     * When the response code is 0, both "inapp" and "subs" purchases are queried.
     * PurchaseQueryListener2 gets mode 0 for the inapp list and mode 1 for subs.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder inappQuery = QueryPurchasesParams.newBuilder();
            inappQuery.setProductType("inapp");
            play.billingClient.queryPurchasesAsync(inappQuery.build(), new PurchaseQueryListener2(this, 0));
        }
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder subsQuery = QueryPurchasesParams.newBuilder();
            subsQuery.setProductType("subs");
            play.billingClient.queryPurchasesAsync(subsQuery.build(), new PurchaseQueryListener2(this, 1));
        }

    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (mode) {
            case 0:
                if (billingResult.getResponseCode() == 0) {
                    play.setOnetimePurchased(true);
                    Toast.makeText(play.getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                    // recreate() rebuilds the activity so it redraws with the flag just set.
                    play.recreate();
                }
                break;
            case 1:
                if (billingResult.getResponseCode() == 0) {
                    play.setMonthlyPurchased(true);
                    play.recreate();
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    play.setYearlyPurchased(true);
                    play.recreate();
                }
                break;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // This callback only notifies. Nothing here reconnects, so later billing calls need a new
        // connection.
        Toast.makeText(play.getApplicationContext(), "Service Disconnected", Toast.LENGTH_SHORT).show();
    }
}

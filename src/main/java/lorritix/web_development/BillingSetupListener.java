/*
 * Handles billing client setup and purchase acknowledgment for a CodeEdit. Once setup succeeds, it
 * queries in-app and subscription purchases and hands each result to a PurchaseQueryListener (mode
 * 0 for in-app, 1 for subscriptions), which updates CodeEdit's entitlement flags. As an
 * acknowledgment listener, the mode picks which flag to set: 1 means one-time, 2 means monthly,
 * and any other value means yearly. The activity is then recreated.
 */
package lorritix.web_development;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingSetupListener implements BillingClientStateListener, AcknowledgePurchaseResponseListener {
    public final int mode;
    public final CodeEdit editor;
    public BillingSetupListener(CodeEdit editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing OK code. On any other code neither query runs and no flag
        // changes.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder inappQuery = QueryPurchasesParams.newBuilder();
            inappQuery.setProductType("inapp");
            // The two queries are asynchronous and independent, so their callbacks can arrive in
            // either order. Each one sets only its own flags, so the order does not matter.
            editor.billingClient.queryPurchasesAsync(inappQuery.build(), new PurchaseQueryListener( this,0));
            QueryPurchasesParams.Builder subsQuery = QueryPurchasesParams.newBuilder();
            subsQuery.setProductType("subs");
            editor.billingClient.queryPurchasesAsync(subsQuery.build(), new PurchaseQueryListener(this,1));
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (mode) {
            case 1:
                if (billingResult.getResponseCode() == 0) {
                    String onetimePurchased = CodeEdit.onetimePurchased;
                    editor.setOnetimePurchased(true);
                    Toast.makeText(editor.getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                    // recreate rebuilds CodeEdit so that its UI is rebuilt after the one-time flag
                    // is set.
                    editor.recreate();
                }
                break;
            case 2:
                if (billingResult.getResponseCode() == 0) {
                    String onetimePurchased = CodeEdit.onetimePurchased;
                    editor.setMonthlySubscribed(true);
                    editor.recreate();
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    String onetimePurchased = CodeEdit.onetimePurchased;
                    editor.setYearlySubscribed(true);
                    editor.recreate();
                }
                break;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // This only shows a toast. Nothing here reconnects the billing client.
        Toast.makeText(editor.getApplicationContext(), "Service Disconnected", Toast.LENGTH_SHORT).show();

    }

}

/*
 * Handles connection and acknowledgement callbacks for the In_AppPurchase screen, configured by
 * one mode per instance. When billing connects in a product mode, it asks In_AppPurchase to query
 * that product's details. In mode 5 it refreshes prices and queries both purchase types, handing
 * the results to PurchaseUpdateListener along with this instance. After a successful
 * acknowledgement it stores the bought product's flag and recreates the activity. Setup failures
 * in the product modes are reported with the library's debug message.
 */
package lorritix.web_development;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

/**
 * One mode drives both callbacks. For setup onBillingSetupFinished(), 0 is monthly, 1 yearly, 5
 * refresh and restore, others one-time. For onAcknowledgePurchaseResponse(), 2 is one-time, 3
 * monthly, others yearly.
 */
public final class InAppBillingListener implements BillingClientStateListener, AcknowledgePurchaseResponseListener {
    /**
     * PurchaseClickListener passes 0, 1 and 6. Mode 6 falls to the one-time default case in setup.
     */
    public final int mode;
    public final In_AppPurchase purchase;
    public InAppBillingListener(In_AppPurchase purchase, int mode)
    {
        this.purchase = purchase;
        this.mode = mode;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        switch (mode)
        {
            case 0:
                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready. You can query purchases here.
                    purchase.queryMonthlyDetails();

                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+billingResult.getDebugMessage(),Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready. You can query purchases here.
                    purchase.queryYearlyDetails();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+billingResult.getDebugMessage(),Toast.LENGTH_SHORT).show();
                break;
            // Mode 5 shows no toast when setup fails. Prices are refreshed before the purchase
            // queries are sent.
            case 5:
                if (billingResult.getResponseCode() == 0) {
                    purchase.refreshPrices();
                    QueryPurchasesParams.Builder inappQuery = QueryPurchasesParams.newBuilder();
                    inappQuery.setProductType("inapp");
                    // Both queries are sent back to back. Nothing here waits for the first result
                    // before sending the second.
                    purchase.billingClient.queryPurchasesAsync(inappQuery.build(), new PurchaseUpdateListener(this, 0));
                    QueryPurchasesParams.Builder subsQuery = QueryPurchasesParams.newBuilder();
                    subsQuery.setProductType("subs");
                    purchase.billingClient.queryPurchasesAsync(subsQuery.build(), new PurchaseUpdateListener(this, 1));
                }
                break;
            // Reached by mode 6 from PurchaseClickListener and by any other mode not listed above.
            default:
                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready. You can query purchases here.
                    purchase.queryOnetimeDetails();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error "+billingResult.getDebugMessage(),Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (mode)
        {
            case 2:
                if (billingResult.getResponseCode() == 0) {
                    purchase.setOnetimePurchased(true);
                    Toast.makeText(purchase.getApplicationContext(),"Item Purchased",Toast.LENGTH_SHORT).show();
                    // recreate() rebuilds the screen so it shows the purchased state.
                    purchase.recreate();
                }
                break;
            case 3:
                if (billingResult.getResponseCode() == 0) {
                    purchase.setMonthlySubscribed(true);
                    purchase.recreate();
                }
                break;
            // Every mode other than 2 and 3, including the setup modes, sets the yearly flag here.
            default:
                if (billingResult.getResponseCode() == 0) {
                    purchase.setYearlySubscribed(true);
                    purchase.recreate();
                }
                break;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
       // Modes 0, 1 and 5 show a toast on disconnect. Every other mode, including 6, stays silent.
       switch (mode) {
           case 1:
               Toast.makeText(purchase.getApplicationContext(), "Billing Service Disconnected",
                       Toast.LENGTH_SHORT).show();
               break;
           case 5:
               Toast.makeText(purchase.getApplicationContext(), "Service Disconnected", Toast.LENGTH_SHORT).show();
               break;
           case 0:
               Toast.makeText(purchase.getApplicationContext(), "Billing Service Disconnected",
                       Toast.LENGTH_SHORT).show();
               break;
       }

    }
}

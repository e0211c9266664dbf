/*
 * Handles clicks on the purchase screen's buttons, with mode naming the button: 0 opens the next
 * screen, 1 is one-time, 2 is monthly, and any other value is yearly. For a product button, it
 * queries that product's details at once when the billing client is ready. Otherwise it builds a
 * new client with pending purchases enabled and the screen as purchase listener, then replaces
 * purchase.billingClient with it. It then connects with an InAppBillingListener whose mode makes
 * the setup callback run the same query.
 */
package lorritix.web_development;

import android.view.View;

import com.android.billingclient.api.BillingClient;

public final class PurchaseClickListener implements View.OnClickListener {

    public final int mode;
    public final In_AppPurchase purchase;
    public PurchaseClickListener(In_AppPurchase purchase, int mode)
    {
        this.mode = mode;
        this.purchase = purchase;
    }
    @Override
    public final void onClick(View v) {

                // The default branch sits before case 1, but Java matches case labels first, so
                // mode 1 still reaches its own case.
                switch(mode)
                 {
                     case 0:
                         purchase.openNextScreen();
                         break;
                     case 2:
                         if(purchase.billingClient != null && purchase.billingClient.isReady())
                             purchase.queryMonthlyDetails();
                         else {
                             BillingClient.Builder builder = BillingClient.newBuilder(purchase);
                             builder.enablePendingPurchases();
                             builder.setListener(purchase);
                             // The client is stored on the screen before connecting, so later
                             // calls through purchase.billingClient use the client being
                             // connected.
                             purchase.billingClient = builder.build();
                             purchase.billingClient.startConnection(new InAppBillingListener(purchase, 0));
                         }
                         break;
                     default:
                         if(purchase.billingClient != null && purchase.billingClient.isReady())
                             purchase.queryYearlyDetails();
                         else {
                             BillingClient.Builder builder = BillingClient.newBuilder(purchase);
                             builder.enablePendingPurchases();
                             builder.setListener(purchase);
                             purchase.billingClient = builder.build();
                             purchase.billingClient.startConnection(new InAppBillingListener(purchase, 1));
                         }
                         break;
                     case 1:
                         if(purchase.billingClient.isReady())
                             purchase.queryOnetimeDetails();
                         else {
                             BillingClient.Builder builder = BillingClient.newBuilder(purchase);
                             builder.enablePendingPurchases();
                             builder.setListener(purchase);
                             purchase.billingClient = builder.build();
                             // Mode 6 falls to InAppBillingListener's default setup case, which
                             // queries one-time details.
                             purchase.billingClient.startConnection(new InAppBillingListener(purchase, 6));
                         }
                         break;
                 }

    }
}

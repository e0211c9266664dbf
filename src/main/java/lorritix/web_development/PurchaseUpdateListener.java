/*
 * Receives purchase query results from the billing client and turns them into entitlement flags on
 * the In_AppPurchase held by the InAppBillingListener. The kind given at construction picks the
 * branch: 0 checks the one-time product, and any other value checks the two subscriptions. A
 * purchase counts only when its state is 1 and it is acknowledged. When the response code is not
 * 0, no flag is written, so earlier values stay.
 */
package lorritix.web_development;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements PurchasesResponseListener {

    /**
     * 0 selects the one-time product check; every other value selects the subscription check.
     */
    public final int kind;

    public final InAppBillingListener billingListener;

    public PurchaseUpdateListener(InAppBillingListener inAppBillingListener, int kind) {
        this.kind = kind;
        this.billingListener = inAppBillingListener;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        switch (this.kind) {
            case 0:
                InAppBillingListener inAppBillingListener = this.billingListener;
                // Only response code 0 updates any flag.
                if (result.getResponseCode() == 0) {
                    // A null or empty list leaves this false, so setOnetimePurchased(false) is
                    // called.
                    boolean hasOnetime = false;
                    if (list != null && !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Purchase purchase = (Purchase) it.next();
                            if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged() && purchase.getProducts().contains("onetime_web")) {
                                hasOnetime = true;
                                // One matching purchase is enough, so the scan stops at the first.
                                break;
                            }
                        }
                    }
                    int serverType = In_AppPurchase.serverType;
                    inAppBillingListener.purchase.setOnetimePurchased(hasOnetime);
                    break;
                }
                break;
            default:
                InAppBillingListener inAppBillingListener2 = this.billingListener;
                if (result.getResponseCode() == 0) {
                    boolean hasMonthly = false;
                    boolean hasYearly = false;
                    // Unlike the one-time branch, this loop scans every purchase, because the two
                    // subscriptions may come from separate purchases; a list holding both,
                    // acknowledged, sets both flags to true.
                    if (list != null && !list.isEmpty()) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            Purchase purchase2 = (Purchase) it2.next();
                            List products = purchase2.getProducts();
                            if (purchase2.getPurchaseState() == 1 && purchase2.isAcknowledged()) {
                                if (products.contains("monthly_web")) {
                                    hasMonthly = true;
                                }
                                if (products.contains("yearly_web2")) {
                                    hasYearly = true;
                                }
                            }
                        }
                    }
                    int serverType2 = In_AppPurchase.serverType;
                    In_AppPurchase inAppPurchase = inAppBillingListener2.purchase;
                    // Both setters run on every successful response, so a subscription missing
                    // from the list is set to false.
                    inAppPurchase.setMonthlySubscribed(hasMonthly);
                    inAppPurchase.setYearlySubscribed(hasYearly);
                    break;
                }
                break;
        }
    }
}

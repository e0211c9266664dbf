/*
 * Turns purchase-query results into CodeEdit entitlement flags through owner.editor. A purchase
 * counts only when its state is PURCHASED and it is acknowledged, so pending or unacknowledged
 * purchases grant nothing. The in-app mode sets only the one-time flag. The subscription mode
 * scans every purchase and sets the monthly and yearly flags independently, so both can be true. A
 * non-OK response leaves the flags untouched, while an OK response with no purchases clears them.
 */
package lorritix.web_development;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingSetupListener owner;
    public final int mode;
    public PurchaseQueryListener(BillingSetupListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    // mode 0 checks one-time purchases, any other mode checks subscriptions
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        Purchase activeOnetimeSubscriptions;

        boolean paymentDone1;
        List list;
        List activeMonthltSubscriptions;
        boolean paymentDone2;
        switch (mode) {
            case 0:
                // On any code other than 0 (OK), the one-time flag keeps its previous value, so a
                // failed query does not revoke an earlier grant.
                if (billingResult.getResponseCode() == 0) {
                    label44:
                    {
                        if (purchases != null && !purchases.isEmpty()) {
                            list = purchases;
                            Iterator activeOnetimeSubscriptions1 = list.iterator();

                            // Stops at the first purchase that is PURCHASED, is acknowledged and lists
                            // "onetime_web". Reaching the end without one gives false.
                            while (true) {
                                if (!activeOnetimeSubscriptions1.hasNext()) {
                                    paymentDone2 = false;
                                    break label44;
                                }

                                // Example: for a list holding a pending onetime_web purchase
                                // followed by an acknowledged purchased one, the first is skipped
                                // and the second gives true.
                                activeOnetimeSubscriptions =
                                        (Purchase) activeOnetimeSubscriptions1.next();
                                activeMonthltSubscriptions = activeOnetimeSubscriptions.getProducts();
                                if (activeOnetimeSubscriptions.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                                        activeOnetimeSubscriptions.isAcknowledged() &&
                                        activeMonthltSubscriptions.contains("onetime_web")) {
                                    paymentDone2 = true;
                                    break label44;
                                }
                            }
                        }

                        // Reached only for a null or empty list, which sets the one-time flag to
                        // false.
                        paymentDone2 = false;
                    }

                    String onetimePurchased = CodeEdit.onetimePurchased;
                    owner.editor.setOnetimePurchased(paymentDone2);
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    label44:
                    {
                        // A null or empty list clears both subscription flags.
                        if (purchases == null || purchases.isEmpty()) {
                            paymentDone1 = false;
                            paymentDone2 = false;
                            break label44;
                        }

                        paymentDone1 = false;
                        paymentDone2 = false;
                        // Unlike the one-time branch, this loop never stops early, and one
                        // purchase listing both products sets both flags. Example: an acknowledged
                        // monthly_web plus an unacknowledged yearly_web2 gives monthly true and
                        // yearly false.
                        for (Object o : purchases) {
                            List activeYearlySubscription = ((Purchase) o).getProducts();
                            Purchase purchase = (Purchase) o;

                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                                    purchase.isAcknowledged()) {
                                if (activeYearlySubscription.contains("monthly_web")) {
                                    paymentDone2 = true;
                                }

                                if (activeYearlySubscription.contains("yearly_web2")) {
                                    paymentDone1 = true;
                                }
                            }
                        }
                    }

                    String onetimePurchased = CodeEdit.onetimePurchased;
                    CodeEdit editor = owner.editor;
                    // paymentDone2 carries the monthly result and paymentDone1 the yearly one, so
                    // these two calls must keep this pairing.
                    editor.setMonthlySubscribed(paymentDone2);
                    editor.setYearlySubscribed(paymentDone1);
                }
                break;
        }

    }
}

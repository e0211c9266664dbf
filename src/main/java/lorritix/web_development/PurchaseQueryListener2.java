/*
 * Rebuilds Html_Play's purchase flags from a purchase query that BillingSetupListener2 starts once
 * billing connects. Mode 0 reads the one-time product list, and any other mode reads the
 * subscription list. A purchase counts only when it is in state 1 and acknowledged, and the
 * results are written through the setup listener's play reference. Each flag starts false, so a
 * code-0 response rewrites every flag in the mode's group and clears any product missing from the
 * list.
 */
package lorritix.web_development;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener2 implements PurchasesResponseListener {
    /**
     * Only its play field is used.
     */
    public final BillingSetupListener2 billingSetupListener2;
    public final int mode;

    public PurchaseQueryListener2(BillingSetupListener2 billingSetupListener2, int mode) {
        this.billingSetupListener2 = billingSetupListener2;
        this.mode = mode;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (mode) {
            case 0:
                if (billingResult.getResponseCode() == 0) {
                    // Starts false, so a null or empty list clears a one-time flag set earlier. A
                    // nonzero response code leaves the flags untouched.
                    boolean purchased = false;
                    if (list != null && !list.isEmpty()) {
                        Iterator purchaseIterator =
                                list.iterator();
                        while (purchaseIterator.hasNext()) {
                            Purchase purchase = (Purchase) purchaseIterator.next();
                            // Counts only when the state is 1, it is acknowledged and the ids include
                            // "onetime_web". The first match ends the scan.
                            if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged() && purchase.getProducts().contains("onetime_web")) {
                                purchased = true;
                                break;
                            }
                        }
                    }
                    billingSetupListener2.play.setOnetimePurchased(purchased);
                }
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    // Both flags start false and are set independently, so a single purchase
                    // listing both ids sets both flags.
                    boolean monthlyPurchased = false;
                    boolean yearlyPurchased = false;

                    if (list != null && !list.isEmpty()) {
                        Iterator purchaseIterator =
                                list.iterator();
                        while (purchaseIterator.hasNext()) {
                            Purchase purchase = (Purchase) purchaseIterator.next();
                            List skulist = purchase.getProducts();
                            // Unlike mode 0, the scan does not stop at a match. For example, with
                            // a monthly purchase first and a yearly one second, both flags end
                            // true.
                            if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                                if (skulist.contains("monthly_web"))
                                    monthlyPurchased = true;

                                if (skulist.contains("yearly_web2")) {
                                    yearlyPurchased = true;
                                }
                            }
                        }
                    }
                    // Both flags are written even when only one of them changed. A nonzero code
                    // skips both writes.
                    billingSetupListener2.play.setMonthlyPurchased(monthlyPurchased);
                    billingSetupListener2.play.setYearlyPurchased(yearlyPurchased);
                }
        }
    }
}

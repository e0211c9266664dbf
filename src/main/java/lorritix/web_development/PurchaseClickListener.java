package lorritix.web_development;

import android.view.View;

/**
 * Mode 0 opens the next screen, 2 monthly, 1 one-time, others yearly. A connected client queries
 * details at once. Otherwise a new client is built, and InAppBillingListener runs the query after
 * setup.
 */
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

                switch(mode)
                 {
                     case 0:
                         purchase.openNextScreen();
                         break;
                     case 2:
                         // The InAppBillingListener mode must match the product: 0 monthly, 1
                         // yearly, 6 one-time.
                         if(purchase.billingClient != null && purchase.billingClient.c())
                             purchase.queryMonthlyDetails();
                         else {
                             G0.b_2 builder = new G0.b_2(purchase);
                             builder.b();
                             builder.c = purchase;
                             purchase.billingClient = builder.a();
                             purchase.billingClient.h(new InAppBillingListener(purchase, 0));
                         }
                         break;
                     // Listed before case 1, but it still only catches modes other than 0, 1 and
                     // 2.
                     default:
                         if(purchase.billingClient != null && purchase.billingClient.c())
                             purchase.queryYearlyDetails();
                         else {
                             G0.b_2 builder = new G0.b_2(purchase);
                             builder.b();
                             builder.c = purchase;
                             purchase.billingClient = builder.a();
                             purchase.billingClient.h(new InAppBillingListener(purchase, 1));
                         }
                         break;
                     case 1:
                         // billingClient is dereferenced directly here, so it must be set before a
                         // mode 1 click.
                         if(purchase.billingClient.c())
                             purchase.queryOnetimeDetails();
                         else {
                             G0.b_2 builder = new G0.b_2(purchase);
                             builder.b();
                             builder.c = purchase;
                             purchase.billingClient = builder.a();
                             purchase.billingClient.h(new InAppBillingListener(purchase, 6));
                         }
                         break;
                 }

    }
}

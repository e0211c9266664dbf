package lorritix.web_development;

import android.widget.Toast;

/**
 * One mode drives both callbacks. For setup a(), 0 is monthly, 1 yearly, 5 refresh and restore,
 * others one-time. For b(), 2 is one-time, 3 monthly, others yearly.
 */
public final class InAppBillingListener implements G0.e_2, G0.a_2 {
    public final int mode;
    public final In_AppPurchase purchase;
    public InAppBillingListener(In_AppPurchase purchase, int mode)
    {
        this.purchase = purchase;
        this.mode = mode;
    }

    @Override
    public void a(G0.h_2 billingResult) {
        switch (mode)
        {
            case 0:
                if (billingResult.a == 0) {
                    // The billing client is ready. You can query purchases here.
                    purchase.queryMonthlyDetails();

                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+billingResult.b,Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (billingResult.a == 0) {
                    // The billing client is ready. You can query purchases here.
                    purchase.queryYearlyDetails();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+billingResult.b,Toast.LENGTH_SHORT).show();
                break;
            case 5:
                if (billingResult.a == 0) {
                    // Prices are refreshed first, then owned inapp and subs purchases are read
                    // again. A failed setup in this mode shows no toast.
                    purchase.refreshPrices();
                    D3.a_2 inappQuery = new D3.a_2(2);
                    inappQuery.s = "inapp";
                    purchase.billingClient.f(inappQuery.d(), new PurchaseUpdateListener(this, 0));
                    D3.a_2 subsQuery = new D3.a_2(2);
                    subsQuery.s = "subs";
                    purchase.billingClient.f(subsQuery.d(), new PurchaseUpdateListener(this, 1));
                }
                break;
            default:
                if (billingResult.a == 0) {
                    // The billing client is ready. You can query purchases here.
                    purchase.queryOnetimeDetails();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error "+billingResult.b,Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void b(G0.h_2 billingResult) {
        switch (mode)
        {
            case 2:
                if (billingResult.a == 0) {
                    purchase.setOnetimePurchased(true);
                    Toast.makeText(purchase.getApplicationContext(),"Item Purchased",Toast.LENGTH_SHORT).show();
                    purchase.recreate();
                }
                break;
            case 3:
                if (billingResult.a == 0) {
                    purchase.setMonthlyPurchased(true);
                    purchase.recreate();
                }
                break;
            default:
                if (billingResult.a == 0) {
                    purchase.setYearlyPurchased(true);
                    purchase.recreate();
                }
                break;
        }
    }

    @Override
    public void c() {
       // Modes other than 0, 1 and 5 show nothing when the service drops.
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

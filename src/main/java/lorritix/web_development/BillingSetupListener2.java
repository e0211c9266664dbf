package lorritix.web_development;

import android.widget.Toast;

public final class BillingSetupListener2 implements G0.a_2, G0.e_2 {
    public final int mode;
    public final Html_Play play;

    public BillingSetupListener2(Html_Play play, int mode) {
        this.mode = mode;
        this.play = play;
    }

    /**
     * When billingResult.a is 0, both "inapp" and "subs" purchases are queried.
     * PurchaseQueryListener2 gets mode 0 for the inapp list and mode 1 for subs.
     */
    @Override
    public void a(G0.h_2 billingResult) {
        if (billingResult.a == 0) {
            D3.a_2 inappQuery = new D3.a_2(2);
            inappQuery.s = "inapp";
            play.billingClient.f(inappQuery.d(), new PurchaseQueryListener2(this, 0));
        }
        if (billingResult.a == 0) {
            D3.a_2 subsQuery = new D3.a_2(2);
            subsQuery.s = "subs";
            play.billingClient.f(subsQuery.d(), new PurchaseQueryListener2(this, 1));
        }

    }

    /**
     * Mode 0 marks the one-time purchase, 1 monthly, any other yearly. Each recreates the activity
     * so the new state shows, and a nonzero result changes nothing.
     */
    @Override
    public void b(G0.h_2 billingResult) {
        switch (mode) {
            case 0:
                if (billingResult.a == 0) {
                    play.setOnetimePurchased(true);
                    Toast.makeText(play.getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                    play.recreate();
                }
                break;
            case 1:
                if (billingResult.a == 0) {
                    play.setMonthlyPurchased(true);
                    play.recreate();
                }
                break;
            default:
                if (billingResult.a == 0) {
                    play.setYearlyPurchased(true);
                    play.recreate();
                }
                break;
        }
    }

    @Override
    public void c() {
        Toast.makeText(play.getApplicationContext(), "Service Disconnected", Toast.LENGTH_SHORT).show();
    }
}

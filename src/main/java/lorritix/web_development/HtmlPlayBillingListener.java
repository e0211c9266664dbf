package lorritix.web_development;

import android.app.PendingIntent;
import android.content.IntentSender;

import java.util.List;

/**
 * In a(), mode 1 handles one-time purchases, and any other mode passes the same list to both the
 * monthly and yearly handlers.
 */
public final class HtmlPlayBillingListener implements v2.e_2, G0.l_2 {
    public final int mode;
    public final Html_Play play;
    public HtmlPlayBillingListener(Html_Play play, int mode)
    {
        this.mode = mode;
        this.play = play;
    }

    @Override
    public void a(G0.h_2 billingResult, List list) {
        switch (mode) {
            case 1:
                // Lists go on only when billingResult.a is 0 and the list is non-null. Otherwise
                // the callback does nothing.
                if(billingResult.a == 0 && list != null)
                    play.handleOnetimePurchases(list);
                break;
            default:
                if(billingResult.a == 0 && list != null) {
                    play.handleMonthlyPurchases(list);
                    play.handleYearlyPurchases(list);
                }
                break;
        }
    }

    @Override
    public void o(Object value) {
        Y2.a_2 result = (Y2.a_2) value;
        // Goes further only when result.a is 2, and then only with a non-null PendingIntent.
        if (result.a == 2) {
            Y2.k_2.a();
            PendingIntent pendingIntent = result.b;
            if (pendingIntent != null) {
                try {
                    Y2.e_2.b(result, play);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        }
    }

    /**
     * The second argument is not kept, and mode is fixed at 0.
     */
    public HtmlPlayBillingListener(Html_Play play, Y2.e_2 updateManager)
    {
        this.mode = 0;
        this.play = play;
    }
}

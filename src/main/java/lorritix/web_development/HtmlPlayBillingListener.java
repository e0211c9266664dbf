package lorritix.web_development;

import android.content.IntentSender;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;

/**
 * In onQueryPurchasesResponse(), mode 1 handles one-time purchases, and any other mode passes the same list to both the
 * monthly and yearly handlers.
 */
public final class HtmlPlayBillingListener implements OnSuccessListener, PurchasesResponseListener {
    public final int mode;
    public final Html_Play play;
    public AppUpdateManager updateManager;
    public HtmlPlayBillingListener(Html_Play play, int mode)
    {
        this.mode = mode;
        this.play = play;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (mode) {
            case 1:
                // Lists go on only when the response code is 0 and the list is non-null. Otherwise
                // the callback does nothing.
                if(billingResult.getResponseCode() == 0 && list != null)
                    play.handleOnetimePurchases(list);
                break;
            default:
                if(billingResult.getResponseCode() == 0 && list != null) {
                    play.handleMonthlyPurchases(list);
                    play.handleYearlyPurchases(list);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        AppUpdateInfo result = (AppUpdateInfo) value;
        // Goes further only when an update is available and an immediate update is allowed.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    updateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, play, 89);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        }
    }

    /**
     * The update manager is kept for the update flow, and mode is fixed at 0.
     */
    public HtmlPlayBillingListener(Html_Play play, AppUpdateManager updateManager)
    {
        this.mode = 0;
        this.play = play;
        this.updateManager = updateManager;
    }
}

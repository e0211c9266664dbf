/*
 * Serves three Play callbacks for CodeEdit. onSuccess receives an AppUpdateInfo and may start an
 * immediate update. onComplete receives a review-info task and launches the review flow.
 * onQueryPurchasesResponse routes purchase lists to CodeEdit's handlers according to mode. Only
 * the first constructor sets updateManager, so onSuccess needs an instance built with the update
 * manager. The second constructor's mode decides which purchase handlers run.
 */
package lorritix.web_development;

import android.content.IntentSender;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import app.editor.MultiTaskHandler;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;

public final class CodeEditTaskListener implements OnSuccessListener, PurchasesResponseListener, OnCompleteListener {
    public final CodeEdit editor;
    public final int mode;
    public AppUpdateManager updateManager;


    /**
     * The update manager is kept for the update flow. mode is fixed at 0, which sends purchase
     * results to the subscription branch.
     */
    public CodeEditTaskListener(CodeEdit editor, AppUpdateManager updateManager) {
        this.mode = 0;
        this.editor = editor;
        this.updateManager = updateManager;
    }

    public CodeEditTaskListener(CodeEdit editor,int mode) {
        this.mode = mode;
        this.editor = editor;
    }


    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // The update flow starts only when an update is available and an immediate update is allowed.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                try {
                    Log.e("ask update", ".....");
                    // 89 is the request code that CodeEdit receives back in its activity result
                    // for this update flow.
                    updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, editor, 89);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed review-info request is dropped without logging. On success, the flow's
        // completion goes to MultiTaskHandler built with code 11.
        if (task.isSuccessful()) {
            Log.e("task success", "task.issuccessful");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

            Task flow = editor.reviewManager.launchReviewFlow(editor, reviewInfo);
            flow.addOnCompleteListener(new MultiTaskHandler(11));
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // Mode 1 passes the list to the one-time handler. Any other mode passes the same list to
        // the monthly handler and then the yearly handler. A non-OK code or a null list skips
        // handling, so earlier state stays as it was.
        switch (mode) {
            case 1:
            String onetimePurchased = CodeEdit.onetimePurchased;
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                editor.handleOnetimePurchases(purchases);
            }
            break;
            default:
                String onetimePurchased2 = CodeEdit.onetimePurchased;
                if (billingResult.getResponseCode() == 0 && purchases != null) {
                    editor.handleMonthlyPurchases(purchases);
                    editor.handleYearlyPurchases(purchases);
                }
        }
    }


}

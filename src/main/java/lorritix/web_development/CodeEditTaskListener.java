package lorritix.web_development;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import billing.BillingOutcome;
import billing.PurchasesListener;
import app.editor.MultiTaskHandler;
import review.ReviewToken;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import update.UpdateClient;
import update.UpdateStatus;
import update.UpdateSupport;

import java.util.List;

/**
 * One object serves update checks, the review launch and purchase queries for CodeEdit. mode only
 * affects purchase results.
 */
public final class CodeEditTaskListener implements SuccessListener, PurchasesListener, CompleteListener {
    public final CodeEdit editor;
    public final int mode;


    /**
     * The listener argument is not stored. mode is fixed at 0, which sends purchase results to the
     * subscription branch.
     */
    public CodeEditTaskListener(CodeEdit editor, UpdateClient listener) {
        this.mode = 0;
        this.editor = editor;
    }

    public CodeEditTaskListener(CodeEdit editor,int mode) {
        this.mode = mode;
        this.editor = editor;
    }


    @Override
    public void onSuccess(Object result) {
        UpdateStatus appUpdateInfo = (UpdateStatus) result;
        String onetimePurchased = CodeEdit.onetimePurchased;
        // The update flow starts only when availability is 2 and the status carries an intent.
        if (appUpdateInfo.availability == 2) {
            UpdateSupport.check();
            PendingIntent pd = appUpdateInfo.intent;
            if ((pd == null ? null : pd) != null)
                try {
                    Log.e("ask update", ".....");
                    UpdateClient.launchFlow(appUpdateInfo, editor);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        String onetimePurchased = CodeEdit.onetimePurchased;
        // A failed review request is dropped without any message.
        if (task.isSuccessful()) {
            Log.e("task success", "task.issuccessful");
            ReviewToken reviewInfo = (ReviewToken) task.getResult();

            PendingTask flow = editor.reviewManager.launchReview(editor, reviewInfo);
            flow.addListener(new MultiTaskHandler(11));
        }
    }

    @Override
    public void onPurchasesResult(BillingOutcome billingResult, List purchases) {
        switch (mode) {
            // Mode 1 handles one-time purchases. Every other mode checks the same list for both
            // monthly and yearly subscriptions.
            case 1:
            String onetimePurchased = CodeEdit.onetimePurchased;
            // Only a zero response code with a non-null list is acted on; errors leave the stored
            // purchase state as it is.
            if (billingResult.responseCode == 0 && purchases != null) {
                editor.handleOnetimePurchases(purchases);
            }
            break;
            default:
                String onetimePurchased2 = CodeEdit.onetimePurchased;
                if (billingResult.responseCode == 0 && purchases != null) {
                    editor.handleMonthlyPurchases(purchases);
                    editor.handleYearlyPurchases(purchases);
                }
        }
    }


}

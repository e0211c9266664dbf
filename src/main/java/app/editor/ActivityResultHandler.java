/*
 * Carries two asynchronous results back to an HtmlEditorFragment. A successful review-info task
 * starts the in-app review flow on the fragment's activity. A returned activity result passes its
 * document Uri to the fragment's saveToUri. Failed tasks, non-OK results, and missing data or a
 * missing Uri are all ignored.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ActivityResultHandler implements OnCompleteListener, ActivityResultCallback {

    public ActivityResultHandler(HtmlEditorFragment fragment) {
        this.owner = fragment;
    }

    public final HtmlEditorFragment owner;

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            owner.reviewManager.launchReviewFlow(owner.requireActivity(), reviewInfo).addOnCompleteListener(new MultiTaskHandler(0));
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The callback is raw-typed, so the result arrives as Object; anything other than an
        // ActivityResult would throw ClassCastException here.
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    owner.saveToUri(uri);
                }
            }
        }
    }
}

/*
 * Serves a CSS editor fragment as two callbacks. When the request for review info succeeds, it
 * starts the review flow on the fragment's activity. When a document picker returns a URI, it has
 * the fragment write its file there. Both read the fragment through host and keep no state of
 * their own.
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

public final class CssResultHandler implements OnCompleteListener, ActivityResultCallback {
  public final CssEditorFragment host;

  public CssResultHandler(CssEditorFragment host) {
    this.host = host;
  }

  @Override
  public void onComplete(Task task) {
    CssEditorFragment fragment = this.host;
    // Only when task.isSuccessful() holds is its result cast and passed on; otherwise nothing happens.
    if (task.isSuccessful()) {
      ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
      // The launch task gets a MultiTaskHandler of kind 0 as its completion listener.
      fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo).addOnCompleteListener(new MultiTaskHandler(0));
    }
  }

  @Override
  public void onActivityResult(Object result) {
    ActivityResult activityResult = (ActivityResult) result;
    CssEditorFragment fragment = this.host;
    // Cancelled results and results without data or a URI are ignored.
    if (activityResult.getResultCode() == Activity.RESULT_OK) {
      Intent data = activityResult.getData();
      if (data != null) {
        Uri uri = data.getData();
        if (uri != null) {
          fragment.writeFile(uri);
        }
      }
    }
  }
}

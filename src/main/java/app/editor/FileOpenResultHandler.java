package app.editor;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class FileOpenResultHandler implements ActivityResultCallback, OnCompleteListener {
  public final EditorFragment host;

  public FileOpenResultHandler(EditorFragment host) {
    this.host = host;
  }

  @Override
  public void onComplete(Task task) {
    EditorFragment fragment = this.host;
    fragment.getClass();
    // Only when task.isSuccessful() holds is its result cast and passed on; otherwise nothing happens.
    if (task.isSuccessful()) {
      ReviewInfo rewardedAd = (ReviewInfo) task.getResult();
      fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), rewardedAd).addOnCompleteListener(new MultiTaskHandler(0));
    }
  }

  @Override
  public void onActivityResult(Object result) {
    ActivityResult activityResult = (ActivityResult) result;
    EditorFragment fragment = this.host;
    fragment.getClass();
    // -1 is Activity.RESULT_OK; cancelled results and results without data or a URI are ignored.
    if (activityResult.getResultCode() == -1) {
      Intent data = activityResult.getData();
      if (data != null) {
        Uri uri = data.getData();
        if (uri != null) {
          fragment.writeFileToUri(uri);
        }
      }
    }
  }
}

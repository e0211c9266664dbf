/*
 * Wraps an I/O failure from a URL fetch task as a Runnable. When run, it shows the exception's
 * localized message in the message dialog of the CodeEdit held by that task.
 */
package lorritix.web_development;

import android.os.AsyncTask;

import java.io.IOException;

public final class ErrorNotifyRunnable implements Runnable {
  public final int errorId;
  public final AsyncTask task;
  public final IOException exception;

  public ErrorNotifyRunnable(AsyncTask task, IOException exception, int errorId) {
    this.errorId = errorId;
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run() {
    // Every errorId, including any unlisted value, takes the same path: the task is cast to
    // UrlFetchTask and the message is shown, so the id never changes the outcome. A task of
    // another type makes the cast throw ClassCastException.
    switch (errorId) {
      case 0:
        {
          ((UrlFetchTask) task)
              .codeEdit.showMessageDialog(exception.getLocalizedMessage());
          break;
        }
      case 1:
        {
          ((UrlFetchTask) task)
              .codeEdit.showMessageDialog(exception.getLocalizedMessage());
          break;
        }
      case 2:
        {
          ((UrlFetchTask) task)
              .codeEdit.showMessageDialog(exception.getLocalizedMessage());
          break;
        }
      case 3:
        {
          ((UrlFetchTask) task)
              .codeEdit.showMessageDialog(exception.getLocalizedMessage());
          break;
        }
      default:
        {
          ((UrlFetchTask) task)
              .codeEdit.showMessageDialog(exception.getLocalizedMessage());
          break;
        }
    }
  }
}

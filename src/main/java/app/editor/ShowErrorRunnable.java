/*
 * Shows an IOException's localized message in the owning fragment's message dialog, posted to the
 * UI thread by FetchPageTask.
 */
package app.editor;

import java.io.IOException;

public final class ShowErrorRunnable implements Runnable {
    public final int mode;
    public final FetchPageTask task;
    public final IOException exception;

    public ShowErrorRunnable(FetchPageTask fetchPageTask, IOException iOException, int i) {
        this.mode = i;
        this.task = fetchPageTask;
        this.exception = iOException;
    }

    @Override
    public void run() {
        // Every mode leads to the same dialog call, so the mode given by FetchPageTask does not
        // change what the user sees.
        switch (this.mode) {
            case 0:
            case 1:
                this.task.fragment.showMessageDialog(this.exception.getLocalizedMessage());
                return;
            default:
                this.task.fragment.showMessageDialog(this.exception.getLocalizedMessage());
                return;
        }
    }
}

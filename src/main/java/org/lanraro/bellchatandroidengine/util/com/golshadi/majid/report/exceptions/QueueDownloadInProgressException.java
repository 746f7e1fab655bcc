/*
 * Checked exception, since it extends IllegalAccessException, signalling that a queued download is
 * already running.
 */
package org.lanraro.bellchatandroidengine.util.com.golshadi.majid.report.exceptions;

public class QueueDownloadInProgressException extends IllegalAccessException {
    public QueueDownloadInProgressException() {
        super("queue download is already in progress");
    }
}

/*
 * Unchecked exception, extending IllegalStateException, signalling that a queued download has not
 * begun.
 */
package org.lanraro.bellchatandroidengine.util.com.golshadi.majid.report.exceptions;

public class QueueDownloadNotStartedException extends IllegalStateException {
    public QueueDownloadNotStartedException() {
        super("Queue Download not started yet");
    }
}

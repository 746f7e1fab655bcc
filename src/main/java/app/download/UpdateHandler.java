package app.download;

/**
 * Downloads the update from a URL and emits the saved file's path; reset() hides its notification.
 */
public interface UpdateHandler {

    io.reactivex.subjects.PublishSubject<String> update(String url, int versionId, int merchantId);

    void reset();
}

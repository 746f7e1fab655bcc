package app.download;

/**
 * Loads pages by URI with two int arguments; implementations decide what reset() restores.
 */
public interface FeedRepository {

    io.reactivex.subjects.PublishSubject<String> loadPage(String uri, int destPath, int fileLength);

    void reset();
}

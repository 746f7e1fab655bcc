package app.download;

/**
 * Loads pages by URI with two int arguments; implementations decide what reset() restores.
 */
public interface FeedRepository {

    o.c.o0.b<String> loadPage(String uri, int destPath, int fileLength);

    void reset();
}

package ir.cyvaria.libcore.db.importer;

/**
 * Fills the local database with the data shipped in the assets. The splash screen runs it on a
 * worker thread, so run() reads and writes synchronously.
 */
public interface Importer {
    void run();
}

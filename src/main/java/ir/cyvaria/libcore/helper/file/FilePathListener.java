package ir.cyvaria.libcore.helper.file;

/**
 * Receives the outcome of FilePathHelper.resolvePath. Every callback runs on the main thread.
 */
public interface FilePathListener {
    /**
     * The picked content now stands as a readable file at absolutePath; imagePath is the same
     * file. The flags tell whether it came from the camera and whether it was compressed or resized.
     */
    void onPathResolved(String absolutePath, boolean isCamera, boolean compressorEnabled, boolean isImageResize, String imagePath);

    /**
     * Nothing was picked, so there is nothing to resolve.
     */
    void onCancel();

    /**
     * The content could not be read; requestCode is the request the pick came from.
     */
    void onError(int requestCode);

    /**
     * Reading the content was refused for lack of permission.
     */
    void deny();
}

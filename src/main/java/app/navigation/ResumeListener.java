/*
 * A callback pair that reports resume and pause transitions to a listener.
 */
package app.navigation;

public interface ResumeListener {
    void onResumed();

    void onPaused();
}

package app.log.support;

/**
 * The levels a queued log call is recorded at.
 */
public enum Level {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}

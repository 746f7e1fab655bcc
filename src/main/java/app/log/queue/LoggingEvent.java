/*
 * Declares no methods; LogEvent implements it as a log record type.
 */
package app.log.queue;

public interface LoggingEvent {
}

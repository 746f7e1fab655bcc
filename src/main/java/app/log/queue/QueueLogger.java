/*
 * Logger that records each call as a LogEvent added to a caller-supplied queue instead of writing
 * output. Every public method maps to one level and passes its message, an argument array or null,
 * and an optional throwable to logEvent. logEvent forwards these to enqueue with no marker, and
 * enqueue stamps the time, level, source, name and calling thread before adding the event. The
 * queue is shared with whoever created this logger, so draining it and thread safety depend on
 * that queue.
 */
package app.log.queue;

import java.util.Queue;

import app.log.Logger;
import app.log.Marker;
import app.log.support.City;
import app.log.support.Level;

public class QueueLogger implements Logger {

	City source;
	String name;
	Queue<LogEvent> events;

	/**
	 * A null source throws NullPointerException here, since its name is read at once and cached in
	 * name.
	 */
	public QueueLogger(City source, Queue<LogEvent> events) {
		this.source = source;
		this.name = source.getName();

		this.events = events;

	}

	private void logEvent(Level level, String message, Object[] arguments,
			Throwable throwable) {
		enqueue(level, null, message, arguments, throwable);
	}

	private void enqueue(Level level, Marker marker, String message,
			Object[] arguments, Throwable throwable) {
		LogEvent e = new LogEvent();
		e.setTimestamp(System.currentTimeMillis());
		e.setLevel(level);
		e.setSource(this.source);
		e.setLoggerName(this.name);
		e.setMarker(marker);
		e.setMessage(message);
		e.setArguments(arguments);
		e.setThrowable(throwable);
		e.setThreadName(Thread.currentThread().getName());
		// Queue.add throws IllegalStateException when a bounded queue is full, and that exception
		// reaches the logging caller.
		events.add(e);
	}

	@Override
	public String getName2() {
		return this.name;
	}

	@Override
	public void logError(String msg, Object object) {
		logEvent(Level.ERROR, msg, new Object[] { object }, null);

	}

	@Override
	public void logErrorMessage(String msg) {
		// Single-message variants pass null, not an empty array, as arguments.
		logEvent(Level.ERROR, msg, null, null);

	}

	@Override
	public void logErrorThrowable(String msg, Throwable throwable) {
		logEvent(Level.ERROR, msg, null, throwable);

	}

	@Override
	public void logErrorPair(String arg1, Object arg2, Object arg3) {
		logEvent(Level.ERROR, arg1, new Object[] { arg2, arg3 }, null);
	}

	@Override
	public void logWarn(String msg, Object object) {
		logEvent(Level.WARN, msg, new Object[] { object }, null);

	}

	@Override
	public void logWarnMessage(String msg) {
		logEvent(Level.WARN, msg, null, null);

	}

	@Override
	public void logWarnThrowable(String msg, Throwable throwable) {
		logEvent(Level.WARN, msg, null, throwable);

	}

	@Override
	public void logWarnPair(String arg1, Object arg2, Object arg3) {
		logEvent(Level.WARN, arg1, new Object[] { arg2, arg3 }, null);
	}

	@Override
	public void logTraceValue(String messge, Object object) {
		logEvent(Level.TRACE, messge, new Object[] { object }, null);

	}

	@Override
	public void logTraceText(String messge) {

		logEvent(Level.TRACE, messge, null, null);
	}

	@Override
	public void logTraceMessage(String message) {

		logEvent(Level.TRACE, message, null, null);

	}

	@Override
	public void logDebugValue(String messge, Object object) {
		logEvent(Level.DEBUG, messge, new Object[] { object }, null);
	}

	@Override
	public void logDebugThrowable(String messge, Throwable throwable) {

		logEvent(Level.DEBUG, messge, null, throwable);
	}

	@Override
	public void logDebug(String arg1, Object arg2, Object arg3) {
		logEvent(Level.DEBUG, arg1, new Object[] { arg2, arg3 }, null);
	}

}

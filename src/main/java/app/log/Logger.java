/*
 * Logging contract with error, warn, trace and debug methods, each taking a message plus,
 * depending on the method, one value, two values or a throwable. getName2 exposes the logger's
 * name, and QueueLogger implements every method by queueing an event.
 */
package app.log;

public interface Logger {
	
	public String getName2();
	
	public void logError(String msg, Object object);
	
	
	public void logErrorMessage(String msg);
	
	public void logErrorThrowable(String msg, Throwable throwable);
	
	public void logErrorPair(String string, Object object1,
			Object object2);
	
	
	public void logWarn(String msg, Object object);
	
	public void logWarnMessage(String msg);
	
	public void logWarnThrowable(String msg, Throwable throwable);

	public void logWarnPair(String string, Object object1, Object object2);
	
	
	public void logTraceValue(String messge, Object object);

	public void logTraceText(String messge);
	
	public void logTraceMessage(String message);
	
	
	public void logDebugValue(String messge, Object object);

	public void logDebugThrowable(String messge, Throwable throwable);
	
	
	public void logDebug(String string, Object object1,
			Object object2);

}

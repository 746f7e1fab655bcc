/*
 * One log record, created by QueueLogger for each call and filled through its setters. The source
 * and the arguments are held in package-visible fields, and getSource returns the stored source.
 */
package app.log.queue;

import app.log.Marker;
import app.log.support.City;
import app.log.support.Level;

public class LogEvent implements LoggingEvent{

	City source;

	Object[] arguments;
	

	public void setLevel(Level level) {

	}

	public void setLoggerName(String loggerName) {
  
	}

	public void setTimestamp(long timestamp) {
  
	}

	public void setThreadName(String threadName) {
  
	}

	public void setMessage(String message) {
  
	}

	public void setArguments(Object[] arguments) {
		this.arguments=arguments;
	}

	public void setThrowable(Throwable throwable) {
  
	}

	public void setMarker(Marker marker) {
  
	}
	

	public City getSource() {
		return source;
	}

	public void setSource(City source) {
		this.source = source;
	}

}

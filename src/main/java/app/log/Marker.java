/*
 * Method-less tag type; any implementation must also be Serializable.
 */
package app.log;

import java.io.Serializable;

public interface Marker  extends Serializable {
}

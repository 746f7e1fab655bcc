/*
 * Declares one no-argument perform operation on top of an inherited notification helper interface.
 */
package app.charge.core;

public interface Action extends ir.cyvaria.libcore.helper.NotificationHelper {

    void perform();
}

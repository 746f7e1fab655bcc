/*
 * Three constants naming back-navigation modes; no logic is attached to them here.
 */
package ir.cyvaria.libcore.viewmodel;

public enum BackBehavior {JUST_OPEN, FINISH_ITSELF, FINISH_TASK}

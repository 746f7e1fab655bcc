/*
 * Two-value enum of list actions: adding or removing.
 */
package app.prilabex.model;

public enum PrilaBexAction {
  ADD(0),
  REMOVE(1);

  PrilaBexAction(int code) {}
}

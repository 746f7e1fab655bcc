/*
 * Contract for producing a new message id string on each call.
 */
package org.lanraro.bellchatandroidengine.util.messageidgenerator;

public interface MessageIdGenerator {
    String generateMessageId();
}

/*
 * Declares a text normalization and its reverse, each taking and returning a string.
 */
package app.charge.core;

public interface TextNormalizer {
    String normalizeText(String text);

    String reverseNormalizeText(String text);
}

/*
 * Declares conversion of a JSON string to a typed object and of an object to JSON.
 */
package app.charge.core;

public interface JsonConverter {
    <T> T fromJson(String inputString, Class<T> cls);

    String toJson(Object any);
}

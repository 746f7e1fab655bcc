/*
 * Converts between JSON strings and objects by delegating both directions to one Gson instance
 * with default settings.
 */
package app.charge.core;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonJsonConverter implements JsonConverter {
    /**
     * Gson instances are thread-safe, so this single instance serves every call.
     */
    private final Gson gson = new Gson();

    @Override
    public <T> T fromJson(String inputString, Class<T> cls) {
        Intrinsics.checkNotNullParameter(inputString, "inputString");
        Intrinsics.checkNotNullParameter(cls, "cls");
        return this.gson.fromJson(inputString, cls);
    }

    @Override
    public String toJson(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        String json = this.gson.toJson(any);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(any)");
        return json;
    }
}

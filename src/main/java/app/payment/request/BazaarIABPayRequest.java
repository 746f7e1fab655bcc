/*
 * Wraps one non-null string as the single JSON property "content". Equality, hashing and toString
 * are all built on that one field.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * The purchase the store returned, sent as "content".
 */
public final class BazaarIABPayRequest {
    @SerializedName("content")
    private String content;

    public BazaarIABPayRequest(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BazaarIABPayRequest) && Intrinsics.areEqual((Object) this.content, (Object) ((BazaarIABPayRequest) obj).content);
        }
        return true;
    }

    public int hashCode() {
        String content = this.content;
        // Returns the content string's own hash, so equal contents hash alike, as equals requires.
        // A null content maps to 0.
        return content != null ? content.hashCode() : 0;
    }

    public String toString() {
        return "BazaarIABPayRequest(content=" + this.content + ")";
    }
}

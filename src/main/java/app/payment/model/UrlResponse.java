/*
 * Wraps one non-null url string and provides value equality, a hash and toString based on it.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UrlResponse {
    @SerializedName("url")
    private final String url;

    public UrlResponse(String url) {
        // Passing null throws here, so getUrl returns non-null for instances built through this
        // constructor.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UrlResponse)) {
            return false;
        }
        // Two responses are equal exactly when their url strings are equal.
        return Intrinsics.areEqual(this.url, ((UrlResponse) o).url);
    }

    @Override
    public int hashCode() {
        return this.url != null ? this.url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UrlResponse(url=" + this.url + ")";
    }
}

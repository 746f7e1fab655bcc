/*
 * Holds one non-null product code, serialized under "sku". Equality, hash and toString are all
 * derived from it alone.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BazaarPrepareIABPayRequest {
    @SerializedName("sku")
    private final String sku;

    public BazaarPrepareIABPayRequest(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.sku = sku;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BazaarPrepareIABPayRequest) && Intrinsics.areEqual((Object) this.sku, (Object) ((BazaarPrepareIABPayRequest) obj).sku);
        }
        return true;
    }

    public int hashCode() {
        // Equal sku strings give equal hashes, which keeps hashCode consistent with equals. A null
        // sku would hash to 0.
        String sku = this.sku;
        if (sku != null) {
            return sku.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "BazaarPrepareIABPayRequest(sku=" + this.sku + ")";
    }
}

package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The main page: its tiles, the wallet card and its balance, the banner and the forced-logout
 * flag. walletBalance is the only field that changes after construction (the stored copy is shown
 * with -10 until the server's value arrives).
 */
public final class MainResponse {
    @SerializedName("nodes")
    private final List<Node> nodes;
    @SerializedName("walletBalance")
    private long walletBalance;
    @SerializedName("wallet")
    private final Wallet wallet;
    @SerializedName("defaultBannerUrl")
    private final String defaultBannerUrl;
    @SerializedName("bannerClickTargetUrl")
    private final String bannerClickTargetUrl;
    @SerializedName("isForceLogout")
    private final boolean isForceLogout;

    public MainResponse() {
        this(null, 0L, null, null, null, false, 63, null);
    }

    public MainResponse(List<Node> nodes, long walletBalance, Wallet wallet, String defaultBannerUrl, String bannerClickTargetUrl, boolean isForceLogout) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(defaultBannerUrl, "defaultBannerUrl");
        Intrinsics.checkNotNullParameter(bannerClickTargetUrl, "bannerClickTargetUrl");
        this.nodes = nodes;
        this.walletBalance = walletBalance;
        this.wallet = wallet;
        this.defaultBannerUrl = defaultBannerUrl;
        this.bannerClickTargetUrl = bannerClickTargetUrl;
        this.isForceLogout = isForceLogout;
    }

    // Set bits of mask mark the arguments that take their default: 1 nodes (a new empty list),
    // 2 walletBalance (0), 4 wallet (disabled and hidden), 8 and 0x10 the banner URLs (""),
    // 0x20 isForceLogout (false).
    public MainResponse(List<Node> nodes, long walletBalance, Wallet wallet, String defaultBannerUrl, String bannerClickTargetUrl, boolean isForceLogout, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<Node>() : nodes, (mask & 2) != 0 ? 0L : walletBalance,
                (mask & 4) != 0 ? new Wallet(false, false) : wallet, (mask & 8) != 0 ? "" : defaultBannerUrl,
                (mask & 0x10) != 0 ? "" : bannerClickTargetUrl, (mask & 0x20) != 0 ? false : isForceLogout);
    }

    public final List<Node> getNodes() {
        return this.nodes;
    }

    public final long getBalance() {
        return this.walletBalance;
    }

    public final void setWalletBalance(long walletBalance) {
        this.walletBalance = walletBalance;
    }

    public final Wallet getWallet() {
        return this.wallet;
    }

    public final String getDefaultBannerUrl() {
        return this.defaultBannerUrl;
    }

    public final String getBannerClickTargetUrl() {
        return this.bannerClickTargetUrl;
    }

    public final boolean isForceLogout() {
        return this.isForceLogout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainResponse)) {
            return false;
        }
        MainResponse other = (MainResponse) obj;
        return Intrinsics.areEqual(this.nodes, other.nodes) && this.walletBalance == other.walletBalance
                && Intrinsics.areEqual(this.wallet, other.wallet) && Intrinsics.areEqual(this.defaultBannerUrl, other.defaultBannerUrl)
                && Intrinsics.areEqual(this.bannerClickTargetUrl, other.bannerClickTargetUrl) && this.isForceLogout == other.isForceLogout;
    }

    @Override
    public int hashCode() {
        int result = this.nodes != null ? this.nodes.hashCode() : 0;
        result = result * 31 + Long.hashCode(this.walletBalance);
        result = result * 31 + (this.wallet != null ? this.wallet.hashCode() : 0);
        result = result * 31 + (this.defaultBannerUrl != null ? this.defaultBannerUrl.hashCode() : 0);
        result = result * 31 + (this.bannerClickTargetUrl != null ? this.bannerClickTargetUrl.hashCode() : 0);
        return result * 31 + (this.isForceLogout ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MainResponse(nodes=" + this.nodes + ", walletBalance=" + this.walletBalance + ", wallet=" + this.wallet
                + ", defaultBannerUrl=" + this.defaultBannerUrl + ", bannerClickTargetUrl=" + this.bannerClickTargetUrl
                + ", isForceLogout=" + this.isForceLogout + ")";
    }

    /**
     * The dashboard's wallet card; it is shown only when both flags are set.
     */
    public static final class Wallet {
        @SerializedName("isEnabled")
        private final boolean isEnabled;
        @SerializedName("isVisible")
        private final boolean isVisible;

        public Wallet(boolean isEnabled, boolean isVisible) {
            this.isEnabled = isEnabled;
            this.isVisible = isVisible;
        }

        public final boolean isEnabled() {
            return this.isEnabled;
        }

        public final boolean isVisible() {
            return this.isVisible;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Wallet)) {
                return false;
            }
            Wallet other = (Wallet) obj;
            return this.isEnabled == other.isEnabled && this.isVisible == other.isVisible;
        }

        @Override
        public int hashCode() {
            return (this.isEnabled ? 1 : 0) * 31 + (this.isVisible ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Wallet(isEnabled=" + this.isEnabled + ", isVisible=" + this.isVisible + ")";
        }
    }
}

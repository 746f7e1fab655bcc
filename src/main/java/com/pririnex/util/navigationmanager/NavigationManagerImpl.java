/*
 * Opens each app screen from a given activity. Every method builds an explicit Intent for the
 * target activity class, adds the extras that screen reads, and calls startActivity. Nothing is
 * stored between calls. Flags differ by screen. Home and registration clear the whole task. The
 * about, wallet and product voucher screens set NEW_TASK. The rest use no flags and stack on the
 * caller's task.
 */
package com.pririnex.util.navigationmanager;

import android.app.Activity;
import android.content.Intent;

import com.pririnex.ui.AboutUsActivity;
import com.pririnex.ui.SupportActivity;
import com.pririnex.ui.TopupMenuActivity;
import com.pririnex.ui.VoucherMenuActivity;
import com.pririnex.ui.boltonlevelone.BoltonLevelOneActivity;
import com.pririnex.ui.boltonleveltwo.BoltonLevelTwoActivity;
import com.pririnex.ui.cardlist.CardListActivity;
import com.pririnex.ui.internet.view.ActNodes;
import com.pririnex.ui.internet.view.ActProductList;
import com.pririnex.ui.invitation.view.ActInvitees;
import com.pririnex.ui.login.LoginActivity;
import com.pririnex.ui.main.ActMain;
import com.pririnex.ui.payment.bolton.BoltonActivity;
import com.pririnex.ui.payment.voucher.VoucherActivity;
import com.pririnex.ui.purchasehistory.PurchaseHistoryActivity;
import com.pririnex.ui.wallet.view.ActWallet;

import org.jetbrains.annotations.NotNull;
import org.lanraro.sdk.product.Product;

public class NavigationManagerImpl implements NavigationManager {
    @Override
    public void showAboutUsView(Activity activity) {
        final Intent intent = new Intent(activity, AboutUsActivity.class);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showWalletPage(Activity activity) {
        final Intent intent = new Intent(activity, ActWallet.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showHomeView(Activity activity) {
        final Intent intent = new Intent(activity, ActMain.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they finish every
        // activity in the target task before the main screen starts, so back cannot return to
        // earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showCardListView(Activity activity) {
        // With no flags, the screen stacks on the caller's task and back returns to the caller.
        activity.startActivity(new Intent(activity, CardListActivity.class));
    }

    @Override
    public void showRegistrationView(Activity activity) {
        final Intent intent = new Intent(activity, LoginActivity.class);
        // Uses the same clearing as the home screen, so screens shown before registration cannot
        // be reached with back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showBoltonLevelTwoView(Activity activity, int levelOneId) {
        final Intent intent = new Intent(activity, BoltonLevelTwoActivity.class);
        // Stored as an int extra, so a reader must use getIntExtra with the key levelOneId.
        intent.putExtra("levelOneId", levelOneId);
        activity.startActivity(intent);
    }

    @Override
    public void showBoltonView(Activity activity, long boltonProductId) {
        Intent intent = new Intent(activity, BoltonActivity.class);
        // boltonProductId is a primitive long, so the long overload is used. Reading it with
        // getIntExtra would return the default.
        intent.putExtra("boltonProductId", boltonProductId);
        activity.startActivity(intent);
    }

    @Override
    public void showBoltonView(Activity activity, long boltonProductId, long boltonNodeId) {
        Intent intent = new Intent(activity, BoltonActivity.class);
        intent.putExtra("boltonProductId", boltonProductId);
        intent.putExtra("boltonNodeId", boltonNodeId);
        activity.startActivity(intent);
    }

    @Override
    public void showVoucherView(Activity activity, Product product) {
        Intent intent = new Intent(activity, VoucherActivity.class);
        // This overload of putExtra needs Product to be Parcelable or Serializable. It is stored
        // under the key product.
        intent.putExtra("product", product);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showTopupView(Activity activity) {
        activity.startActivity(new Intent(activity, TopupMenuActivity.class));
    }

    @Override
    public void showVoucherView(Activity activity) {
        activity.startActivity(new Intent(activity, VoucherMenuActivity.class));
    }

    @Override
    public void showBoltonLevelOneView(Activity activity) {
        activity.startActivity(new Intent(activity, BoltonLevelOneActivity.class));
    }

    @Override
    public void showPurchaseHistoryView(Activity activity) {
        activity.startActivity(new Intent(activity, PurchaseHistoryActivity.class));
    }

    @Override
    public void showSupportView(Activity activity) {
        activity.startActivity(new Intent(activity, SupportActivity.class));
    }

    @Override
    public void showProductListView(Activity activity, Long nodeId) {
        Intent intent = new Intent(activity, ActProductList.class);
        // nodeId is a boxed Long, so overload resolution picks putExtra(String, Serializable)
        // rather than the long form. A null nodeId is stored as a null extra.
        intent.putExtra("node_id", nodeId);
        activity.startActivity(intent);
    }

    @Override
    public void showFirstNodeView(Activity activity) {
        activity.startActivity(new Intent(activity, ActNodes.class));
    }

    @Override
    public void showInviteFriendsView(@NotNull Activity activity) {
        // @NotNull only informs tools and adds no runtime check.
        activity.startActivity(new Intent(activity, ActInvitees.class));
    }
}

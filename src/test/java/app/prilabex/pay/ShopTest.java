package app.prilabex.pay;

import static ir.co.lanraro.cyvaria.ProgramDriver.screen;
import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.UnrootedPhone;
import ir.co.lanraro.cyvaria.ProgramDriver;
import standin.BackendStandIn;

/** From the dashboard's shop tile two products go into the bag and are bought from the wallet; the
 *  first-time profile asked on the way refuses an empty name before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class)
public class ShopTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110301";

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        ProgramDriver.layOut(list, 1920);
        return list;
    }

    @Test
    public void twoProductsBoughtFromTheWallet() {
        ActMain main = startSignedIn(server, MOBILE);
        openTile(main, 5);
        await(() -> screen(main) instanceof ProductDeliveryFragment
                && ((RecyclerView) screen(main).getView().findViewById(R.id.transaction_list)).getAdapter().getItemCount() == 3);
        RecyclerView catalogue = laidOut(screen(main).getView(), R.id.transaction_list);
        for (int row = 0; row < 2; row++)                                           // the book (120,000) and the mug (80,000)
            catalogue.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chipIcon).performClick();
        screen(main).getView().findViewById(R.id.title).performClick();             // to the checkout
        await(() -> screen(main) instanceof PrilaBexPayFragment && server.requests.contains("POST /api/v3/kalaresan/preorder"));
        View pay = screen(main).getView();
        await(() -> "230000".equals(((TextView) pay.findViewById(R.id.totalText)).getText().toString()));   // with 30,000 delivery

        // no profile yet: the wallet button opens the first-time profile form; an empty first name is refused there
        pay.findViewById(R.id.secondPayButton).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("Companion") != null);
        View form = main.getSupportFragmentManager().findFragmentByTag("Companion").getView();
        ((EditText) form.findViewById(R.id.numberInput)).setText("Karimi");
        ((EditText) form.findViewById(R.id.codeInput)).setText("0012345679");
        form.findViewById(R.id.confirmButton).performClick();
        await(() -> false);
        assertEquals(View.VISIBLE, form.findViewById(R.id.titleText).getVisibility());   // "information is required"
        assertFalse(server.requests.contains("POST /api/v3/profile/personalinfo"));
        ((EditText) form.findViewById(R.id.nameInput)).setText("Sara");
        form.findViewById(R.id.confirmButton).performClick();
        await(() -> server.accounts.get(MOBILE).profile.has("firstName"));

        // a receiver through the add-address row, then the wallet: the confirm dialog pays
        laidOut(pay, R.id.itemList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintAddAddress).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etAddress) != null);
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.first_name_edit_text)).setText("Sara");
        ((EditText) address.findViewById(R.id.last_name_edit_text)).setText("Karimi");
        ((EditText) address.findViewById(R.id.etAddress)).setText("Tehran, Azadi St. 1");
        address.findViewById(R.id.btn_confirm).performClick();
        pay.findViewById(R.id.secondPayButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() != address);
        ShadowDialog.getLatestDialog().findViewById(R.id.firstAction).performClick();
        await(() -> !server.orders.isEmpty());                                     // the stand-in has taken the wallet payment
        JsonObject order = server.orders.get(server.orders.size() - 1);
        assertEquals("shop-wallet", order.get("kind").getAsString());
        assertEquals("[{\"count\":1,\"id\":1},{\"count\":1,\"id\":2}]", order.get("selectedProducts").toString());
        assertEquals("Tehran, Azadi St. 1", order.getAsJsonObject("receiver").get("address").getAsString());
        assertEquals(500_000L - 230_000L, server.accounts.get(MOBILE).balance);
    }
}

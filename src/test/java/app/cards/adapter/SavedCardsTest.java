package app.cards.adapter;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.find;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.App;
import app.res.ViewIds;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import standin.BackendStandIn;

/** The saved cards (GO_TO_CARD_MANAGER, from the drawer): two cards added, an invalid one refused, one removed. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    /** The cards kept in Room (the repository answers on the main thread). */
    static int saved() {
        int[] n = {-1};
        App.getInstance().getRepositoryComponent().getCardRepository().getAllCards().subscribe(l -> n[0] = l.size());
        await(() -> n[0] >= 0);
        return n[0];
    }

    static int listed(ActMain main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps "add card", types the number into the dialog's card view and confirms. */
    static Dialog addCard(ActMain main, String pan) {
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.rlAddCartContainer).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), BankCardView.class, v -> true).getEtPan().setText(pan);
        dialog.findViewById(ViewIds.firstButton).performClick();
        await(() -> !dialog.isShowing() || ((TextView) dialog.findViewById(ViewIds.cardFooterText)).length() > 0);
        return dialog;
    }

    @Test
    public void twoCardsSavedInvalidRefusedOneRemoved() {
        ActMain main = startSignedIn(server, "989121110020");
        main.findViewById(28).performClick();                              // the drawer's "my cards" (GO_TO_CARD_MANAGER)
        await(() -> main.findViewById(R.id.rlAddCartContainer) != null);

        addCard(main, "6104337812345674");
        addCard(main, "6037991234567893");
        Dialog refused = addCard(main, "6104337812345675");                // fails the card-number check
        assertTrue(refused.isShowing());
        assertTrue(((TextView) refused.findViewById(ViewIds.cardFooterText)).length() > 0);
        refused.dismiss();
        await(() -> listed(main) == 2);
        assertEquals(2, saved());

        RecyclerView list = main.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.rlDelete).performClick();
        await(() -> ShadowDialog.getLatestDialog() != refused);
        TextView accept = ShadowDialog.getLatestDialog().findViewById(R.id.secondaryButton);
        assertEquals("OK", accept.getText().toString());
        accept.performClick();                                             // the dialog's accept
        await(() -> listed(main) == 1);
        assertEquals(1, saved());

        // The card left, added again, is reported as already saved and kept once.
        String[] kept = {null};
        App.getInstance().getRepositoryComponent().getCardRepository().getAllCards().subscribe(l -> kept[0] = l.get(0).getPan());
        await(() -> kept[0] != null);
        addCard(main, kept[0]);
        await(() -> main.getString(R.string.str_card_is_repeated).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.str_card_is_repeated), ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved());
    }
}

package com.pririnex.ui.cardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.mobileapp.R;
import com.pririnex.util.MyApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.lanraro.sdk.internet.Node;
import org.lanraro.sdk.internet.NodeDalImpl;
import org.lanraro.sdk.setting.DaoMaster;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The older version's saved cards: a card number failing the Luhn check is refused, a valid one is listed;
 *  the internet packages' nodes stored beside them in the same database are replaced whole or not at all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CardListActivityTest {

    @Test
    public void addsOnlyACardThatPassesTheCheck() {
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class).setup().get();
        screen.findViewById(R.id.rladdcard).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.etCardNumber);

        number.setText("6037991234567891");
        dialog.findViewById(R.id.btnAddCard).performClick();
        TextView error = dialog.findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().length() > 0);

        number.setText("6037997000000001");
        dialog.findViewById(R.id.btnAddCard).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void nodesAreReplacedWholeOrNotAtAll() {
        NodeDalImpl nodes = new NodeDalImpl(DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), null).getNodeDao());
        nodes.updateNodes(List.of(node(1L), node(2L)));
        assertEquals("2", nodes.selectNodeById(2L).getTitle());
        nodes.updateNodes(List.of(node(1L)));                                   // node 2 is gone from the server's list
        assertNull(nodes.selectNodeById(2L));
        assertThrows(RuntimeException.class, () -> nodes.updateNodes(List.of(node(3L), node(3L))));   // the insert fails
        assertEquals(1, nodes.selectAllNodes(5L).size());                       // the earlier node stays
    }

    private static Node node(long id) {
        return new Node(id, 5L, "#fff", 1, true, 1, true, String.valueOf(id), "1");
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowReusedFromTheTopShowsItsDivider() {
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class).setup().get();
        for (String card : new String[]{"6037997000000001", "6037997000000019"}) {
            screen.findViewById(R.id.rladdcard).performClick();
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etCardNumber)).setText(card);
            dialog.findViewById(R.id.btnAddCard).performClick();
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.vDivider).getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.vDivider).getVisibility());
    }
}

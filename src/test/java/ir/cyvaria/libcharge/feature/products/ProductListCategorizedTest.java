package ir.cyvaria.libcharge.feature.products;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.find;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static ir.co.lanraro.cyvaria.ProgramDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tree.adapter.NodeAdapter;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libcharge.R;
import ir.co.lanraro.cyvaria.ProgramDriver;
import standin.BackendStandIn;

/** The charge list's categorized node shows its products in tabs by group; a product opens its purchase. */
@RunWith(RobolectricTestRunner.class)
public class ProductListCategorizedTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static void layout(View v) {
        ProgramDriver.layOut(v, 1920);
    }

    @Test
    public void tabsFromTheServerAndAProductOpensItsPurchase() {
        ActMain main = startSignedIn(server, "989121110019");
        openTile(main, 0);
        View root = main.getWindow().getDecorView();
        await(() -> find(root, RecyclerView.class, r -> r.getAdapter() instanceof NodeAdapter && r.getAdapter().getItemCount() > 2) != null);
        RecyclerView charge = find(root, RecyclerView.class, r -> r.getAdapter() instanceof NodeAdapter);
        layout(charge);
        ((ViewGroup) charge.getChildAt(2)).getChildAt(0).performClick();      // the stand-in's categorized node, after the two top-ups

        // One tab per group the server gave, the last shown first.
        await(() -> find(main.findViewById(R.id.table_layout), TabLayout.class, t -> t.getTabCount() == 2) != null);
        TabLayout tabs = main.findViewById(R.id.table_layout);
        assertNotNull(text(tabs.getTabAt(0).getCustomView(), "روزانه"));
        assertNotNull(text(tabs.getTabAt(1).getCustomView(), "ماهانه"));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        layout(main.findViewById(R.id.viewpager));
        await(() -> text(main.findViewById(R.id.viewpager), "بسته یک ماهه") != null);

        ((View) text(main.findViewById(R.id.viewpager), "بسته یک ماهه").getParent()).performClick();
        await(() -> main.findViewById(R.id.purchase_amount) != null && ((EditText) main.findViewById(R.id.purchase_amount)).length() > 0);
        assertEquals("150000", ((EditText) main.findViewById(R.id.purchase_amount)).getText().toString().replaceAll("\\D", ""));
    }
}

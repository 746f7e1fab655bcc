package ir.cyvaria.libcharge.feature.products;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.find;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static ir.co.lanraro.cyvaria.ProgramDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** The charge list shown, once its nodes are in. */
    static RecyclerView chargeList(ActMain main) {
        return find(main.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof NodeAdapter && r.getAdapter().getItemCount() > 2);
    }

    /** Opens the charge tile and in it the stand-in's categorized node, after the two top-ups. */
    static void openCategorized(ActMain main) {
        openTile(main, 0);
        await(() -> chargeList(main) != null);
        layout(chargeList(main));
        ((ViewGroup) chargeList(main).getChildAt(2)).getChildAt(0).performClick();
    }

    @Test
    public void tabsFromTheServerAndAProductOpensItsPurchase() {
        ActMain main = startSignedIn(server, "989121110019");
        openCategorized(main);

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

    /** After the system recreates the program (killed in the background, or turned), the charge list and the
     *  categorized node under the dashboard it puts on top load their nodes again. */
    @Test
    public void recreatedScreensLoadTheirNodesAgain() {
        ActMain main = startSignedIn(server, "989121110019");
        openCategorized(main);
        await(() -> main.findViewById(R.id.table_layout) != null && ((TabLayout) main.findViewById(R.id.table_layout)).getTabCount() == 2);

        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        ActMain again = Robolectric.buildActivity(ActMain.class, main.getIntent()).setup(state).get();
        await(() -> false);                                                    // the dashboard is put on top
        again.getSupportFragmentManager().popBackStackImmediate();
        await(() -> ((TabLayout) again.findViewById(R.id.table_layout)).getTabCount() == 2);
        assertEquals(2, ((TabLayout) again.findViewById(R.id.table_layout)).getTabCount());
        again.getSupportFragmentManager().popBackStackImmediate();
        await(() -> chargeList(again) != null);
        assertNotNull(chargeList(again));
    }
}

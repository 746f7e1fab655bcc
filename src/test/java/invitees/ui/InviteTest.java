package invitees.ui;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static ir.co.lanraro.cyvaria.ProgramDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteesListViewModelImpl;
import ir.co.lanraro.cyvaria.ProgramDriver;
import standin.BackendStandIn;

/** From the dashboard's invite tile one friend typed and one picked from the contacts are invited and
 *  listed with their state; a number that is no mobile number is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110401";

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    /** The address book: one contact, Reza, on +98 912 111 0403. */
    static final class Contacts extends BaseCursor {
        @Override public int getCount() { return 1; }
        @Override public boolean moveToFirst() { return true; }
        @Override public int getColumnIndex(String column) { return 0; }
        @Override public String getString(int column) { return "+98 912 111 0403"; }
        @Override public void close() {}
    }

    void send(ActMain main, String number) {
        int before = server.accounts.get(MOBILE).invitations.size();
        ((EditText) main.findViewById(R.id.editMobileNumber)).setText(number);
        main.findViewById(R.id.btnSend).performClick();
        await(() -> server.accounts.get(MOBILE).invitations.size() > before);
    }

    @Test
    public void twoFriendsInvitedAndListed() {
        server.signUp("989121110403");                                       // Reza already uses the program
        ActMain main = startSignedIn(server, MOBILE);
        openTile(main, 6);
        await(() -> main.findViewById(R.id.editMobileNumber) != null);
        ((EditText) main.findViewById(R.id.editMobileNumber)).setText("0912111");   // too short: refused, nothing sent
        main.findViewById(R.id.btnSend).performClick();
        await(() -> false);
        assertFalse(server.requests.contains("POST /api/v3/invite"));
        send(main, "09121110402");                                          // typed

        shadowOf(main.getContentResolver()).setCursor(new Contacts());
        main.findViewById(R.id.contactIcon).performClick();                 // picked from the contacts
        await(() -> false);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        await(() -> "09121110403".equals(((EditText) main.findViewById(R.id.editMobileNumber)).getText().toString()));
        send(main, "09121110403");
        assertEquals(2, server.accounts.get(MOBILE).invitations.size());

        main.findViewById(R.id.btnInviteesList).performClick();
        await(() -> main.findViewById(R.id.rvInvitees) != null
                && ((RecyclerView) main.findViewById(R.id.rvInvitees)).getAdapter().getItemCount() == 2);
        RecyclerView list = main.findViewById(R.id.rvInvitees);
        ProgramDriver.layOut(list, 1920);
        assertNotNull(text(list, "9121110402"));
        assertNotNull(text(list, "تایید شده"));                               // Reza's invitation is accepted

        // showing and hiding the progress keeps the pages loaded
        PagedList<?> loaded = ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        InviteesListViewModelImpl model = new ViewModelProvider(ProgramDriver.screen(main)).get(InviteesListViewModelImpl.class);
        model.showLoading();
        model.hideLoading();
        await(() -> false);
        assertSame(loaded, ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList());
    }
}

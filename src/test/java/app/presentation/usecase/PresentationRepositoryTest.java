package app.presentation.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.App;
import app.injection.component.AppComponent;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.BackendStandIn;

/**
 * Issue 6: the catalogue repository of the running program (RootApp's graph) fetches a node list through the
 * program's Retrofit client from the backend stand-in, and the program's Room database then holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationRepositoryTest {
    private static BackendStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendStandIn();
        System.setProperty("cyvaria.baseUrl", server.start());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void nodesComeFromTheServerAndAreReadBackFromRoom() {
        AppComponent graph = App.getInstance().getRepositoryComponent();
        String token = server.signUp("989121234567");
        graph.getSettingManager().setToken(token);
        graph.getSettingManager().saveToken(token);

        List<NodeResponse> answers = graph.getPresentationRepository().fetchNodes(10L).toList().blockingGet();
        assertTrue(server.requests.contains("GET /api/v3/presentation/nodes"));
        assertEquals(titles(answers.get(answers.size() - 1)), List.of("شارژ ۱۰ هزار", "شارژ ۲۰ هزار", "بسته اینترنت"));

        NodeResponse stored = graph.getNodeService().getNodes(10L).blockingFirst();
        assertEquals(List.of("شارژ ۱۰ هزار", "شارژ ۲۰ هزار", "بسته اینترنت"), titles(stored));
        assertEquals(101L, stored.getNodes().get(0).getId());
    }

    private static List<String> titles(NodeResponse r) {
        List<String> out = new ArrayList<>();
        for (Node n : r.getNodes()) out.add(n.getButtonText());
        return out;
    }
}

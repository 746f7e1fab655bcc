package app.presentation.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.App;
import app.injection.component.RepositoryComponent;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import standin.BackendStandIn;

/**
 * The catalogue repository of the running program (RootApp's graph) fetches a node list through the
 * program's Retrofit client from the backend stand-in, and the program's Room database then holds it. The server's
 * copy comes last even when the stored one, read on another thread, is slow to arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationRepositoryTest {
    private static BackendStandIn server;
    private static ScheduledExecutorService busyMain;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendStandIn();
        System.setProperty("cyvaria.baseUrl", server.start());
        // A busy main thread: each hand-over waits, so a stored copy handed over twice trails the network's.
        busyMain = Executors.newSingleThreadScheduledExecutor();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(task -> busyMain.schedule(task, 300, TimeUnit.MILLISECONDS)));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        busyMain.shutdownNow();
        RxAndroidPlugins.reset();
    }

    @Test
    public void nodesComeFromTheServerAndAreReadBackFromRoom() {
        RepositoryComponent graph = App.getInstance().getRepositoryComponent();
        String token = server.signUp("989121234567");
        graph.getSettingManager().setToken(token);
        graph.getSettingManager().saveToken(token);

        List<String> logged = new CopyOnWriteArrayList<>();                  // what the client's HTTP log writes
        Handler keep = new Handler() {
            @Override public void publish(LogRecord r) { logged.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(keep);
        List<NodeResponse> answers;
        try {
            answers = graph.getPresentationRepository().fetchNodes(10L).toList().blockingGet();
        } finally {
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(keep);
        }
        assertTrue(server.requests.contains("GET /api/v3/presentation/nodes"));
        assertTrue(logged.stream().anyMatch(m -> m.contains("/api/v3/presentation/nodes")));
        assertFalse(logged.stream().anyMatch(m -> m.contains(token)));          // the session token stays out of the log
        assertEquals(List.of("شارژ ۱۰ هزار", "شارژ دلخواه", "بسته اینترنت"), titles(answers.get(answers.size() - 1)));

        NodeResponse stored = graph.getNodeService().getNodes(10L).blockingFirst();
        assertEquals(List.of("شارژ ۱۰ هزار", "شارژ دلخواه", "بسته اینترنت"), titles(stored));
        assertEquals(101L, stored.getNodes().get(0).getId());
    }

    private static List<String> titles(NodeResponse r) {
        List<String> out = new ArrayList<>();
        for (Node n : r.getNodes()) out.add(n.getButtonText());
        return out;
    }
}

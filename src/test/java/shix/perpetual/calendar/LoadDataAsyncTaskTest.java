/*
 * Runs LoadDataAsyncTask against the local API. A request keeps its path and query when sent to
 * the local base, and its body reaches the callback. Then the base is pointed at a port with
 * nothing listening, and the callback must not run for the failed request.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shix.perpetual.calendar.LocalApi.idleUntil;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shix.perpetual.calendar.utils.LoadDataAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LoadDataAsyncTaskTest {
    @Rule
    public LocalApi api = new LocalApi();

    @Test
    public void keepsPathAndQueryAndCallsBackOnlyWithABody() throws Exception {
        List<String> bodies = new ArrayList<>();
        // The full public URL is given, but the body comes from the local server that the rule's
        // API_BASE property names. It must name 2024-03-01 and not 2024-03-02.
        new LoadDataAsyncTask(RuntimeEnvironment.getApplication(), bodies::add, false)
                .execute("https://www.huangli888.com/api/yj/list?symbol=jiaqu&start_date=2024-03-01&end_date=2024-03-02&type=yi");
        idleUntil(() -> bodies.size() == 1);
        assertTrue(bodies.get(0), bodies.get(0).contains("\"date\":\"2024-03-01\"") && !bodies.get(0).contains("2024-03-02"));

        int closed;
        // Binding to port 0 gets a free port, and closing the socket leaves nothing listening on
        // it, so connections there are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(LoadDataAsyncTask.API_BASE, "http://127.0.0.1:" + closed);
        new LoadDataAsyncTask(RuntimeEnvironment.getApplication(), bodies::add, false)
                .execute("http://v.juhe.cn/calendar/day?date=2024-3-5").get(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bodies.size());
    }
}

package shix.perpetual.calendar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import localapi.ApiServer;
import shix.perpetual.calendar.utils.LoadDataAsyncTask;

/**
 * Runs the API stand-in on a free port for each test and points the app at it; also holds the
 * steps that the screen tests share.
 */
public class LocalApi extends ExternalResource {
    private ApiServer server;
    private String base;
    private HttpServer failing;
    /** Requests that the failing server has answered. */
    public final AtomicInteger failed = new AtomicInteger();

    @Override
    protected void before() throws IOException {
        server = new ApiServer(0);
        base = "http://127.0.0.1:" + server.start();
        System.setProperty(LoadDataAsyncTask.API_BASE, base);
    }

    @Override
    protected void after() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
        System.clearProperty(LoadDataAsyncTask.API_BASE);
    }

    /** Points the app at a server that answers every request with a non-zero code. */
    public void failAll() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] body = "{\"code\":1,\"error_code\":10001}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            failed.incrementAndGet();
        });
        failing.start();
        System.setProperty(LoadDataAsyncTask.API_BASE, "http://127.0.0.1:" + failing.getAddress().getPort());
    }

    /** Points the app back at the API stand-in. */
    public void recover() {
        System.setProperty(LoadDataAsyncTask.API_BASE, base);
    }

    /** Sets the open date picker to the day (month 1 to 12) and confirms it. */
    public static void pick(int year, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(day);
        picker.findViewById(R.id.btnSubmit).performClick();
    }

    /** Runs the main looper until the condition holds, as answers come back. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

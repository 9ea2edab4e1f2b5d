/*
 * Runs one GET per execute on a background thread and returns the body as UTF-8 text, or null on
 * any failure. The constructor may show a loading dialog at once, so it is built on the main
 * thread; onPostExecute closes any such dialog and then calls the listener only for a non-null
 * body. Failures are silent: the listener is never told, so a caller sees no reply at all.
 */
package shix.perpetual.calendar.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.view.CustomDialog;

/**
 * HTTP GET in the background; the listener hears of the body on the main thread, and only when a
 * body came back. The system property "calendar.api.base" (such as http://127.0.0.1:8080), when
 * set, takes the place of each URL's scheme and host; path and query stay.
 */
public class LoadDataAsyncTask extends AsyncTask<String, Void, String> {
    public static final String API_BASE = "calendar.api.base";

    private final onGetNetDataListener listener;
    private CustomDialog loadingDialog;

    public LoadDataAsyncTask(Context context, onGetNetDataListener listener, boolean showLoading) {
        this.listener = listener;
        if (showLoading && context != null) {
            loadingDialog = new CustomDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
            loadingDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            String base = System.getProperty(API_BASE);
            String url = base == null ? urls[0] : urls[0].replaceFirst("^[a-zA-Z]+://[^/?]+", base);
            // URI.toASCIIString percent-encodes non-ASCII text such as Chinese query values; a
            // string URI cannot parse throws and ends as null.
            HttpURLConnection connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getInputStream throws for error statuses of 400 and above, so such replies also end
            // as null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                // Runs after the stream closes, whether reading worked or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (body != null && listener != null) {
            listener.onSucess(body);
        }
    }

    public interface onGetNetDataListener {
        void onSucess(String data);
    }
}

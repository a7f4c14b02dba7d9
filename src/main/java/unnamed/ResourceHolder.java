/*
 * Closeable holder for one resource, chosen by the constructor. Kind 0 holds an HttpURLConnection,
 * which close() disconnects. Kind 1 holds an Inflater created with nowrap set for raw deflate
 * data, which close() ends. For the connection form, getErrorMessage turns a non-2xx response into
 * text made of the URL, the status code and the error-stream body.
 */
package unnamed;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.zip.Inflater;

public final class ResourceHolder implements Closeable {

    public final byte kind;

    public final Object resource;

    public ResourceHolder() {
        this.kind = 1;
        this.resource = new Inflater(true);
    }

    /**
     * Appends a newline after every line, the last one included, and ignores any failure while
     * closing the reader. A null error stream makes the InputStreamReader constructor throw
     * NullPointerException.
     */
    public static String readErrorStream(HttpURLConnection errorStreamConnnection) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStreamConnnection.getErrorStream()));
        StringBuilder errorText = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                errorText.append(line).append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
        return errorText.toString();
    }

    /**
     * Works only on the connection form; on an Inflater holder the cast throws ClassCastException.
     */
    public String getErrorMessage() {
        HttpURLConnection mConnection = (HttpURLConnection) resource;
        boolean ok = false;
        try {
            try {
                // Integer division keeps the hundreds digit: 204 / 100 is 2 and counts as success,
                // while 404 / 100 is 4. An IOException here leaves ok false, so the message is
                // built and getResponseCode is called a second time.
                ok = mConnection.getResponseCode() / 100 == 2; // check for 2xx
            } catch (IOException e) {
                // treated as not successful
            }
        } catch (NullPointerException ex) {
            Logger.warning("get error failed ");
            return ex.getMessage();
        }
        if (ok) {
            return null;
        }
        try {
            return "Unable to fetch " + mConnection.getURL() + ". Failed with " + mConnection.getResponseCode() + "\n"
                    + readErrorStream(mConnection);
        } catch (IOException e) {
            Logger.warning("get error failed ");
            return e.getMessage();
        } catch (NullPointerException ex){
            Logger.warning("get error failed ");
            return ex.getMessage();
        }
    }

    @Override
    public final void close() {
        byte kind = this.kind;
        Object resource = this.resource;
        switch (kind) {
            case 0:
                ((HttpURLConnection) resource).disconnect();
                return;
            default:
                ((Inflater) resource).end();
        }
    }

    public ResourceHolder(HttpURLConnection conn) {
        this.kind = 0;
        this.resource = conn;
    }
}

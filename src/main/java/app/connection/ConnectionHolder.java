package app.connection;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;

import f.p.r;

import app.ui.device.DeviceInfo;

/**
 * Holds connection resources.
 */
public final class ConnectionHolder {

    /**
     * ADB connection session.
     */
    public g.j.a.b shellConnection;

    /**
     * Connection flag.
     */
    public boolean connected;

    /**
     * Holds the connection state data.
     */
    public final r<ConnectionState> stateSource = new r<>();

    /**
     * Current connection state.
     */
    public final LiveData<ConnectionState> state = stateSource;

    /**
     * Companion object for ConnectionHolder.
     */
    public static final ConnectionHolder.Companion companion;
    public static final class Companion {
        public Companion(i.s.c.f_2 marker) {
        }
    }

    public static DeviceInfo defaultDevice;
    static {
        companion = new ConnectionHolder.Companion(null);
        defaultDevice = new DeviceInfo("", "");
    }

    /**
     * Inner object to hold singleton instance.
     */
    public static final class Holder {
        public static final Holder HOLDER = null;

        /**
         * Singleton instance of ConnectionHolder
         */
        public static final ConnectionHolder INSTANCE = new ConnectionHolder();
    }

    /**
     * Cancel ADB Connection.
     */
    public final void disconnect() {
        // Read once into a local, so the null check and close act on the same session.
        g.j.a.b connection = this.shellConnection;
        // With no session nothing runs: connected is left as it is and no state is posted.
        if (connection != null) {
            try {
                connection.close();
                // Reached only when close returns normally; if it throws, connected stays as it
                // was and nothing is posted.
                connected = false;
                (new Handler(Looper.getMainLooper())).post(() -> ConnectionHolder.postDisconnected(ConnectionHolder.this));
            } catch (Exception e) {
                String message = e.getLocalizedMessage();
                Log.d("FireConnectionManager", "cancelConnection exception: " + message);
            }
        }
    }

    /**
     * disconnect calls this through a Handler on the main looper.
     */
    public static final void postDisconnected(ConnectionHolder holder) {
        holder.stateSource.h(ConnectionState.Disconnect);
    }

    public static final void postConnected(ConnectionHolder holder) {
        holder.stateSource.h(ConnectionState.Connected);
    }

    public static final void inputText(String text, ConnectionHolder holder, h.a.a.b.b emitter) {
        // Spaces become %s and each ' becomes '\'' before the whole text is wrapped in quotes; for
        // example, it's ok gives input text 'it'\''s%sok'.
        try {
            // quoted so the device shell passes the text as one argument
            String trimmed = "input text '" + text.replace(" ", "%s").replace("'", "'\\''") + "'";
            g.j.a.b connection = holder.shellConnection;
            // Without a session nothing is sent, yet the emitter's a() still runs below. c(e) is
            // reached only when an exception is thrown.
            if (connection != null) {
                connection.b("shell:" + trimmed);
            }

            ((h.a.a.f.e.a.a.a_2) emitter).a();
        } catch (Exception e) {
            ((h.a.a.f.e.a.a.a_2) emitter).c(e);
        }

    }

    /**
     * Follows the same pattern as inputText: a() is called whether or not a session exists, and
     * c(e) only on an exception.
     */
    public static final void launchApp(ConnectionHolder holder, String appPackage, h.a.a.b.b emitter) {
        try {
            g.j.a.b connection = holder.shellConnection;
            if (connection != null) {
                String command = "shell:monkey -p " + appPackage + " -c android.intent.category.LEANBACK_LAUNCHER 1";
                connection.b(command);
            }

            ((h.a.a.f.e.a.a.a_2) emitter).a();
        } catch (Exception e) {
            ((h.a.a.f.e.a.a.a_2) emitter).c(e);
        }

    }

    public static final void executeKeyEvent(ConnectionHolder holder, RemoteKey keyEvent, h.a.a.b.b emitter) {
        try {
            g.j.a.b connection = holder.shellConnection;
            if (connection != null) {
                // keyEvent.value is used as the whole shell command after the shell: prefix.
                String command = "shell:" + keyEvent.value;
                connection.b(command);
            }

            ((h.a.a.f.e.a.a.a_2) emitter).a();
        } catch (Exception e) {
            ((h.a.a.f.e.a.a.a_2) emitter).c(e);
        }

    }

    /**
     * The lambda reads shellConnection when it runs, not when this method is called, so a session
     * set after this call is the one used.
     */
    public final h.a.a.b.a sendKeyEvent(RemoteKey keyEvent) {
        h.a.a.b.a completable = h.a.a.b.a.a((emitter) -> ConnectionHolder.executeKeyEvent(ConnectionHolder.this, keyEvent, emitter));
        return completable;
    }
}

package app.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tananaev.adblib.AdbBase64;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;

import app.callbacks.CompletionListener;
import app.callbacks.InterruptListener;
import app.ui.device.DeviceInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Holds connection resources.
 */
public final class ConnectionHolder {

    /**
     * ADB connection session.
     */
    public AdbConnection shellConnection;

    /**
     * Connection flag.
     */
    public boolean connected;

    /**
     * Holds the connection state data.
     */
    public final MutableLiveData<ConnectionState> stateSource = new MutableLiveData<>();

    /**
     * Current connection state.
     */
    public final LiveData<ConnectionState> state = stateSource;

    public static DeviceInfo defaultDevice;
    static {
        defaultDevice = new DeviceInfo("", "");
    }

    /**
     * Inner object to hold singleton instance.
     */
    public static final class Holder {
        /**
         * Singleton instance of ConnectionHolder
         */
        public static final ConnectionHolder INSTANCE = new ConnectionHolder();
    }

    /**
     * The TV's ADB port.
     */
    public static int port = 5555;

    /**
     * Opens an ADB connection to the TV on a background thread; on success the session and the
     * connected TV are kept and Connected is posted on the main looper, then the listener is told.
     */
    public final void connect(Context context, DeviceInfo device, CompletionListener listener, InterruptListener interruptListener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(device.ip, port), 5000);
                AdbConnection connection = AdbConnection.create(socket, loadKeyPair(context));
                connection.connect();
                shellConnection = connection;
                connected = true;
                defaultDevice = device;
                main.post(() -> {
                    ConnectionHolder.postConnected(ConnectionHolder.this);
                    listener.onSuccess();
                });
            } catch (InterruptedException e) {
                main.post(() -> interruptListener.onInterrupted(e));
            } catch (Exception e) {
                Log.d("FireConnectionManager", "connect exception: " + e.getLocalizedMessage());
                main.post(listener::onFailure);
            }
        }).start();
    }

    /**
     * The ADB key pair kept in the app's files, made on first use.
     */
    static AdbCrypto loadKeyPair(Context context) throws Exception {
        File privateKey = new File(context.getFilesDir(), "adbkey");
        File publicKey = new File(context.getFilesDir(), "adbkey.pub");
        AdbBase64 base64 = data -> Base64.encodeToString(data, Base64.NO_WRAP);
        if (privateKey.exists() && publicKey.exists()) {
            return AdbCrypto.loadAdbKeyPair(base64, privateKey, publicKey);
        }
        AdbCrypto crypto = AdbCrypto.generateAdbKeyPair(base64);
        crypto.saveAdbKeyPair(privateKey, publicKey);
        return crypto;
    }

    /**
     * Cancel ADB Connection.
     */
    public final void disconnect() {
        // Read once into a local, so the null check and close act on the same session.
        AdbConnection connection = this.shellConnection;
        // With no session nothing runs: connected is left as it is and no state is posted.
        if (connection != null) {
            try {
                connection.close();
                // Reached only when close returns normally; if it throws, connected stays as it
                // was and nothing is posted.
                connected = false;
                (new Handler(Looper.getMainLooper())).post(() -> ConnectionHolder.postDisconnected(ConnectionHolder.this));
            } catch (Exception e) {
                Log.d("FireConnectionManager", "cancelConnection exception: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * disconnect calls this through a Handler on the main looper.
     */
    public static final void postDisconnected(ConnectionHolder holder) {
        holder.stateSource.setValue(ConnectionState.Disconnect);
    }

    public static final void postConnected(ConnectionHolder holder) {
        holder.stateSource.setValue(ConnectionState.Connected);
    }

    public static final void inputText(String text, ConnectionHolder holder, CompletableEmitter emitter) {
        // Spaces become %s and each ' becomes '\'' before the whole text is wrapped in quotes; for
        // example, it's ok gives input text 'it'\''s%sok'.
        try {
            // quoted so the device shell passes the text as one argument
            String command = "input text '" + text.replace(" ", "%s").replace("'", "'\\''") + "'";
            AdbConnection connection = holder.shellConnection;
            // Without a session nothing is sent, yet the emitter's onComplete() still runs below. onError(e) is
            // reached only when an exception is thrown.
            if (connection != null) {
                connection.open("shell:" + command);
            }

            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }

    }

    /**
     * Follows the same pattern as inputText: onComplete() is called whether or not a session exists, and
     * onError(e) only on an exception.
     */
    public static final void launchApp(ConnectionHolder holder, String appPackage, CompletableEmitter emitter) {
        try {
            AdbConnection connection = holder.shellConnection;
            if (connection != null) {
                String command = "shell:monkey -p " + appPackage + " -c android.intent.category.LEANBACK_LAUNCHER 1";
                connection.open(command);
            }

            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }

    }

    public static final void executeKeyEvent(ConnectionHolder holder, RemoteKey keyEvent, CompletableEmitter emitter) {
        try {
            AdbConnection connection = holder.shellConnection;
            if (connection != null) {
                // keyEvent.value is used as the whole shell command after the shell: prefix.
                String command = "shell:" + keyEvent.value;
                connection.open(command);
            }

            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }

    }

    /**
     * The lambda reads shellConnection when it runs, not when this method is called, so a session
     * set after this call is the one used.
     */
    public final Completable sendKeyEvent(RemoteKey keyEvent) {
        return Completable.create((emitter) -> ConnectionHolder.executeKeyEvent(ConnectionHolder.this, keyEvent, emitter));
    }

    /**
     * Types the text on the TV, quoted as the static inputText quotes it.
     */
    public final Completable inputText(String text) {
        return Completable.create((emitter) -> ConnectionHolder.inputText(text, ConnectionHolder.this, emitter));
    }
}

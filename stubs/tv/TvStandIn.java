// Stand-in for the TV (a device, not rebuilt): it speaks enough of the ADB transport for the app's
// AdbConnection (CNXN, and OPEN answered OKAY; other messages are read and ignored), on 127.0.0.1
// only, and prints every shell command it receives. Run it as the README says; its one argument is
// the port (default 5555).
package tv;

import com.tananaev.adblib.AdbProtocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TvStandIn implements Runnable {
    static final int CNXN = 0x4e584e43, OPEN = 0x4e45504f, OKAY = 0x59414b4f;

    public final List<String> commands = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private volatile Thread acceptor;

    public TvStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Stops listening; it returns once the port refuses connections, as a TV that went away does. */
    public void close() throws IOException, InterruptedException {
        server.close();
        if (acceptor != null) acceptor.join();
    }

    @Override
    public void run() {
        acceptor = Thread.currentThread();
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "tv-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            int nextId = 1;
            byte[] header = new byte[24];
            while (true) {
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                // The checksum and magic words of the header are never read or checked, so a
                // malformed header is not refused as adbd refuses it.
                int command = h.getInt(), arg0 = h.getInt(), arg1 = h.getInt(), length = h.getInt();
                byte[] payload = new byte[length];
                in.readFully(payload);
                if (command == CNXN) {
                    send(out, CNXN, 0x01000000, 4096, "device::ro.product.model=TV stand-in;\0");
                } else if (command == OPEN) {
                    String destination = new String(payload, StandardCharsets.UTF_8).replace("\0", "");
                    commands.add(destination);
                    System.out.println(destination);
                    // a moment to start the shell, as a TV takes: adblib waits for OKAY only after OPEN is sent
                    Thread.sleep(100);
                    // No WRTE carrying shell output ever follows, and a WRTE from the phone gets
                    // no OKAY back, unlike adbd.
                    send(out, OKAY, nextId++, arg0, null);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the phone went away
        }
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, String payload) throws IOException {
        byte[] data = payload == null ? null : payload.getBytes(StandardCharsets.UTF_8);
        out.write(AdbProtocol.generateMessage(command, arg0, arg1, data));
        out.flush();
    }

    public static void main(String[] args) throws IOException {
        TvStandIn tv = new TvStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 5555);
        System.out.println("TV stand-in listening on 127.0.0.1:" + tv.port());
        tv.run();
    }
}

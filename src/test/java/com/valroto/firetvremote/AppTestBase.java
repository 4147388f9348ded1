/*
 * startTv gives each test a fresh TvStandIn and controlled Rx schedulers, reset clears
 * process-wide state afterwards, and the helpers wait on work from other threads.
 */
package com.valroto.firetvremote;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valroto.firetvremote.ui.mainact.MainActivity;
import com.valroto.firetvremote.utils.PrefsModel;

import app.ads.AdManager;
import app.billing.ReviewRepository;
import app.callbacks.CompletionListener;
import app.connection.ConnectionHolder;
import app.ui.device.DeviceInfo;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import tv.TvStandIn;

/**
 * Each test gets the TV stand-in on a free loopback port, timers it moves by hand, background work
 * run in line, and the app's process-wide state as a fresh start has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected TvStandIn tv;
    protected final TestScheduler ticks = new TestScheduler();
    protected final ConnectionHolder holder = ConnectionHolder.Holder.INSTANCE;

    @Before
    public void startTv() throws Exception {
        tv = new TvStandIn(0);
        Thread thread = new Thread(tv);
        // Daemon, so the server thread cannot keep the test JVM alive after the run.
        thread.setDaemon(true);
        thread.start();
        // Both scan probes and connect use this static port, so they reach tv.
        ConnectionHolder.port = tv.port();
        // Clears the last interstitial time left by an earlier test.
        AdManager.getInstance().lastShownTime = 0;
        // Computation work now waits on ticks and runs only when a test advances it; io work runs
        // inline on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() throws Exception {
        tv.close();
        holder.connected = false;
        holder.shellConnection = null;
        holder.stateSource.setValue(null);
        // Nulling the instance so the next test does not see this one's repository.
        ReviewRepository.instance = null;
        PrefsModel.instance.clear();
        // Restores the default schedulers replaced in startTv.
        RxJavaPlugins.reset();
    }

    /** Connects to the TV stand-in as the connect screen does. */
    protected void connect() {
        holder.connect(RuntimeEnvironment.getApplication(), new DeviceInfo("Living room TV", "127.0.0.1"), new CompletionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        }, e -> { });
        waitFor(() -> holder.connected);
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling runs posted main-thread work such as runOnUiThread callbacks; the 20 ms sleep
            // lets background threads move.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs work posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitForCommand(String command) {
        waitFor(() -> tv.commands.contains(command));
    }
}

/*
 * Runs the main remote screen. A lazy MainBinding is created by BindingFactory and set as the
 * content view in onCreate, and BaseActivity's hooks setupViews, setupListeners and onShown wire
 * up the views. Connection state from the ConnectionHolder singleton toggles the top bar, the
 * drawer lock and the app list. Opening the drawer loads a bundled JSON app list from assets after
 * a delay, and tapping an app launches it on the device through an RxJava Completable. Purchase
 * state from ReviewRepository swaps the review icon and hides the ad banner. The bottom sheet
 * shows the connected device and collapses when the user touches outside it.
 */
package com.valroto.firetvremote.ui.mainact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import app.ui.base.BaseActivity;
import app.binding.MainBinding;
import com.valroto.firetvremote.firestick.appmodel.AppInfo;
import app.connection.ConnectionHolder;
import app.connection.ConnectionState;
import com.valroto.firetvremote.ui.connect.ConnectActivity;
import com.valroto.firetvremote.ui.home.AppLaunchConsumer;
import com.valroto.firetvremote.ui.home.AppListAdapter;
import com.valroto.firetvremote.ui.home.RemotePagerAdapter;
import app.ui.remote.RemoteFragment;
import app.ui.gesture.SettingsFragment;
import app.util.AlertDialogHelper;
import com.valroto.firetvremote.utils.DialogCallback;
import com.valroto.firetvremote.utils.NonSwipeAbleViewPager;
import app.ads.AdManager;
import com.valroto.firetvremote.utils.billing.PurchaseActivity;
import app.billing.ReviewRepository;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarttv.firesticktv.remote.R;

import f.b.k.k_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class MainActivity extends BaseActivity {
    /**
     * When true, the next back press is consumed without default handling and the flag is cleared,
     * so each setting swallows a single press.
     */
    public static boolean backPressedExit;
    /**
     * Static, so it is shared by all instances. It is set true in onCreate and false in onDestroy,
     * so whichever instance changed it last decides its value.
     */
    public static boolean isAlive = true;
    /**
     * Order matters: index 0 holds the remote fragment and index 1 the settings fragment, which
     * are the pages onNavItemSelected switches between.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the binding must only be read from the main
     * thread. If BindingFactory throws, nothing is cached and the next read tries again.
     */
    public final Lazy<MainBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    /**
     * Holds the purchase-state subscription made in setupListeners.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty until loadInstalledApps fills it from assets, and cleared again on disconnect. An
     * empty list is what makes the next drawer opening trigger a load.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * Assigned in setupViews. Read it through getAppAdapter.
     */
    public AppListAdapter appAdapter;

    /**
     * Throws if this is read before setupViews assigns the adapter. Callbacks that refresh the
     * list, such as a disconnect, depend on setupViews having run first.
     */
    public final AppListAdapter getAppAdapter() {
        AppListAdapter adapter = this.appAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
            // Never reached, because the Kotlin helper always throws. The throw only ends the
            // method's flow.
            throw null;
        }

        return adapter;
    }

    public final MainBinding getBinding() {
        // The first call inflates the layout and does every lookup in BindingFactory. Later calls
        // return the same binding.
        return this.binding.getValue();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event skips the bottom sheet check and goes straight to the default dispatch.
        if (ev == null) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Collapse the expanded bottom sheet when the touch starts outside of it
            if (ev.getAction() == MotionEvent.ACTION_DOWN && BottomSheetBehavior.from(this.getBinding().bottomSheet.root).getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // Only the start of a gesture is tested. Raw
                // coordinates are screen-based, which matches the global visible rect they are
                // compared against.
                Rect outRect = new Rect();
                // getGlobalVisibleRect fills the rect in screen coordinates.
                this.getBinding().bottomSheet.root.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // The event is still dispatched afterwards, so the same tap also reaches the
                    // view under it.
                    BottomSheetBehavior.from(this.getBinding().bottomSheet.root).setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onBackPressed() {
        if (!backPressedExit) {
            super.onBackPressed();
        } else {
            backPressedExit = false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        // This is normally the first read of the binding, so inflation and the view lookups happen
        // here.
        this.setContentView(this.getBinding().root);
    }

    @Override
    public void onDestroy() {
        // Disconnects whenever the activity is destroyed, which also includes a recreation.
        ConnectionHolder.Holder.INSTANCE.disconnect();
        isAlive = false;
        super.onDestroy();
    }

    @Override
    public void setupListeners() {
        // The stream is subscribed on the io scheduler and results are delivered on the main
        // thread, where views can be touched. With ON_ERROR_MISSING, an error from the stream is
        // sent to RxJavaPlugins as OnErrorNotImplementedException.
        this.disposables.add(ReviewRepository.getInstance().purchaseState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onReviewStateLoaded(this, state), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        // LiveData delivers on the main thread and only while this activity's lifecycle is active.
        ConnectionHolder.Holder.INSTANCE.state.observe(this, state -> onConnectionStateChanged(this, state));
        this.getBinding().btnReview.setOnClickListener(it -> openStoreListing(this, it));
        this.getBinding().btnConnect.setOnClickListener(it -> onConnectClicked(this, it));
        this.getBinding().bottomSheet.btnDisconnect.setOnClickListener(it -> onDisconnectClicked(this, it));
        this.getBinding().btnDrawer.setOnClickListener(it -> onDrawerButtonClicked(this, it));
        DrawerLayout drawerLayout = this.getBinding().drawerLayout;
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Loads only when the list is empty, after 1500 ms on the main looper. If the
                // drawer is opened twice within the delay, two loads are posted, but each clears
                // the list before adding, so no entries are duplicated.
                if (MainActivity.this.apps.size() < 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> MainActivity.loadInstalledApps(MainActivity.this), 1500L);
                }

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Restores the spinner for the next opening whenever the list has been emptied,
                // for example by a disconnect.
                if (MainActivity.this.apps.size() < 1) {
                    // The loading indicator shows only while no apps are
                    // loaded, and loadInstalledApps hides it again.
                    MainActivity.this.getBinding().drawer.loadingContainer.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        };
        drawerLayout.addDrawerListener(drawerListener);
    }

    @Override
    public void onShown() {
        MainBinding views = this.getBinding();
        // The banner is shown and the icon swapped only when x0() returns false.
        // onReviewStateLoaded can still hide the banner later.
        if (!k_2.i_2.x0()) {
            views.flAdsBanner.setVisibility(View.VISIBLE);
            AdManager.getInstance().showBanner(this, views.flAdsBanner);
            views.imgReview.setImageResource(R.drawable.ic_buy);
        }

    }

    @Override
    public void setupViews() {
        // On versions older than Lollipop, a dialog is shown, but the rest of setup still runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AlertDialogHelper dialogHelper = new AlertDialogHelper(this, this.getString(R.string.please_upgrade_your_system_to_use_this_app), this.getString(R.string.your_device_is_not_compatible), this.getString(R.string.ok), "");
            dialogHelper.listener = new DialogCallback(this);
            dialogHelper.dialog.show();
        }

        // Until a device connects, the drawer button is invisible and the drawer is locked
        // closed. onConnectionStateChanged reverses both.
        this.getBinding().btnDrawer.setVisibility(View.INVISIBLE);
        this.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.getBinding().txtConnect.setSelected(true);
        this.getBinding().btnDrawer.bringToFront();
        // Opens the clicked app on the connected device
        final class AppClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
            AppClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Integer pos) {
                ConnectionHolder connection = ConnectionHolder.Holder.INSTANCE;
                // pos indexes apps directly, so a position beyond the list's current size throws
                // IndexOutOfBoundsException.
                String appPackage = MainActivity.this.apps.get(pos).packageName;
                // Completable.create defers the work, so launchApp runs only when subscribed, on
                // the io scheduler.
                Completable openApp = Completable.create(emitter -> ConnectionHolder.launchApp(connection, appPackage, emitter));
                // A successful launch goes to AppLaunchConsumer. Errors are only printed.
                openApp.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AppLaunchConsumer.INSTANCE, Throwable::printStackTrace);
                return Unit.INSTANCE;
            }
        }

        // Assigned before getAppAdapter is first read, which is the condition that getter relies
        // on.
        this.appAdapter = new AppListAdapter(this.apps, this, new AppClickListener());
        RecyclerView rvApps = this.getBinding().drawer.rvApps;
        // Two columns.
        rvApps.setLayoutManager(new GridLayoutManager(this, 2));
        rvApps.setAdapter(this.getAppAdapter());
        // The bounce loops with no end.
        YoYo.with(Techniques.Bounce).repeat(YoYo.INFINITE).playOn(this.getBinding().imgReview);
        // Added in page order. This must match the positions 0 and 1 used by onNavItemSelected.
        this.fragments.add(new RemoteFragment());
        this.fragments.add(new SettingsFragment());
        NonSwipeAbleViewPager vpRemote = this.getBinding().viewPager;
        vpRemote.setAdapter(new RemotePagerAdapter(this.getSupportFragmentManager(), this.fragments));
        // Ties the dots indicator to the same pager the bottom navigation drives.
        this.getBinding().dots.setViewPager(this.getBinding().viewPager);
        this.getBinding().bottomNav.setOnNavigationItemSelectedListener(it -> onNavItemSelected(this, it));
    }

    public static final void openStoreListing(MainActivity that, View view) {
        // When x0() returns true, the store's listing for this package opens. If no app handles
        // the market scheme, the web store page is opened instead. Otherwise the purchase screen
        // opens.
        if (k_2.i_2.x0()) {
            Uri uri = Uri.parse("market://details?id=" + that.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                that.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                that.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + that.getPackageName())));
            }

        } else {
            that.startActivity(new Intent(that, PurchaseActivity.class));
        }
    }

    public static final void onDisconnectClicked(MainActivity that, View view) {
        ConnectionHolder.Holder.INSTANCE.disconnect();
        // Hides the sheet. The label and drawer changes arrive separately through the connection
        // state observer.
        BottomSheetBehavior.from(that.getBinding().bottomSheet.root).setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public static final void onConnectClicked(MainActivity that, View view) {
        // When connected, the sheet opens showing the default device's name. Otherwise an
        // interstitial ad is shown first, and the connect screen opens from its callback.
        if (ConnectionHolder.Holder.INSTANCE.connected) {
            that.getBinding().bottomSheet.txtDeviceName.setText(ConnectionHolder.defaultDevice.name);
            BottomSheetBehavior.from(that.getBinding().bottomSheet.root).setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            AdManager.getInstance().showInterstitial(() -> openConnectScreen(that));
        }

    }

    public static final void openConnectScreen(MainActivity that) {
        that.startActivity(new Intent(that, ConnectActivity.class));
    }

    /**
     * Runs on the main thread from the drawer's delayed callback. It reads the whole asset in
     * 8192-char chunks, parses it with Gson into a list of AppInfo, refreshes the grid, and hides
     * the loading spinner only if all of that succeeds.
     */
    public static final void loadInstalledApps(MainActivity that) {
        try {
            InputStream stream = that.getAssets().open("applist.json");
            Reader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);

            String installedApplications;
            Throwable failure = null;
            try {
                StringWriter buffer = new StringWriter();
                char[] chars = new char[8192];
                while (true) {
                    int read = reader.read(chars);
                    if (read < 0) {
                        break;
                    }
                    buffer.write(chars, 0, read);
                }
                installedApplications = buffer.toString();
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // Closes the reader in every case. If the read failed, any exception from closing
                // is attached to the original failure as suppressed.
                CloseableKt.closeFinally(reader, failure);
            }

            // Clearing first means repeated loads replace the list rather than appending to it.
            that.apps.clear();
            that.apps.addAll(new Gson().fromJson(installedApplications, new TypeToken<List<? extends AppInfo>>() {
            }.getType()));
            that.getAppAdapter().notifyDataSetChanged();
            that.getBinding().drawer.loadingContainer.setVisibility(View.INVISIBLE);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged out of the Handler callback.
            throw rethrow(thrown);
        }
    }

    public static final void onDrawerButtonClicked(MainActivity that, View view) {
        DrawerLayout drawerLayout = that.getBinding().drawerLayout;
        View drawerView = that.getBinding().drawer.root;
        // The null test is on the drawer root from the binding, which BindingFactory already
        // requires to exist.
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity START");
        } else {
            drawerLayout.openDrawer(drawerView, true);
        }
    }

    public static final void onReviewStateLoaded(MainActivity that, ReviewRepository.PurchaseState state) {
        // A purchase swaps the icon and hides the banner. A state without a purchase changes
        // nothing, so it does not undo onShown.
        if (state.purchased) {
            MainBinding views = that.getBinding();
            views.imgReview.setImageResource(R.drawable.ic_like);
            views.flAdsBanner.setVisibility(View.GONE);
        }

    }

    public static final void onConnectionStateChanged(MainActivity that, ConnectionState state) {
        // LiveData can hold null before any state is posted. A null state leaves the views
        // unchanged.
        if (state == null) {
            return;
        }
        switch (state) {
            case Connected:
                that.getBinding().txtConnect.setText(ConnectionHolder.defaultDevice.name);
                that.getBinding().imgConnected.setImageResource(R.drawable.ic_fiber_green);
                that.getBinding().btnDrawer.setVisibility(View.VISIBLE);
                // Unlocking the drawer allows swipe-opening once a device is connected.
                that.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
            case Disconnect:
                that.getBinding().txtConnect.setText(that.getString(R.string.not_connected));
                that.getBinding().imgConnected.setImageResource(R.drawable.ic_baseline_fiber_manual_record_24);
                that.getBinding().btnDrawer.setVisibility(View.INVISIBLE);
                that.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Emptying the list makes the next drawer opening reload it, and makes a drawer
                // close show the spinner again.
                that.apps.clear();
                that.getAppAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    public static final boolean onNavItemSelected(MainActivity that, MenuItem item) {
        NonSwipeAbleViewPager vpRemote = that.getBinding().viewPager;
        // Any item other than navRemote selects page 1, the settings fragment.
        if (item.getItemId() == R.id.navRemote) {
            vpRemote.setCurrentItem(0, true);
        } else {
            vpRemote.setCurrentItem(1, true);
        }

        // Returning true marks the tapped item as selected.
        return true;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

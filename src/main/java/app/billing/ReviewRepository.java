/*
 * Keeps subscription purchase state and drives the billing client through its setup. initialize
 * builds the client and calls startConnection. When startConnection does not bind, it hands its
 * result to f, which on success queries the three subscription SKUs and refreshes the purchased
 * flag from hasActiveSubscription. Subscribers follow two BehaviorSubjects: purchases, fed through
 * onPurchasesUpdated and setPurchases, and purchaseState, emitted only by updateState, which also
 * persists the purchased flag.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import f.b.k.k_2;

import g.a.a.a.c;
import g.a.a.a.e_2;
import g.a.a.a.f_2;
import g.a.a.a.g_2;
import g.a.a.a.h_2;
import g.a.a.a.j_2;
import g.a.a.a.m;
import g.a.a.a.s;
import g.a.a.a.t;
import g.a.a.a.v;
import g.a.a.a.w;
import g.a.a.a.x;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ReviewRepository implements g_2, c {

    public static ReviewRepository instance;

    /**
     * Lazily creates the shared instance. initialize must still run before startConnection or
     * querySkuDetails, because both cast and use billingClient without a null check.
     */
    public static ReviewRepository getInstance() {
        if (instance == null)
            instance = new ReviewRepository();
        return instance;
    }

    /**
     * Starts with an empty list, so new subscribers get a value before any purchase update.
     */
    public final BehaviorSubject<List<h_2>> purchases = BehaviorSubject.createDefault(Collections.emptyList());
    public final BehaviorSubject<PurchaseState> purchaseState = BehaviorSubject.createDefault(new PurchaseState());

    public static class PurchaseState {
        /**
         * Seeds purchased from k_2.i_2.x0(), the same check AdManager uses to skip ads.
         */
        public PurchaseState() {
            this.purchased = k_2.i_2.x0();
            this.pending = false;

        }

        public boolean purchased;
        public boolean pending;
    }

    /**
     * The subscription SKUs sent by querySkuDetails. An empty entry would make it throw
     * IllegalArgumentException.
     */
    public final List<String> skuList = Arrays.asList(
            "download_1_year",
            "download_1_month",
            "download_1_week"
    );

    public g.a.a.a.a billingClient;

    /**
     * Returns true only when the subs query yields a result whose b.a is 0 and whose list is
     * non-empty. A null billingClient or any other outcome gives false. The call blocks the
     * calling thread for up to 5000 ms while it waits on the future.
     */
    public final boolean hasActiveSubscription() {
        if (billingClient == null) {
            return false;
        }
        g.a.a.a.b client = (g.a.a.a.b) billingClient;
        f_2.a result;
        if (!client.a()) {
            result = new f_2.a(s.k, null);
        } else if (TextUtils.isEmpty("subs")) {
            g.f.b.b.f.f.a.f("BillingClient", "Please provide a valid SKU type.");
            result = new f_2.a(s.f, null);
        } else {
            Future future = client.c(new j_2(client, "subs"), 5000L, null);
            try {
                result = (f_2.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                result = new f_2.a(s.l, null);
            } catch (Exception e) {
                result = new f_2.a(s.i, null);
            }
        }
        if (result.b.a == 0) {
            final List<f_2> purchaseHistoryRecordList = result.a;
            if (purchaseHistoryRecordList != null && purchaseHistoryRecordList.size() > 0)
                Log.d("LOG_BillingUtils", "checkHasPurchaseAcknowledged: " + purchaseHistoryRecordList.toString());
            return purchaseHistoryRecordList != null && purchaseHistoryRecordList.size() > 0;
        }
        return false;
    }

    /**
     * Throws on a null context, passes this repository to the new client, and connects at once.
     */
    public void initialize(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        billingClient = new g.a.a.a.b(true, context, this);
        startConnection();
    }

    /**
     * Ignores results whose a field is not 0, and null lists, such as the one querySkuDetails
     * sends on its failure paths.
     */
    public void onPurchasesUpdated(e_2 billingResult, List purchases) {
        if (billingResult.a == 0 && purchases != null) {
            setPurchases(purchases);
        }
    }

    /**
     * Receives startConnection's result, and a null result or a nonzero a field stops here.
     * querySkuDetails starts before hasActiveSubscription, which can block for up to 5000 ms
     * before the purchased flag is updated.
     */
    public void f(e_2 result) {
        if (result == null || result.a != 0)
            return;
        querySkuDetails();
        updateState(hasActiveSubscription(), null);
    }

    /**
     * The a field selects the update. 0 marks pending, then sets purchased true and pending false
     * once per listed purchase, so an empty non-null list leaves pending true. 1 clears pending, 6
     * clears both flags, and 7 re-reads hasActiveSubscription. Any other code changes nothing.
     */
    @Override
    public void g(e_2 billingResult, List<f_2> purchases) {
        switch (billingResult.a) {
            case 0:
                updateState(null, Boolean.TRUE);
                if (purchases != null) {
                    for (f_2 ignored : purchases) {
                        updateState(Boolean.TRUE, Boolean.FALSE);
                    }
                } else {
                    updateState(null, Boolean.FALSE);
                }
                break;
            case 1:
                updateState(null, Boolean.FALSE);
                break;
            case 6:
                updateState(Boolean.FALSE, Boolean.FALSE);
                break;
            case 7:
                updateState(hasActiveSubscription(), null);
                break;
        }
    }

    /**
     * Copies skuList, wraps each SKU in t and sends one subs query with a
     * BillingListenerForwarder. On the failure paths the forwarder is called here directly.
     */
    public final void querySkuDetails() {
        List<String> skuList = new ArrayList<>(this.skuList);
        BillingListenerForwarder listener = new BillingListenerForwarder(this);
        g.a.a.a.b client = (g.a.a.a.b) billingClient;
        e_2 billingResult;
        if (!client.a()) {
            billingResult = s.k;
        } else if (TextUtils.isEmpty("subs")) {
            g.f.b.b.f.f.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            billingResult = s.f;
        } else {
            ArrayList skus = new ArrayList<>();
            for (String sku : skuList) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skus.add(new t(sku, null));
            }
            // A non-null future ends the method. Otherwise a_5 picks the result: 0 or 3 gives s.k,
            // and any other value gives s.i.
            if ((Future) client.c(new m(client, "subs", skus, null, listener), 30000L, new x(listener)) != null) {
                return;
            }
            int state = client.a_5;
            billingResult = state != 0 && state != 3 ? s.i : s.k;
        }
        // With a null list, onPurchasesUpdated leaves the current purchases unchanged.
        listener.a(billingResult, null);
    }

    /**
     * A null argument leaves that field unchanged. The current state object is modified in place
     * and emitted again, so subscribers holding it also see the new values.
     */
    public final void updateState(Boolean newPurchased, Boolean newPending) {
        PurchaseState newState = purchaseState.getValue();
        newState.purchased = purchaseState.getValue().purchased;
        Log.d("LOG_BillingUtils", "setValueCallback: " + newPurchased);
        if (newPurchased != null) {
            boolean purchased = newPurchased;
            // persist the purchase flag in the shared preferences
            SharedPreferences preferences = g.f.b.c.i0.i_2.b_3;
            // b_3 must be set before any purchased update, or this throws. apply writes the flag
            // asynchronously.
            if (preferences == null) {
                throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("purchased", purchased);
            editor.apply();
            newState.purchased = newPurchased;
        }
        if (newPending != null) {
            newState.pending = newPending;
        }
        purchaseState.onNext(newState);
    }

    /**
     * Reads client state before binding. If client.a() is true the result is s.j. Otherwise a_5 of
     * 1 gives s.c and 3 gives s.k, with no bind. Any other value sets a_5 to 1 and tries to bind.
     * A successful bindService returns without calling f.
     */
    public final void startConnection() {
        g.a.a.a.a billingClient = this.billingClient;
        g.a.a.a.b client = (g.a.a.a.b) billingClient;
        e_2 billingResult;
        if (client.a()) {
            g.f.b.b.f.f.a.c("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingResult = s.j;
        } else {
            int state = client.a_5;
            if (state == 1) {
                g.f.b.b.f.f.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
                billingResult = s.c;
            } else if (state == 3) {
                g.f.b.b.f.f.a.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                billingResult = s.k;
            } else {
                client.a_5 = 1;
                v broadcastManager = client.d;
                w receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // receiver.b stops the purchases-updated receiver from being registered twice on
                // repeated attempts.
                if (!receiver.b) {
                    context.registerReceiver(receiver.c.b, intentFilter);
                    receiver.b = true;
                }
                g.f.b.b.f.f.a.c("BillingClient", "Starting in-app billing setup.");
                client.h = client.new a(this, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = client.f.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    // Only the first matching service is used, and only if it belongs to
                    // com.android.vending and has a class name.
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            g.f.b.b.f.f.a.f("BillingClient", "The device doesn't have valid Play Store.");
                        } else {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b_3);
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (client.f.bindService(intent2, client.h, 1)) {
                                g.f.b.b.f.f.a.c("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            g.f.b.b.f.f.a.f("BillingClient", "Connection to Billing service is blocked.");
                        }
                    }
                }
                // Every failed bind path ends here, and resetting a_5 lets a later startConnection
                // retry instead of getting s.c.
                client.a_5 = 0;
                g.f.b.b.f.f.a.c("BillingClient", "Billing service unavailable on device.");
                billingResult = s.b;
            }
        }

        f(billingResult);
    }

    /**
     * Sorts the given list in place in ascending b() order, so it must be mutable. For example,
     * b() values 5, 2, 9 become 2, 5, 9 before the list is emitted.
     */
    public final void setPurchases(List<h_2> newPurchases) {
        Collections.sort(
                newPurchases,
                (one, two) -> one.b() > two.b() ? 1 : -1
        );
        purchases.onNext(newPurchases);
    }
}

/*
 * Adapts the g.a.a.a.i_2 callback to ReviewRepository by passing each result and purchase list
 * straight to onPurchasesUpdated.
 */
package app.billing;

import g.a.a.a.e_2;

import java.util.List;

public final class BillingListenerForwarder implements g.a.a.a.i_2 {
    public final ReviewRepository repository;

    public BillingListenerForwarder(ReviewRepository repository) {
        this.repository = repository;
    }

    @Override // g.a.a.a.i_2
    public final void a(e_2 result, List purchases) {
        repository.onPurchasesUpdated(result, purchases);
    }
}

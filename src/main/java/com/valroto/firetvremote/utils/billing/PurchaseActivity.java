/*
 * Builds one card per entry in the repository's skuList inside llPlans, titled with the sku. A tap
 * calls d on the billing client with this activity and the sku, and writes the returned e_2's b
 * into txtStatus through the billing_answer string.
 */
package com.valroto.firetvremote.utils.billing;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smarttv.firesticktv.remote.R;

import app.binding.CardTextBinding;
import app.billing.ReviewRepository;

import g.a.a.a.e_2;
import g.a.a.a.h_2;

/**
 * The premium plans: each with its price once billing has listed it, a buy through the billing
 * client, the billing answer shown, and a close.
 */
public final class PurchaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_activity);
        ReviewRepository repository = ReviewRepository.getInstance();
        LinearLayout plans = findViewById(R.id.llPlans);
        TextView status = findViewById(R.id.txtStatus);
        for (String sku : repository.skuList) {
            CardTextBinding plan = CardTextBinding.inflate(getLayoutInflater(), plans);
            plan.title.setText(sku);
            // Prices come from purchases as it stands in onCreate; later updates do not reach the
            // cards, and an sku with no matching h_2 keeps the layout's subtitle.
            for (h_2 details : repository.purchases.getValue()) {
                if (details.sku.equals(sku)) plan.subtitle.setText(details.price);
            }
            plan.root.setOnClickListener(v -> {
                e_2 result = ((g.a.a.a.b) repository.billingClient).d(this, sku);
                status.setText(getString(R.string.billing_answer, result.b));
            });
            plans.addView(plan.root);
        }
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }
}

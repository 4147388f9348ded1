package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardTextBinding implements f.b0.a {
    public final CardView root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * title and subtitle are both TextView, so swapping them still compiles.
     */
    public CardTextBinding(CardView root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }
}

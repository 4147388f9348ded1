/*
 * Inflates one card that shows two lines of text and keeps references to the card and both of its
 * text views.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.smarttv.firesticktv.remote.R;

public final class CardTextBinding implements ViewBinding {
    public final CardView root;
    public final TextView subtitle;
    public final TextView title;

    public CardTextBinding(CardView root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * A list item: name and address.
     */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, but the view is returned without being added to it.
        View view = inflater.inflate(R.layout.card_text, parent, false);
        // title is taken from txtName and subtitle from txtAddress.
        return new CardTextBinding((CardView) view, RemoteControlBinding.requireView(view, R.id.txtName),
                RemoteControlBinding.requireView(view, R.id.txtAddress));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}

/*
 * Binds each AppInfo in apps to a CardTextBinding row, name above package, and reports taps by
 * position through onClick. apps is held as passed, so a caller that changes it must notify the
 * adapter itself.
 */
package com.valroto.firetvremote.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.firetvremote.firestick.appmodel.AppInfo;

import app.binding.CardTextBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The apps drawer's list; a tap hands the app's position to onClick.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    public final List<AppInfo> apps;
    public final Context context;
    public final Function1<Integer, ?> onClick;

    public AppListAdapter(List<AppInfo> apps, Context context, Function1<Integer, ?> onClick) {
        this.apps = apps;
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new Holder(CardTextBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfo app = apps.get(position);
        holder.binding.title.setText(app.appName);
        holder.binding.subtitle.setText(app.packageName);
        // The position is read at tap time, so it reflects moves since binding; while the row is
        // being removed it is RecyclerView.NO_POSITION, -1.
        holder.binding.root.setOnClickListener(v -> onClick.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Also used by the connect screen's device list.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final CardTextBinding binding;

        public Holder(CardTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}

package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety check's list: checks its items one after another (one a second, a turn of the page's radar)
 * and tells the page the progress, the end, or that the check was left before its end.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.Holder> {

    public interface Callback {
        void onDetectProgress(int progress, String text);

        void onDetectFinished();

        void onDetectCancelled();

        void onItemsChanged();
    }

    private static final long STEP_MILLIS = 1000L;

    private final boolean finished;
    private final Callback callback;
    private final List<DetectItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::checkNext;
    private int checked;

    /** @param finished show the items as checked already, without running the check */
    public DetectListAdapter(boolean finished, Callback callback) {
        this.finished = finished;
        this.callback = callback;
    }

    public void setItems(List<DetectItem> list) {
        handler.removeCallbacks(step);
        items.clear();
        items.addAll(list);
        checked = finished ? items.size() : 0;
        notifyDataSetChanged();
        callback.onItemsChanged();
        if (checked < items.size()) {
            handler.postDelayed(step, STEP_MILLIS);
        }
    }

    public List<DetectItem> getItems() {
        return items;
    }

    private void checkNext() {
        checked++;
        notifyItemChanged(checked - 1);
        callback.onDetectProgress(checked * 100 / items.size(), items.get(checked - 1).title);
        if (checked < items.size()) {
            handler.postDelayed(step, STEP_MILLIS);
        } else {
            callback.onDetectFinished();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (checked < items.size()) {
            handler.removeCallbacks(step);
            callback.onDetectCancelled();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safe_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.state.setImageResource(position < checked ? R.drawable.wifi_detect_done : R.drawable.wifi_detect_waiting);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView state;

        Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_detect_title);
            state = itemView.findViewById(R.id.iv_detect_state);
        }
    }
}

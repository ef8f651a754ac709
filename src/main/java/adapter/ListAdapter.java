/*
 * Shows ListItem titles as a grid of padded TextViews, with one of them highlighted as selected.
 * The adapter sets up its own GridLayoutManager when it is attached, so callers only pass a column
 * count. A tap moves the selection, redraws the old and new cells, and then reports the new
 * position to the optional OnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import item.ListItem;

/**
 * A grid of item titles that lays itself out with spanCount columns; the selected item is
 * highlighted.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final int spanCount;
    private List<ListItem> items;
    /**
     * Position of the highlighted cell. It is never checked against the list size, so a value
     * outside 0..size-1 highlights nothing.
     */
    private int selected;
    private OnItemClickListener listener;

    public ListAdapter(Context context, int spanCount, List<ListItem> items, int selected) {
        this.context = context;
        this.spanCount = spanCount;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing on
        // size().
        this.items = items == null ? new ArrayList<>() : items;
        this.selected = selected;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        // Every cell is rebound because the new list may differ anywhere. The selected index stays
        // as it was.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // This replaces any layout manager the RecyclerView already had. For example, spanCount 3
        // puts items 0 to 2 on the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        view.setPadding(30, 30, 30, 30);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position).getTitle());
        // Both colors are set on every bind because a recycled holder still carries the colors of
        // the last item it showed.
        holder.text.setBackgroundColor(position == selected ? 0xFF1565C0 : Color.TRANSPARENT);
        holder.text.setTextColor(position == selected ? Color.WHITE : 0xFF212121);
        holder.text.setOnClickListener(v -> {
            int old = selected;
            // The position is read when the tap happens, not when the cell was bound, because the
            // cell may have moved since binding.
            selected = holder.getAdapterPosition();
            // Only the two affected cells are redrawn. For example, moving from 2 to 5 rebinds
            // cells 2 and 5.
            notifyItemChanged(old);
            notifyItemChanged(selected);
            if (listener != null) listener.onItemClick(selected);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}

package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad card pager's adapter: one full-size page per card, showing its description. With null
 * items it starts empty.
 */
public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<AdItem> items = new ArrayList<>();
    public BindingCallback reporter;

    public CardAdapter(List<AdItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 needs pages that fill it.
        TextView page = new TextView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.description);
        if (reporter != null) {
            reporter.bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

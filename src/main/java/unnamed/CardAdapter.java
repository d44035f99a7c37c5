package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ad card pager's adapter over the list it is given (with null, a list of its own): one
 * full-size page per card, its picture (previewUrl, downloaded and decoded by BitmapLoader), its
 * caption and its button, which clickListener hears.
 */
public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    /**
     * Bitmaps kept for the cards' pages; the dialog's dismiss recycles them.
     */
    public static final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    public final List<AdItem> items;
    public BindingCallback reporter;
    public View.OnClickListener clickListener;
    /**
     * Set when the dialog of these cards was dismissed.
     */
    public boolean released;
    /**
     * The video cards' player; the dialog's dismiss stops it.
     */
    public final MediaPlayer player = new MediaPlayer();

    public CardAdapter(List<AdItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        AdItem item = items.get(position);
        holder.caption.setText(item.caption);
        holder.button.setText(item.button);
        holder.button.setTag(item);
        holder.button.setOnClickListener(clickListener);
        holder.image.setImageDrawable(null);
        // ImageLoadListener puts the bitmap on the view only while the view's tag is still this url.
        holder.image.setTag(item.previewUrl);
        if (item.previewUrl != null) {
            BitmapLoader.downloader.download(item.previewUrl, new ImageLoadListener(BitmapLoader.INSTANCE, holder.image));
        }
        if (reporter != null) {
            reporter.bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A card's page: a white column with the picture, the caption and the button.
     */
    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView caption;
        public final Button button;

        public CardHolder(ViewGroup parent) {
            // ViewPager2 needs pages that fill it.
            super(new LinearLayout(parent.getContext()));
            LinearLayout page = (LinearLayout) itemView;
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setOrientation(LinearLayout.VERTICAL);
            page.setBackgroundColor(Color.WHITE);
            image = new ImageView(parent.getContext());
            page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            caption = new TextView(parent.getContext());
            caption.setTextColor(Color.BLACK);
            page.addView(caption);
            button = new Button(parent.getContext());
            page.addView(button);
        }
    }
}

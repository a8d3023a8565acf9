/*
 * Routes taps and long presses on RecyclerView item views to listeners that receive the item's
 * adapter position. One instance is stored as a tag on the RecyclerView, and it registers an
 * attach listener there. Each child view gets the shared handlers when it attaches, but only for
 * the listeners that are set at that moment. Each handler looks up the view's holder and passes
 * its adapter position on. Set the listeners before items attach, because views that are already
 * attached are not re-wired.
 */
package app.ui.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.news.nigeria.R;

public class ItemClickSupport {
    public final RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getChildViewHolder needs a direct child, which holds here because handlers are
                // only set on attached children; the adapter position is passed on as is, even
                // while adapter updates are pending.
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The listener's result decides whether the long press is consumed; with no
                // listener, false lets the normal click still follow.
                return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    public RecyclerView.OnChildAttachStateChangeListener attachListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Views are wired only for listeners present at attach time, and detaching removes
            // nothing, so recycled views keep the handlers.
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // The tag lets getOrCreate return this instance instead of building a second one with a
        // second attach listener.
        recyclerView.setTag(R.id.item_click_support, this);

        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport getOrCreate(RecyclerView recyclerView) {
        // The cast relies on nothing but an ItemClickSupport being stored under this tag id.
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    /**
     * Returns this so both setters can be chained after getOrCreate; a null listener stops
     * delivery through the null checks in the handlers.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, int position, View v);
    }
}

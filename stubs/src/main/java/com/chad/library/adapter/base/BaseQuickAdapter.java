package com.chad.library.adapter.base;

// Stand-in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper library (com.chad.library),
// which no registry serves. Written from the project's calls: a RecyclerView adapter over a list
// with one item layout, item and item-child clicks, an empty view and a load-more trigger.

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of T, each row inflated from one layout and filled by convert.
 * <p>
 * Load more: when the last row binds, the load-more listener is called (posted to the main
 * thread), unless load-more is disabled, ended, or a load is already running. The caller ends
 * each load with loadMoreComplete (more may follow), loadMoreEnd (no more) or loadMoreFail (asked
 * for again when the last row binds again).
 * <p>
 * Empty view: while the list is empty, the view given to setEmptyView is shown as the only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x10000555;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int layoutResId;
    private List<T> data;

    private View emptyView;

    private OnItemClickListener<T> onItemClickListener;
    private OnItemChildClickListener<T> onItemChildClickListener;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadMoreEnded;
    private boolean loading;

    public interface OnItemClickListener<T> {
        void onItemClick(BaseQuickAdapter<T, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(BaseQuickAdapter<T, ?> adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * data may be null: the adapter then starts empty. A list given here is used as is, not copied.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one row.
     */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * The item at position, or null when there is none.
     */
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /**
     * Replaces the list (null means empty) and ends any running load.
     */
    public void setNewData(List<T> newData) {
        this.data = newData == null ? new ArrayList<T>() : newData;
        loading = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * The RecyclerView is the one this adapter is set on; the trigger needs nothing from it.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    /**
     * The running load is done; more may follow.
     */
    public void loadMoreComplete() {
        loading = false;
        loadMoreEnded = false;
    }

    /**
     * The running load failed; the next time the last row binds, more is asked for again.
     */
    public void loadMoreFail() {
        // Unlike the library, where a failed load shows a fail row in the load-more footer and is
        // asked for again only when that row is tapped, this stub asks again on its own the next
        // time the last row binds.
        loading = false;
    }

    /**
     * The running load is done and there is nothing more to load, until new data is set or
     * load-more is enabled again.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * gone asks for no "no more data" row; this adapter never shows one either way.
     */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreEnded = true;
    }

    /**
     * Turning load-more on also lifts an earlier loadMoreEnd.
     */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        if (enable) {
            loadMoreEnded = false;
        } else {
            loading = false;
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * This adapter has no footer rows, so there is nothing to remove.
     */
    public void removeAllFooterView() {
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // The library also counts a load-more footer row, and any header or footer views, in the
        // item count; this stub has none, so the count is only the data rows, or the single
        // empty-view row.
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == EMPTY_VIEW) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView = container;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        holder.setAdapter(this);
        if (viewType != EMPTY_VIEW) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            FrameLayout container = (FrameLayout) holder.itemView;
            container.removeAllViews();
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            container.addView(emptyView);
            return;
        }
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            requestLoadMore();
        }
    }

    private void requestLoadMore() {
        if (onLoadMoreListener == null || !loadMoreEnabled || loadMoreEnded || loading) {
            return;
        }
        loading = true;
        // Posted: the listener usually changes the data, which must not happen during a bind.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }
}

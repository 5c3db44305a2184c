// Stand-in for the SmartRefreshLayout library: a layout around one content view with pull-down refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    // 1 while pulling down, -1 while pulling up, 0 otherwise.
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * density);
        header = makeBar(context, Gravity.TOP, triggerDistance);
        footer = makeBar(context, Gravity.BOTTOM, triggerDistance);
    }

    private TextView makeBar(Context context, int gravity, int height) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setVisibility(GONE);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bars go on top of the content the layout file holds.
        addView(header);
        addView(footer);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        showBar(header, "正在刷新...");
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (refreshing || loading || loadmoreListener == null) {
            return false;
        }
        if (noMoreData) {
            showBar(footer, "没有更多数据了");
            hideBarLater(footer, 1000);
            return false;
        }
        loading = true;
        showBar(footer, "正在加载...");
        loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                header.setVisibility(GONE);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        if (header.getVisibility() == VISIBLE) {
            header.setText(success ? "刷新完成" : "刷新失败");
            hideBarLater(header, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                footer.setVisibility(GONE);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        loading = false;
        if (footer.getVisibility() == VISIBLE) {
            footer.setText(success ? "加载完成" : "加载失败");
            hideBarLater(footer, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        footer.setText("没有更多数据了");
        hideBarLater(footer, 1000);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /** True after finishLoadmoreWithNoMoreData until resetNoMoreData. */
    public boolean isLoadmoreFinished() {
        return noMoreData;
    }

    private void showBar(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(VISIBLE);
        bar.bringToFront();
    }

    private void hideBarLater(final TextView bar, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((bar == header && !refreshing) || (bar == footer && !loading)) {
                    bar.setVisibility(GONE);
                }
            }
        }, delay);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content == null || refreshing || loading) {
                    break;
                }
                if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                    dragging = 1;
                    return true;
                }
                if (dy < -touchSlop && loadmoreListener != null && !content.canScrollVertically(1)) {
                    dragging = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getContentView();
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(dragging > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                if (dragging > 0) {
                    showBar(header, offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    showBar(footer, noMoreData ? "没有更多数据了"
                            : (-offset >= triggerDistance ? "释放立即加载" : "上拉加载更多"));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = dragging;
                dragging = 0;
                header.setVisibility(GONE);
                footer.setVisibility(GONE);
                if (released && direction > 0 && offset >= triggerDistance) {
                    autoRefresh();
                } else if (released && direction < 0 && -offset >= triggerDistance) {
                    autoLoadmore();
                }
                return true;
            default:
                return true;
        }
    }
}

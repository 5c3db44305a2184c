// Stand-in for the BGABanner library: a paged, optionally auto-playing banner of images, also used as a guide with enter/skip views.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BGAViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private List<?> models;
    private Adapter adapter;
    // Off until a caller turns it on (no layout attributes are read).
    private boolean autoPlayAble;
    private View enterView;
    private View skipView;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** The pager, or null before the first setData. */
    public BGAViewPager getViewPager() {
        return viewPager;
    }

    /** Pages of ImageViews, one per model; the adapter fills each. */
    public void setData(List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.add(page);
        }
        showPages(pages, models);
    }

    /** Pages of local drawables, decoded within the given size bounds. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        List<View> pages = new ArrayList<>();
        for (int resId : resIds) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(scaleType);
            Bitmap bitmap = localImageSize == null ? null : localImageSize.decode(getContext(), resId);
            if (bitmap != null) {
                page.setImageBitmap(bitmap);
            } else {
                page.setImageResource(resId);
            }
            pages.add(page);
        }
        showPages(pages, null);
    }

    @SuppressWarnings("unchecked")
    private void showPages(List<View> pages, List<?> newModels) {
        views.clear();
        views.addAll(pages);
        models = newModels;
        if (viewPager == null) {
            viewPager = new BGAViewPager(getContext());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateGuideViews(position);
                }
            });
            addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = views.get(position);
                if (adapter != null && models != null) {
                    adapter.fillBannerItem(BGABanner.this, page, models.get(position), position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateGuideViews(0);
        restartAutoPlay();
    }

    /**
     * Finds the guide's enter and skip views by id in the host screen. Enter shows on the last page,
     * skip on the others, and both call the delegate.
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        Activity activity = findActivity(getContext());
        View root = activity != null ? activity.getWindow().getDecorView() : getRootView();
        enterView = enterResId == 0 ? null : root.findViewById(enterResId);
        skipView = skipResId == 0 ? null : root.findViewById(skipResId);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateGuideViews(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void updateGuideViews(int position) {
        boolean last = views.isEmpty() || position == views.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlayAble && isAttachedToWindow() && views.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}

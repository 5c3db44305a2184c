// Stand-in for the IndexBar library: RecyclerView section titles (the items' index letters) with the current one pinned on top.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private int colorTitleBg = Color.parseColor("#FFDFDFDF");
    private int colorTitleFont = Color.parseColor("#FF999999");
    private int mTitleHeight;
    private final int paddingLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        paddingLeft = (int) (10 * density);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        colorTitleBg = color;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        colorTitleFont = color;
        return this;
    }

    public SuspensionDecoration setmTitleHeight(int height) {
        mTitleHeight = height;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    private String tagAt(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getBaseIndexTag();
    }

    /** A section starts where the tag differs from the row above. */
    private boolean startsSection(int position) {
        String tag = tagAt(position);
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsSection(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's title pushes the pinned one up as it arrives.
        String next = tagAt(position + 1);
        if (next != null && !next.equals(tag) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(left, top, right, top + mTitleHeight, paint);
        paint.setColor(colorTitleFont);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        c.drawText(tag, left + paddingLeft, top + mTitleHeight / 2f + bounds.height() / 2f, paint);
    }
}

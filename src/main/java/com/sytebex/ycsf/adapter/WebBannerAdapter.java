/*
 * Feeds a BannerLayout with one page per photo URL in a QrCodeBean, each page optionally overlaid
 * with a QR code bitmap and the invite code. addData sets the bean and the bitmap together and
 * redraws. Until it is called with a non-null bean there are no pages. zoomBitmap is a standalone
 * static helper that scales a bitmap to an exact pixel size.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.library.banner.BannerLayout;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.QrCodeBean;
import com.sytebex.ycsf.view.RoundImageView;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;
    private Context context;
    private QrCodeBean qrCodeBean;
    /**
     * Position of the most recent onBindViewHolder call, returned by getCurrentPosition.
     */
    private int poistions;
    private Bitmap codeBitmap;

    public WebBannerAdapter(Context context) {
        this.context = context;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int poistions) {
        // With no bean, getItemCount is zero; this check also covers a bind that happens before
        // addData.
        if (qrCodeBean == null) {
            return;
        }
        this.poistions = poistions;

        // Page position indexes straight into photoList, whose size getItemCount also uses.
        String imageRes = qrCodeBean.getPhotoList().get(poistions);
        Glide.with(context).load(imageRes).into(holder.image);

        // A null bitmap hides the whole code block, so photo pages can be shown without a code.
        if (codeBitmap == null) {
            holder.llCode.setVisibility(View.GONE);
        } else {
            holder.llCode.setVisibility(View.VISIBLE);
            holder.codeImage.setImageBitmap(codeBitmap);
            holder.tvCode.setText("邀请码:" + qrCodeBean.getInviteCode());
        }

    }

    public int getCurrentPosition() {
        // This is the last bound position, not a value tracked from scrolling.
        return poistions;
    }

    @Override
    public int getItemCount() {
        return qrCodeBean != null ? qrCodeBean.getPhotoList().size() : 0;
    }

    /**
     * Replaces both values, then redraws every page so the bitmap and the invite code show
     * together.
     */
    public void addData(Bitmap codeBitmap, QrCodeBean qrCodeBean) {
        this.codeBitmap = codeBitmap;
        this.qrCodeBean = qrCodeBean;
        notifyDataSetChanged();
    }

    class MzViewHolder extends RecyclerView.ViewHolder {

        RoundImageView image;
        ImageView codeImage;
        TextView tvCode;
        RelativeLayout rlCode;
        LinearLayout llCode;


        MzViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 缩放Bitmap
     *
     * @param bitmap    源bitmap
     * @param newWidth  缩放后的新宽度(单位:px)
     * @param newHeight 缩放后的新高度(单位:px)
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // The two axes scale independently, so the aspect ratio is not preserved. For example,
        // 200x100 to 100x100 gives 0.5 and 1.0.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // createBitmap applies this matrix over the whole source area, and its filter flag true
        // smooths the scaled pixels.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}

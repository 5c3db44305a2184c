/*
 * Lists contact numbers as strings. Tapping a row opens a chat with that number through an mqqwpa
 * URI.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ServiceAdapter extends CommonAdapter<String> {
    public ServiceAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final String s, int position) {
        holder.setText(R.id.tv_qq, s);
        initListener(holder, s);
    }

    private void initListener(ViewHolder holder, final String qq) {
        holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat intent starts only when Utils.isQQClientAvailable reports the client as
                // present; otherwise the tap does nothing. The number is inserted as the uin query
                // parameter exactly as it appears in the list.
                if (Utils.isQQClientAvailable(mContext)) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));
                }
            }
        });
    }
}

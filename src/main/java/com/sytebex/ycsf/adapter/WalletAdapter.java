/*
 * Shows a list of Wallet entries: each row has a name, a formatted balance, a time, an amount and
 * a fee. A tap on a row's withdraw view is passed to MyWalletActivity.withDraw. The list is set
 * only through addData, which replaces it wholesale and redraws every row.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Wallet;
import com.sytebex.ycsf.ui.activity.merchant.MyWalletActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletHolder> {
    private final Context mContext;

    private final MyWalletActivity myWalletActivity;
    /**
     * Starts empty, so there are zero rows before addData is called. addData may also set it to
     * null, which getItemCount counts as zero.
     */
    private List<Wallet> dataList = new ArrayList<>();

    public WalletAdapter(MyWalletActivity myWalletActivity, Context mContext) {
        this.mContext = mContext;
        this.myWalletActivity = myWalletActivity;
    }

    @Override
    public WalletHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wallet, parent, false);
        return new WalletHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final WalletHolder holder, final int position) {
        if (dataList != null) {
            final Wallet wallet = dataList.get(position);
            wallet.getType();
            holder.tvName.setText(wallet.getName());
            holder.tvMoney.setText("¥ "+MyApplication.getPrice(wallet.getBalance()));
            holder.tvWithdrawTime.setText(wallet.getTime());
            holder.tvLimit.setText(wallet.getAmount());
            holder.tvFee.setText(wallet.getFee());

            holder.tvWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the entry up again by the bound position instead of using wallet, so
                    // the tap acts on whatever sits at that index in the current list.
                    myWalletActivity.withDraw(dataList.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void addData(List<Wallet> data) {
        // Keeps the caller's list object itself, so later changes the caller makes to it appear on
        // the next bind.
        dataList = data;
        notifyDataSetChanged();
    }

    class WalletHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvWithdraw;
        TextView tvMoney;
        TextView tvWithdrawTime;
        TextView tvLimit;
        TextView tvFee;

        public WalletHolder(View itemView) {
            super(itemView);
            // Fills the six TextView fields from itemView through the holder's ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}

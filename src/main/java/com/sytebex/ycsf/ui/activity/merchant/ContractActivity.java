/*
 * Loads the agreement page under the server's base URL into a web view and copies the page's title
 * into the header once the page reports it. The back icon closes the screen. ButterKnife.bind must
 * run before onCreate touches back, webView or info.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;

public class ContractActivity extends BaseActivity {


    TextView info;
    WebView webView;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contract);
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        // onReceivedTitle is a WebChromeClient callback, so without this client the header would
        // keep its layout text.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //接收web页面的标题
                info.setText(title);
            }
        });

        // The path is appended directly to FrameConfig.BASE_URL, so the URL is only valid if
        // BASE_URL ends with a slash.
        webView.loadUrl(FrameConfig.BASE_URL + "static/agreement.html");
    }

    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

        }
    }


    /**
     * No extras are passed, because onCreate always loads the same page.
     */
    public static void startActivity(Context context) {

        Intent intent = new Intent(context, ContractActivity.class);
        context.startActivity(intent);
    }


}

/*
 * Sends one HTTP request per instance through OkHttpUtils, with the constructor that is called
 * picking the method and body: GET, PUT with a form body, POST with parameters, a raw JSON or
 * url-encoded string, or a multipart file. Each constructor stores the context and URL, loads
 * headers from MapUtil.getMap, then starts the request at once. Every response handler parses the
 * body as JSON and reads "code" and "message". A code of "-1" shows the expired-login dialog, and
 * any other code goes to the subclass's getData. A transport failure shows a toast and then calls
 * onErrorText.
 */
package com.sytebex.ycsf.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.MapUtil;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses implement getData and onErrorText. An instance has no method to resend, so each
 * request needs a new instance.
 */
public abstract class BaseOkHttp {
    /**
     * Log tag used by every callback in this class.
     */
    private String tag = "BaseOkHttp";
    private Context context;
    private String url;
    private String content;
    /**
     * Only the PUT constructor sets this; every other constructor leaves it null.
     */
    private FormBody formBody;
    /**
     * Stays null for the constructors that take no map. strings() never returns null, so the map
     * constructors always leave a map here, though it may be empty.
     */
    private HashMap<String, String> map;
    /**
     * Built before each request method is called, because every request method adds these headers.
     */
    private Map<String, String> mapHeader;
    /**
     * Kept per instance. Once it is created, later "-1" responses on the same instance show no new
     * dialog.
     */
    private AlertDialog.Builder dialog;

    //put
    public BaseOkHttp(Context context, String url,FormBody formBody) {
        this.context = context;
        this.url = url;
        this.formBody = formBody;
        mapHeader = MapUtil.getMap(this.context);
        RequestPut();
    }

    /**
     * Get Request
     */
    public BaseOkHttp(Context context, String url) {
        this.context = context;
        this.url = url;
        mapHeader = MapUtil.getMap(this.context);
        RequestGet();
    }

    /**
     * Post  Request (JSON body)
     */
    public BaseOkHttp(Context context, String url, String content) {
        this.context = context;
        this.url = url;
        this.content = content;
        mapHeader = MapUtil.getMap(this.context);
        RequestPost(content);
    }

    /**
     * Post  Request (form-urlencoded body)
     */
    public BaseOkHttp(Context context, String url, String content, int flag) {
        this.context = context;
        this.url = url;
        this.content = content;
        mapHeader = MapUtil.getMap(this.context);
        RequestPosts(content);
    }

    /**
     * Get  Request
     */
    public BaseOkHttp(Context context, String url, Map<String, ?> map) {
        this.context = context;
        this.url = url;
        this.map = strings(map);
        mapHeader = MapUtil.getMap(this.context);
        RequestGet();
    }

    /**
     * Post  Request
     */
    public BaseOkHttp(Context context, String url, Map<String, ?> map, int flag) {
        this.context = context;
        this.url = url;
        this.map = strings(map);
        mapHeader = MapUtil.getMap(this.context);
        RequestPost(flag);
    }


    /**
     * Post  File Request
     */
    public BaseOkHttp(Context context, String url, Map<String, ?> map, File file) {
        this.context = context;
        this.url = url;
        this.map = strings(map);
        mapHeader = MapUtil.getMap(this.context);
        RequestPostFile(file);
    }

    /** Callers build their parameters as Map<String, String> or Map<String, Object>. */
    private static HashMap<String, String> strings(Map<String, ?> map) {
        HashMap<String, String> out = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                out.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return out;
    }

    /**
     * Sends a multipart POST. The file part is always named "file" with filename "a.jpg", whatever
     * the real file name is. Form parameters are added only when the map has entries.
     */
    private void RequestPostFile(File file) {
        if (map != null && map.size() > 0) {
            OkHttpUtils.post()//
                    .url(url)//
                    .headers(mapHeader)
                    .addFile("file", "a.jpg", file)
                    .params(map)
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // code and message are read with getString. Android's org.json turns a
                            // numeric -1 into the string "-1". If either key is missing, the
                            // JSONException is caught below and only a stack trace is printed, so
                            // neither getData nor onErrorText runs.
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    // Only "-1" counts as an expired login. Every other code,
                                    // error codes included, is passed on to getData.
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // Branch with no parameters: only the headers and the file part are sent.
            OkHttpUtils.post()//
                    .url(url)//
                    .headers(mapHeader)
                    .addFile("file", "a.jpg", file)
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Issues a PUT only when a form body was given. With a null body this method returns without
     * any request or callback.
     */
    private void RequestPut() {
        if (formBody != null) {
            OkHttpUtils.put()//
                    .url(url)
                    .headers(mapHeader)
                    .requestBody(formBody)
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Receives the raw response together with the already extracted code and message, so
     * subclasses can parse further fields. This method decides for itself which codes mean
     * success.
     */
    public abstract void getData(String response, String rtnCode, String rtnInfo) throws JSONException;

    /**
     * Called after the network toast when the request itself fails. It is not called for responses
     * that cannot be parsed.
     */
    public abstract void onErrorText(Exception e);

    /**
     * Shows the expired-login dialog on whatever activity AppManager reports as current. It does
     * nothing when there is no current activity or when it is the login screen.
     */
    private void showDialog() {
        // Returns null when no activity is tracked, and then the method does nothing.
        final Activity task = AppManager.getAppManager().currentActivity();
        String simpleName = task != null ? task.getClass().getSimpleName() : null;
        // Compares the class simple name as a string, so a dialog never appears over the login
        // screen itself.
        if (task != null && !"LoginAndRegsActivity".equals(simpleName)) {
            Logger.i("LoginActivity", simpleName);
            // Posts to the main looper so the dialog is built and shown on the UI thread, whatever
            // thread the response callback ran on.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Guards against building a second dialog on this instance. Because this check
                    // runs inside the posted Runnable, the token reset below also happens at most
                    // once per instance.
                    if (dialog == null) {
                        dialog = new AlertDialog.Builder(task);
                        dialog.setTitle("提醒")
                                .setMessage("您的登录已过期,请重新登录")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // This dialog parameter shadows the builder field.
                                                // It is the shown dialog passed in by onClick.
                                                dialog.dismiss();
                                                // Opens the login screen from the current activity,
                                                // then finishes all activities tracked by
                                                // AppManager.
                                                Intent intent = new Intent(task, LoginAndRegsActivity.class);
                                                task.startActivity(intent);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });

                        // With cancel disabled, the only way out is the button that goes to the
                        // login screen.
                        dialog.setCancelable(false);
                        // Skips showing when the activity is already finishing, since the builder
                        // was created with that activity as its context.
                        if (!task.isFinishing()) {
                            dialog.create().show();
                        }

                        // Clears the stored token even when the dialog was skipped because the
                        // activity was finishing.
                        SharedPreferenceUtil.putString(task, "token", "");
                    }
                }
            });
        }
    }

    /**
     * 表单提交，有参数时附带参数
     */
    private void RequestPost(int flag) {

        // Sends a form POST. Parameters are added only when the map has entries; otherwise only
        // the headers are sent.
        if (map != null && map.size() > 0) {
            OkHttpUtils.post()//
                    .url(url).headers(mapHeader)//
                    .params(map)
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }


                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // Branch with no parameters, taken for an empty map after strings() has run.
            OkHttpUtils.post()//
                    .url(url).headers(mapHeader)//
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Uses postString, so the body is content exactly as given, with the JSON media type. Unlike
     * the other requests, this one is not tagged with this instance.
     */
    private void RequestPost(String content) {
        OkHttpUtils
                .postString()
                .url(url)
                .headers(mapHeader)
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(tag, e + "");
                        Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        onErrorText(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String rtnCode = object.getString("code");
                                String rtnInfo = object.getString("message");
                                if ("-1".equals(rtnCode)) {
                                    Logger.i(tag, rtnInfo);
                                    showDialog();
                                } else {
                                    getData(response, rtnCode, rtnInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Identical to the JSON post except for the media type. The string must already be in
     * key=value&key=value form, because nothing here encodes it. This one is not tagged either.
     */
    private void RequestPosts(String content) {
        OkHttpUtils
                .postString()
                .url(url)
                .headers(mapHeader)
                .content(content)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(tag, e + "");
                        Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        onErrorText(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String rtnCode = object.getString("code");
                                String rtnInfo = object.getString("message");
                                if ("-1".equals(rtnCode)) {
                                    Logger.i(tag, rtnInfo);
                                    showDialog();
                                } else {
                                    getData(response, rtnCode, rtnInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                });
    }

    /**
     * GET 请求，有参数时附带参数
     */
    private void RequestGet() {

        // With parameters, OkHttpUtils appends the map to the URL as query parameters.
        if (map != null && map.size() > 0) {
            OkHttpUtils.get()//
                    .url(url)
                    .params(map)
                    .headers(mapHeader)
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            // Unlike the other handlers, this toast uses the application instance
                            // rather than the stored context.
                            Toast.makeText(MyApplication.getInstance(), "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null) {
                                try {
                                    // Only this branch logs the full response body before parsing
                                    // it.
                                    Logger.i(tag, "response:" + response);
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // Branch with no parameters, used by the URL-only constructor, where map is null.
            OkHttpUtils.get()//
                    .url(url)
                    .headers(mapHeader)
                    .tag(this)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(tag, e + "");
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                            onErrorText(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String rtnCode = object.getString("code");
                                    String rtnInfo = object.getString("message");
                                    if ("-1".equals(rtnCode)) {
                                        Logger.i(tag, rtnInfo);
                                        showDialog();
                                    } else {

                                        // Reached for every code other than "-1" once the JSON has
                                        // parsed and both keys are present.
                                        getData(response, rtnCode, rtnInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }
}

package com.obrino.library.zxing.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText that groups a phone number as 3-4-4 while typing. For example, "13812345678" is shown
 * as "138 1234 5678".
 */
public class PhoneEditText extends EditText implements TextWatcher{

    public PhoneEditText(Context context) {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        //判断String类型的text是否为null或者长度是否为0，如果是则返回
        if (text == null || text.length() == 0) {
            return;
        }
        // Rebuild the text. Spaces are dropped except at separator indexes 3 and 8, and a space is
        // inserted before the 4th and 9th kept character.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            //位置3和8是分隔符的位置，保留；其他位置上的空格跳过
            if (i != 3 && i != 8 && text.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(text.charAt(i));
                //判断当前添加的字符串的位置是4或者9，都表示需要添加" "；如果是则判断当前的位置是不是" "，不是则添加" "
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        //sb不为空串，并且与text不相等时，才重新设置文本
        if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(text.toString())) {
            setText(sb.toString());
            setSelection(sb.length());
        }
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Returns the number without separators. For example, "138 1234 5678" gives "13812345678".
     */
    public String getPhoneText(){
        return replaceBlank(getText().toString());
    }

    /**
     * 去掉字符串中的空格
     */
    private String replaceBlank(String str) {
        // Null input yields an empty string.
        String dest = "";
        if (str != null) {
            //包括空格、\t（制表符）、\r（回车）、\n（换行）
            String regExp = "\\s*|\t|\r|\n";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}

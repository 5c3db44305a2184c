// Stand-in for the IndexBar library: a list item indexed by the pinyin of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class BaseIndexPinyinBean {
    // Worked out on the device, so kept out of JSON and serialized forms.
    private transient String baseIndexTag;
    private transient String baseIndexPinyin;

    /** The text this item is indexed by. */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    /** Fills the pinyin (upper case, no tones) and the tag: its first letter, or "#". */
    public void computeIndex() {
        String target = getTarget() == null ? "" : getTarget();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : target.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        baseIndexPinyin = sb.toString();
        char first = baseIndexPinyin.isEmpty() ? '#' : baseIndexPinyin.charAt(0);
        baseIndexTag = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}

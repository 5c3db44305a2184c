package com.obrino.library.zxing.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneEditTextTest {

    @Test
    public void typedNumberIsGroupedThreeFourFourAndReadBackWithoutSpaces() {
        PhoneEditText edit = new PhoneEditText(RuntimeEnvironment.getApplication());
        for (char c : "13812345678".toCharArray()) {
            edit.getText().append(c);
        }
        assertEquals("138 1234 5678", edit.getText().toString());
        assertEquals("13812345678", edit.getPhoneText());
    }
}

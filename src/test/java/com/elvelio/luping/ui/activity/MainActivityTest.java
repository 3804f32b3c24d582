package com.elvelio.luping.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elvelio.luping.AppTestBase;
import com.elvelio.luping.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView record = activity.findViewById(R.id.record);
        assertEquals("开始录制", record.getText().toString());
    }
}

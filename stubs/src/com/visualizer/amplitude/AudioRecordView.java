// Stand-in for AudioRecordView (com.visualizer.amplitude): draws the last amplitudes as vertical bars.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordView extends View {
    private static final int MAX_AMPLITUDE = 32767;
    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    /**
     * Bar colour and width are fixed here, red and 3 dp, and the XML attributes are passed to View
     * but not read, while the library reads its own styling attributes for the bars.
     */
    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.RED);
        paint.setStrokeWidth(barWidth);
    }

    public void update(int amplitude) {
        amplitudes.add(Math.max(0, Math.min(amplitude, MAX_AMPLITUDE)));
        int max = (int) (getWidth() / (barWidth * 2)) + 1;
        while (amplitudes.size() > Math.max(max, 1)) {
            amplitudes.remove(0);
        }
        invalidate();
    }

    public void recreate() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        float x = getWidth() - barWidth;
        for (int i = amplitudes.size() - 1; i >= 0 && x >= 0; i--) {
            float half = Math.max(1f, mid * amplitudes.get(i) / MAX_AMPLITUDE);
            canvas.drawLine(x, mid - half, x, mid + half, paint);
            x -= barWidth * 2;
        }
    }
}

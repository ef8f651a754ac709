/*
 * Keeps a bounded queue of levels and draws each one as a rounded bar, newest at the right edge,
 * with its height scaled to the level. addSpectrum trims the queue to as many bars as the current
 * width fits.
 */
package com.quateno.player.layout.spectrum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.LinkedList;

/**
 * Bars of the last levels added, newest at the right, drawn as rounded blocks.
 */
public class SpectrumView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Integer> levels = new LinkedList<>();
    private final int radius;
    private final int blockWidth;
    private final int blockSpace;
    private final RectF rect = new RectF();

    public SpectrumView(Context context, int color, int radius, int blockWidth, int blockSpace) {
        super(context);
        paint.setColor(color);
        this.radius = radius;
        this.blockWidth = blockWidth;
        this.blockSpace = blockSpace;
    }

    /** Adds a level (0 to 255) and redraws. */
    public void addSpectrum(int level) {
        levels.addLast(level);
        // For example, width 300 with block 8 and space 4 keeps 25 levels; a zero width still
        // keeps 1.
        int max = Math.max(1, getWidth() / (blockWidth + blockSpace));
        while (levels.size() > max) levels.removeFirst();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starts far enough left that the last bar ends one space short of the right edge. If the
        // view narrowed since the last add, x goes negative and the oldest bars fall off-screen.
        int x = getWidth() - levels.size() * (blockWidth + blockSpace);
        for (int level : levels) {
            float height = getHeight() * level / 255f;
            rect.set(x, getHeight() - height, x + blockWidth, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += blockWidth + blockSpace;
        }
    }
}

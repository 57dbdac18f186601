package app.widget;

import android.graphics.Paint;

public class TextWidthUtil
{
    public static int measureTextWidth(Paint paint, String name)
    {
        float[] widths = new float[name.length()];
        paint.getTextWidths(name, widths);
        int textWidth = 0;
        for (float w : widths)
        {
            // Each glyph is rounded up: 2.6 + 2.6 gives 6, so the text is never clipped. An empty
            // string gives 0.
            textWidth = (int) (textWidth + Math.ceil(w));
        }

        return textWidth;
    }
}

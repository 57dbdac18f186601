package app.widget;

import android.graphics.Paint;

public class TextWidthUtil
{
    public static int measureTextWidth(Paint paintParam, String name)
    {
        float[] widths = new float[name.length()];
        paintParam.getTextWidths(name, widths);
        int textWidth = 0;
        for (float w : widths)
        {
            // The sum is truncated after every addition: 2.6 + 2.6 gives 4, not 5. An empty string
            // gives 0.
            textWidth = (int) (textWidth + w);
        }

        return textWidth;
    }
}

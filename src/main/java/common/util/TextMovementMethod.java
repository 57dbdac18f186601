/*
 * Gives a TextView the behaviour of LinkMovementMethod unchanged: the text scrolls and links in it
 * can be tapped. It also keeps the Context it was built with.
 */
package common.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;

/**
 * Movement for a dialog's message text: it scrolls and its links can be tapped.
 */
public class TextMovementMethod extends LinkMovementMethod {
    public final Context context;

    public TextMovementMethod(Context context) {
        this.context = context;
    }
}

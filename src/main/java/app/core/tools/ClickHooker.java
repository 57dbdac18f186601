/*
 * Wraps a view's existing click listener in HookedClickListener. It reads the listener out of the
 * view through reflection and sets the wrapper in its place. Each click then logs the view and
 * calls the original listener, so behaviour is unchanged apart from the log line.
 */
package app.core.tools;

import android.view.View;

import cn.ixsatro.quicklibrary.R;

import app.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Puts a hook in front of a view's click listener: each click is logged, then handed to the
 * listener the view had. A hooked view carries the hook_id tag, so it is hooked once.
 */
public final class ClickHooker {

    public static void hookClick(View view) {
        View.OnClickListener listener = getClickListener(view);
        // No listener, or one that reflection could not read, leaves the view alone. A listener
        // that is already a HookedClickListener means the view was hooked before, which keeps
        // hooks from stacking.
        if (listener == null || listener instanceof HookedClickListener) {
            return;
        }
        view.setOnClickListener(new HookedClickListener(listener));
        // The tag is written after the swap to mark the view. The repeat check itself is the
        // instanceof test above.
        view.setTag(R.id.hook_id, Boolean.TRUE);
    }

    /**
     * The listener set with setOnClickListener (View keeps it in its ListenerInfo); null if none
     * or unreadable.
     */
    private static View.OnClickListener getClickListener(View view) {
        try {
            // getListenerInfo and mOnClickListener are non-public View members, so both are opened
            // with setAccessible. If they are missing, the exception is caught below and the view
            // counts as having no listener.
            Method getInfo = View.class.getDeclaredMethod("getListenerInfo");
            getInfo.setAccessible(true);
            Object info = getInfo.invoke(view);
            if (info == null) {
                return null;
            }
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Delegating wrapper; when built by hookClick, origin is never null because hookClick checks
     * it first.
     */
    public static final class HookedClickListener implements View.OnClickListener {
        public final View.OnClickListener origin;

        public HookedClickListener(View.OnClickListener origin) {
            this.origin = origin;
        }

        @Override
        public void onClick(View v) {
            // Logging happens before delegation, so the log line appears even if the original
            // listener throws.
            Logger.debug("click " + v);
            origin.onClick(v);
        }
    }
}

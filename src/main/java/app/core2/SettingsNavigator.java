/*
 * Static helpers for views, plus a route to the app's detail page in the system settings. The view
 * helpers treat a null view as a no-op, and collectViews walks a hierarchy recursively.
 * openAppSettings shows a toast and then starts the settings intent.
 */
package app.core2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core2.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View helpers, and the way to the app's page in the system settings.
 */
public final class SettingsNavigator {

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density 2.75
     * is 27.5, plus 0.5 is 28.0, giving 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * VISIBLE when visible, else GONE; a null view is ignored.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the text and shows the view; an empty text hides it (an optional button).
     */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // Null and "" both count as empty here, so either one hides the view after it is set.
        setVisible(view, !TextUtils.isEmpty(text));
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup parent can remove the child. A view with no parent, or one whose parent
        // is not a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The view and all views below it, depth first.
     */
    public static List<View> collectViews(View root) {
        List<View> views = new ArrayList<>();
        // The list is filled in place by the recursive helper and then returned; a null root gives
        // an empty list.
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> out) {
        if (view == null) {
            return;
        }
        // A parent is added before its children, in child index order: a root with children A
        // (holding a1) and B gives root, A, a1, B.
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Tells the user why (the rationale) and opens this app's page in the system settings, where
     * a denied permission can be granted.
     */
    public static void openAppSettings(Activity activity, String rationale) {
        if (activity == null) {
            return;
        }
        // The toast goes out before the intent is tried, so the user sees the rationale even when
        // no settings page opens.
        ToastUtil.show(activity, rationale);
        // The URI has the form package:<package name>, which the details-settings action uses to
        // pick this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Only ActivityNotFoundException is caught; in that case the toast already shown is all
        // the user sees.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no settings app
        }
    }
}

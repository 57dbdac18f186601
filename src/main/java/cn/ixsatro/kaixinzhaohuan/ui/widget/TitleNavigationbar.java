/*
 * A title bar with back, close and right-hand buttons, a title, and right-hand text, inflated from
 * layout_titlebar. The XML constructors read the tnb_ attributes into fields before initViews
 * runs, and initViews then applies only those that were set, treating -1 and empty text as unset.
 * Clicks go to a TitleNavigationAdapter, whose empty defaults let a host override just the
 * callbacks it needs. Both the right-hand text and the right-hand image lead to onRightClick.
 */
package cn.ixsatro.kaixinzhaohuan.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;

import app.core2.SettingsNavigator;

@SuppressLint("NewApi")
public class TitleNavigationbar extends LinearLayout implements View.OnClickListener {

    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivBack;
    public ImageView ivClose;
    public ImageView ivRight;

    public Context context;
    public View rootView;
    public TitleNavigationAdapter delegate;

    // 公共属性
    public Drawable background;
    /**
     * Defaults to true when read from attributes. With the one-argument constructor it stays
     * false, which selects the colorPrimary background.
     */
    public boolean lightBackground;
    public String titleText;
    public String rightText;
    // -1 表示未设置
    public int titleColor = -1;
    public float titleSize = -1;
    public int rightColor = -1;
    public float rightSize = -1;

    /**
     * Reads no attributes, so initViews finds every field at its default: no text, sizes and
     * colours at -1, and no drawable.
     */
    public TitleNavigationbar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TitleNavigationbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleNavigationbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The attributes have to be read before initViews, because initViews applies them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleNavigationbar,
                defStyleAttr, 0);
        lightBackground = typedArray.getBoolean(R.styleable.TitleNavigationbar_tnb_whiteBackground, true);
        background = typedArray.getDrawable(R.styleable.TitleNavigationbar_tnb_background);

        titleText = typedArray.getString(R.styleable.TitleNavigationbar_tnb_titleText);
        titleColor = typedArray.getColor(R.styleable.TitleNavigationbar_tnb_titleTextColor, -1);
        // Read as a plain integer and later applied as pixels, whereas rightSize below is resolved
        // from a dimension to pixels first.
        titleSize = typedArray.getInt(R.styleable.TitleNavigationbar_tnb_titleTextSize, -1);

        rightText = typedArray.getString(R.styleable.TitleNavigationbar_tnb_rightText);
        rightColor = typedArray.getColor(R.styleable.TitleNavigationbar_tnb_rightTextColor, -1);
        rightSize = typedArray.getDimension(R.styleable.TitleNavigationbar_tnb_rightTextSize, -1);
        // Returns the TypedArray to the system; nothing reads it after this point.
        typedArray.recycle();
        initViews();
    }

    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);

        ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ivRight = rootView.findViewById(R.id.iv_right);
        ivRight.setOnClickListener(this);

        tvTitle = rootView.findViewById(R.id.tv_title);
        tvRight = rootView.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);

        // 应用属性
        if (!TextUtils.isEmpty(titleText)) {
            setTitleText(titleText);
        }
        if (titleColor != -1) {
            setTitleTextColor(titleColor);
        }
        if (titleSize != -1) {
            setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        }
        if (rightColor != -1) {
            setRightTextColor(rightColor);
        }
        if (rightSize != -1) {
            setRightTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        }
        // An explicit tnb_background takes precedence; otherwise lightBackground chooses between
        // white and colorPrimary.
        if (background != null) {
            setBackground(background);
        } else if (lightBackground) {
            setBackgroundResource(R.color.white);
        } else {
            setBackgroundResource(R.color.colorPrimary);
        }
    }

    public void setLeftImgVis(int visibility) {
        ivBack.setVisibility(visibility);
    }

    public void setTitleText(CharSequence text) {
        tvTitle.setText(text);
    }

    /**
     * Uses TextView's default unit, scaled pixels; the two-argument overload below takes an
     * explicit unit.
     */
    public void setTitleTextSize(float size) {
        tvTitle.setTextSize(size);
    }

    public void setTitleTextColor(int titleColor) {
        tvTitle.setTextColor(titleColor);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public void setRightTextSize(float size) {
        // Also uses scaled pixels, like setTitleTextSize(float).
        tvRight.setTextSize(size);
    }

    public void setRightTextColor(int rightColor) {
        tvRight.setTextColor(rightColor);
    }

    /**
     * Setting an image also makes the right icon visible, so callers need no separate visibility
     * call.
     */
    public void setRightImgRes(int res) {
        ivRight.setImageResource(res);
        ivRight.setVisibility(VISIBLE);
    }


    /**
     * Every callback has an empty body, so a subclass that does not override one leaves that
     * button doing nothing.
     */
    public abstract static class TitleNavigationAdapter implements TitleNavigationListener {

        public void onBack() {

        }

        public void onClose() {

        }

        public void onRightClick() {

        }
    }

    public void setTitleTextSize(int unit, float size) {
        tvTitle.setTextSize(unit, size);
    }

    public void setRightTextSize(int unit, float size) {
        tvRight.setTextSize(unit, size);
    }

    /**
     * Declares no methods; it only serves as the supertype of TitleNavigationAdapter.
     */
    public interface TitleNavigationListener {
    }

    /**
     * While no delegate is set, taps on the bar's buttons are ignored.
     */
    public void setDelegate(TitleNavigationAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // The title text has no listener, so only the four button ids arrive here.
        switch (v.getId()) {
            case R.id.iv_back:
                if (delegate != null) {
                    delegate.onBack();
                }
                break;
            case R.id.iv_close:
                if (delegate != null) {
                    delegate.onClose();
                }
                break;
            case R.id.tv_right:
            case R.id.iv_right:
                if (delegate != null) {
                    delegate.onRightClick();
                }
                break;
        }
    }

    public void setCloseVisibility(boolean visible) {
        SettingsNavigator.setVisible(ivClose, visible);
    }
}

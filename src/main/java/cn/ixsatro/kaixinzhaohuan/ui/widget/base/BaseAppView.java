/*
 * Java runs a subclass's field initializers only after this constructor returns, so a subclass
 * field assigned in bindViews or onViewReady must have no initializer, or it is overwritten;
 * getLayoutId likewise runs before subclass fields are set.
 */
package cn.ixsatro.kaixinzhaohuan.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Compound view: the constructor inflates getLayoutId() into this view, then runs bindViews() and
 * onViewReady(), so the children are bound when a subclass constructor goes on.
 */
public abstract class BaseAppView extends FrameLayout implements View.OnClickListener {

    public BaseAppView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        bindViews();
        onViewReady();
    }

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void onViewReady();

    @Override
    public void onClick(View view) {
    }
}

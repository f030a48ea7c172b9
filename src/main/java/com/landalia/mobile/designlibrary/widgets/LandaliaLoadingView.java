/*
 * Loading indicator that inflates an image and message, then loops an animator set on the image
 * from construction onward. The loop is a listener that restarts the set each time it ends unless
 * animationStopped is set; detaching from the window sets the flag and cancels, and re-attaching
 * clears it and starts again.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.utils.DesignUtils;

public class LandaliaLoadingView extends LinearLayout {


    private TextView messageView;
    private ImageView loadingImage;
    private LayoutInflater inflater;
    private Context context;
    private String progressMessage;
    private LayoutParams layoutParams;
    private View contentView;
    private AnimatorSet loadingAnimation;
    /**
     * False until the first detach, so the first attach does not start the already-running
     * animation a second time.
     */
    private boolean animationStopped;

    public LandaliaLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LandaliaLoadingView);
        progressMessage = typedArray.getString(R.styleable.LandaliaLoadingView_progressMessage);
        typedArray.recycle();
        setupView();
    }
    private void setupView() {
        inflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.HORIZONTAL);
        startLoadingAnimation();
    }

    /**
     * Runs once from the constructor: it also inflates and adds the content view, so calling it
     * again would add a second copy.
     */
    private void startLoadingAnimation() {
        contentView = inflater.inflate(R.layout.landalia_loading, null);
        addView(contentView, layoutParams);

        loadingImage = (ImageView) contentView.findViewById(R.id.loading_image);
        messageView = (TextView) contentView.findViewById(R.id.loading_message);

        // The animator set is kept in loadingAnimation so attach and detach can start and cancel
        // the same instance.
        final AnimatorSet animationSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.loading_animation);
        animationSet.setTarget(loadingImage);
        loadingAnimation = animationSet;

        messageView.setText(progressMessage);
        messageView.setTypeface(DesignUtils.getBoldTypeface(context));

        // restart the animation whenever it ends while the view is attached, so it loops
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!animationStopped) {
                    animationSet.start();
                }
            }
        });
        animationSet.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationStopped) {
            animationStopped = false;
            loadingAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is set before cancel because cancelling an Animator also calls onAnimationEnd,
        // and the listener would otherwise restart it.
        animationStopped = true;
        loadingAnimation.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Updates both the stored message and the text view; a null message shows as empty text.
     */
    public void setProgressMessage(String string){
        progressMessage = string;
        messageView.setText(progressMessage);
    }

    public String getProgressMessage() {
        return progressMessage;
    }
}

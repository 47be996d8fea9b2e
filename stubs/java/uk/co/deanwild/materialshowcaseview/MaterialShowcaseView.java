/*
 * Stand-in for uk.co.deanwild.materialshowcaseview (MaterialShowcaseView, served in no version):
 * called members only, as the tooltip code uses it. A plain overlay: a full-screen view in the mask
 * colour over the activity, with the content text placed under (or above) the target view, that
 * goes away on a touch when dismissOnTouch is set. The circle or rectangle cut-out around the
 * target is not drawn.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final TextView content;
    private View target;
    private boolean dismissOnTouch;
    private boolean rectangle;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        content = new TextView(activity);
        content.setTextColor(Color.WHITE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setOnClickListener(v -> {
            if (dismissOnTouch) hide();
        });
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (listener != null) listener.onShowcaseDismissed(this);
        }
    }

    private void place() {
        if (target == null) return;
        int[] loc = new int[2];
        target.getLocationInWindow(loc);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        int below = loc[1] + target.getHeight();
        int height = getResources().getDisplayMetrics().heightPixels;
        if (below < height / 2) {
            lp.gravity = Gravity.TOP;
            lp.topMargin = below;
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = Math.max(0, height - loc[1]);
        }
        content.setLayoutParams(lp);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            view.setBackgroundColor(maskColour);
            return this;
        }

        public Builder setContentTextColor(int textColour) {
            view.content.setTextColor(textColour);
            return this;
        }

        public Builder setContentText(int resId) {
            view.content.setText(resId);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangle = true;
            return this;
        }

        /** Adds the overlay on top of the activity's window and tells the listener. */
        public MaterialShowcaseView show() {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.place();
            if (view.listener != null) view.listener.onShowcaseDisplayed(view);
            return view;
        }
    }
}

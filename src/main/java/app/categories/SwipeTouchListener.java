/*
 * Turns touch events on a title row into a tap or a swipe by measuring horizontal distance from
 * the down point stored in the adapter. A right swipe hides the delete panel and shows the arrow.
 * A left swipe shows the delete panel and wires its click to DeleteClickListener for this row. An
 * up event that stayed inside both thresholds opens the entry.
 */
package app.categories;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvizo.R;

class SwipeTouchListener implements View.OnTouchListener {

    //var
    final CategoryTitleAdapter adapter;

    //constructor
    SwipeTouchListener(CategoryTitleAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.adapter.global.startLogoutTimer(this.adapter.activity);
                    // The start x is kept in the adapter, shared by every row, and both MOVE and
                    // UP measure from it.
                    this.adapter.swipeStartX = event.getX();
                    break;

                case MotionEvent.ACTION_UP:
                    // With a start of 100, an up at 110 (delta 10) opens the entry, while an up at
                    // 120 (delta 20) or 70 (delta -30) does not; if no down was recorded the start
                    // is NaN, every comparison is false and nothing opens.
                    if ((event.getX() - this.adapter.swipeStartX) < this.adapter.rightSwipeThreshold &&
                            (event.getX() - this.adapter.swipeStartX) > -this.adapter.leftSwipeThreshold)
                        this.adapter.forwardToNewPage(v);

                    break;

                case MotionEvent.ACTION_MOVE:
                    if ((event.getX() - this.adapter.swipeStartX) > this.adapter.rightSwipeThreshold) {
                        LinearLayout deleteLayout = v.findViewById(R.id.deleteLayout);
                        ImageView arrowImage = v.findViewById(R.id.imgArrow);

                        deleteLayout.setVisibility(View.GONE);
                        arrowImage.setVisibility(View.VISIBLE);

                        deleteLayout.startAnimation(AnimationUtils.loadAnimation(this.adapter.activity, R.anim.views_invisible_animation));
                        arrowImage.startAnimation(AnimationUtils.loadAnimation(this.adapter.activity, R.anim.views_visible_animation));
                    }

                    else if ((event.getX() - this.adapter.swipeStartX) < -this.adapter.leftSwipeThreshold) {
                        LinearLayout deleteLayout = v.findViewById(R.id.deleteLayout);
                        ImageView arrowImage = v.findViewById(R.id.imgArrow);

                        deleteLayout.setVisibility(View.VISIBLE);
                        arrowImage.setVisibility(View.GONE);

                        deleteLayout.startAnimation(AnimationUtils.loadAnimation(this.adapter.activity, R.anim.views_visible_animation));
                        deleteLayout.setOnClickListener(new DeleteClickListener(this, v));
                    }

                    break;

            }
        }
        catch (Exception e){
            this.adapter.global.logMessage("categories_title_adapter:OnTouchListener:onTouch: Exception with: " + e.toString());
        }

        // Returning true for every event consumes the gesture, so the row keeps receiving MOVE and
        // UP after DOWN.
        return true;
    }

}

/*
 * Feeds intercepted RecyclerView touches into a GestureDetector. A completed single tap reports
 * onItemClick for the child under the finger, and a long press reports onItemLongClick. Touches
 * are never consumed, so scrolling and the child views still receive them.
 */
package app.dialog;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns touches on RecyclerView children into item click and long-press callbacks. Each callback
 * gets the child view and the position recyclerView.getChildAdapterPosition returns for it.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    /**
     * Constructor
     *
     * @param context      [Context]
     * @param recyclerView [RecyclerView]
     * @param listener     [OnItemClickListener]
     */
    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {

        this.listener = listener;
        // Create gesture detector
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true on the finger-up
                // that ends a tap, and onInterceptTouchEvent uses that as its click signal.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // The position can be RecyclerView.NO_POSITION (-1) when the child is not bound to
                // an adapter item; it is passed on unchanged.
                if (!(child == null || RecyclerItemTouchListener.this.listener == null)) {
                    RecyclerItemTouchListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Short-circuit order matters: when no child lies under the touch or no listener is set,
        // the event never reaches the detector, so the detector sees only events over items. A
        // click is reported for the child under the up event.
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false leaves the touch to the RecyclerView's normal handling, so onTouchEvent
        // below is not called for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

}

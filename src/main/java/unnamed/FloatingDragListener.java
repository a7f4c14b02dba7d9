package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the minimized room's floating bubble with the finger and remembers where it was left; a
 * touch that hardly moved counts as a tap on the bubble.
 */
public final class FloatingDragListener implements View.OnTouchListener {
    public final FloatingRoomManager manager;
    public float startX, startY, downX, downY;
    public boolean moved;

    public FloatingDragListener(FloatingRoomManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = v.getX();
                startY = v.getY();
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Under 10 px of travel is still a tap.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) moved = true;
                v.setX(startX + dx);
                v.setY(startY + dy);
                return true;
            }
            case MotionEvent.ACTION_UP:
                manager.posX = (int) v.getX();
                manager.posY = (int) v.getY();
                if (!moved) v.performClick();
                return true;
            default:
                return false;
        }
    }
}

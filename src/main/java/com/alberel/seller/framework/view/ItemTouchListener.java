/*
 * Lets a list row be swiped left to reveal a fixed 70dp area at its right, and reports taps in
 * that area. onInterceptTouchEvent records where a gesture starts and which row it hit, and claims
 * the gesture once it is a mostly horizontal left drag; onTouchEvent then scrolls that row's view
 * to follow the finger and, on release, snaps it open or shut. The held viewHolder and showCancel
 * carry an open row into the next touch, whose down event closes it and, if it lands in the
 * revealed area of that same row, calls the CancelListener with the row's position.
 */
package com.alberel.seller.framework.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brivitro.base.utils.DensityUtils;
import com.brivitro.base.utils.Util;

public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Told the adapter position of an open row when its revealed right-hand area is tapped.
     */
    public interface CancelListener{
        void isCancel(int position);
    }

    private CancelListener cancelListener;
    private float downX;
    private float downY;
    private Context context;
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Width in dp an open row slides to; converted to pixels on each use by getXpWeight.
     */
    private final int cancelWeightDP = 70;
    /**
     * True only while a row is held open after a swipe longer than 30dp; a tap reaches
     * cancelListener only in this state.
     */
    private boolean showCancel = false;

    /**
     * CancelListener under the name other screens use: a tap on the revealed area of a row.
     */
    public interface ItemClickCallback extends CancelListener{
        void onItemClick(int position);

        @Override
        default void isCancel(int position){
            onItemClick(position);
        }
    }

    public ItemTouchListener(Context context,CancelListener cancelListener){
        this.context = context;
        this.cancelListener = cancelListener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean intercept = false;
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN://按下
                // A row is still held from an earlier gesture, so this down only closes it, firing
                // the listener first when it lands on that same open row. The null check comes
                // first because isLastClickItem reads the row under the finger. Coordinates are
                // not recorded, so this gesture cannot start a new swipe.
                if (viewHolder != null){
                    if (getViewHolder(rv,e)!=null&&isLastClickItem(rv,e)&&isCancelLocation(e)&&showCancel){
                        cancelListener.isCancel(getItemPosition());
                    }
                    // Scroll back before clearing viewHolder, since setScroll does nothing once it
                    // is null.
                    setScroll(0);
                    showCancel = false;
                    viewHolder = null;
                }else {
                    downX = e.getX();//获取X轴坐标
                    downY = e.getY();//获取Y轴坐标
                    viewHolder = getViewHolder(rv,e);//获取手按下时对应的ViewHolder,下面要根据它来控制垂直方向不能有太大偏差
                    // Not intercepted yet: scrolling and clicks reach the list and its rows until
                    // a move turns out to be a swipe.
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (viewHolder!=null&&scrollOptimize(e))
                    intercept = true;//让ItemTouchListener的onTouchEvent方法执行，实现侧滑
                break;
            case MotionEvent.ACTION_UP:
                // The gesture ended without a swipe, so the row pressed is not held open.
                viewHolder = null;
                break;
            default: break;
        }

        return intercept;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Positive when the finger is left of the down point; rightward drags return early and
        // leave the row where it is.
        float moveX = downX - e.getX();
        if (moveX<0)
            return;
        switch (e.getAction()){
            case MotionEvent.ACTION_UP://抬起
                // A release past 30dp snaps the row fully open and keeps viewHolder for the next
                // down to close; a shorter one snaps back and forgets the row. Example: a 40dp
                // drag opens to 70dp, a 20dp drag closes.
                if (moveX>getXpWeight(30)){
                    setScroll(getXpWeight(cancelWeightDP));
                    showCancel = true;
                }else {
                    setScroll(0);
                    showCancel = false;
                    viewHolder = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The row follows the finger up to the full 70dp, then stays clamped there.
                if (moveX<getXpWeight(cancelWeightDP)){
                    setScroll((int) moveX);
                }else {
                    setScroll(getXpWeight(cancelWeightDP));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    private RecyclerView.ViewHolder getViewHolder(RecyclerView rv,MotionEvent e){
        View view = rv.findChildViewUnder(e.getX(),e.getY());

        return view != null ? rv.getChildViewHolder(view) : null;
    }

    private int getItemPosition(){
        return viewHolder!=null ? viewHolder.getAdapterPosition():-1;
    }

    private boolean isCancelLocation(MotionEvent e){
        // e.getX() is relative to the list, so this matches the row's right 65dp when the list
        // starts at the screen's left edge.
        return e.getX() > Util.getScreenWidth() - getXpWeight(65)? true:false ;
    }

    private boolean isLastClickItem(RecyclerView rv, MotionEvent e){
        return getItemPosition()==getViewHolder(rv,e).getAdapterPosition() ? true:false ;
    }

    private int getXpWeight(int dp){
        return DensityUtils.dp2px(context,dp);
    }

    private void setScroll(int xp){
        // 按下位置没有item时不滚动
        if (viewHolder == null)
            return;
        viewHolder.itemView.scrollTo(xp,0);
    }

    /**
     * 垂直方向偏移小于10dp，且向左滑动超过10dp时才拦截事件实现侧滑，否则让子View来处理事件
     */
    private boolean scrollOptimize(MotionEvent e){
        // Example: 12dp left with 4dp vertical drift is claimed as a swipe; 12dp left with 15dp
        // vertical drift is left to the list's own scrolling.
        return Math.abs(downY-e.getY())<getXpWeight(10) && downX- e.getX()> getXpWeight(10) ? true:false;
    }
}

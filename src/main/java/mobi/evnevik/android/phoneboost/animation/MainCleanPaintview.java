/*
 * Draws a full-width translucent bar and a second bar over it that grows from the left edge as
 * cleaning advances. Call setScreenSize, then setProcessTotalNum, then setRectfFrontSize once per
 * cleaned process; each call widens the front bar by one share of the width and redraws.
 */
package mobi.evnevik.android.phoneboost.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制手动清理 进度条
 */
public class MainCleanPaintview extends View {
    
	private RectF rectfBack;
	private RectF rectfFront;
	private Paint paintBack ;
	private Paint paintFront ;
    private int processTotalNum ;
    private int screenWidth ;
    int count = 0 ;

    public MainCleanPaintview(Context context, AttributeSet attrs) {
 	   super(context,attrs);
 	  rectfBack = new RectF();
 	  rectfFront = new RectF();
 	 paintBack = new Paint();
 	paintFront = new Paint();
 	 paintBack.setFlags(Paint.ANTI_ALIAS_FLAG);
	 paintFront.setFlags(Paint.ANTI_ALIAS_FLAG);
	 paintBack.setColor(0xd8c7e8ef);
	     paintFront.setColor(0xd889bdc9); 
	     
    }

    /**
     * 按钮的宽，高 ;宽度为全屏
     */
    public void setScreenSize(int displayWidth ,int relativeLayoutHeight,int effectDiagramTop) {
    	screenWidth = displayWidth ;
    	rectfBack.left = 0 ;
    	// The bar is 72 reference pixels tall out of 1280 and ends at effectDiagramTop; the front
    	// bar starts with zero width.
    	rectfBack.top = effectDiagramTop-relativeLayoutHeight*72/1280;
    	rectfBack.right = displayWidth;
    	rectfBack.bottom = effectDiagramTop ;
    	
    	rectfFront.left = 0 ;
    	rectfFront.top =effectDiagramTop - relativeLayoutHeight*72/1280;
    	rectfFront.right = 0;
    	rectfFront.bottom = effectDiagramTop ;
    }
    
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        //绘制背景RectF
        canvas.drawRect(rectfBack, paintBack);
        //绘制前景RectF
        canvas.drawRect(rectfFront, paintFront);
     
}
    /**
     * 根据每个进程清理的进度记录进度，绘制前景进度条
     */
    public void setRectfFrontSize(){
    	count++ ;
    	// With 4 processes on a 720-pixel screen the front bar reaches 180, 360, 540, then 720;
    	// calls past the total leave it unchanged, and a total of 0 skips the division entirely.
    	if (count <= processTotalNum) {
    		rectfFront.right = count*screenWidth/processTotalNum;
		}
    	invalidate();
    }

	public void setProcessTotalNum(int processTotalNum) {
		this.count = 0 ;
		this.processTotalNum = processTotalNum;
	}
    
}

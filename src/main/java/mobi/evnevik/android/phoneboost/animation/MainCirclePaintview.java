/*
 * Draws a circular progress gauge: a dark disc, then a clockwise wedge starting at twelve o'clock
 * whose sweep comes from setAngle, then a smaller dark disc on top, so only a ring of the wedge
 * shows, plus an optional bitmap. setScreenSize must run first, because it fixes the centre and
 * radii, and setDisplayHook reads centerX. All sizes scale with screen height against a 1280-pixel
 * reference.
 */
package mobi.evnevik.android.phoneboost.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import mobi.evnevik.android.phoneboost.R;

/**
 * 绘制圆形进度条
 */
public class MainCirclePaintview extends  View{

	private RectF rectF ;
	private RectF rectFan ;
	private Paint paint ;
	private Paint paintBlue ;
	private int centerX ;
	private int centerY ;
	private int angle ;
	private int radiusBlueSmallCircle ;
	private int radiusBlueBigCircle ;
	private boolean displayHook = false ;
	private Bitmap bitmapHook ;
	private RectF rectFHook ;
	
	
    public MainCirclePaintview(Context context, AttributeSet attrs) {
 	   super(context,attrs);
 	   rectF = new RectF();
 	   rectFan = new RectF();
 	   paint = new Paint();
 	   paintBlue = new Paint();
 	   paint.setFlags(Paint.ANTI_ALIAS_FLAG);
 	   paint.setColor(0xff002130); //设置画笔颜色
 	   paintBlue.setFlags(Paint.ANTI_ALIAS_FLAG);
 	   paintBlue.setColor(0xff06c2fc);
    }

    /**
     * @param effectDiagramCenterY 圆心距离顶部高度
     */
    public void setScreenSize(int screenWidth ,int screenHeight, int statusBar, int effectDiagramCenterY, float bigBlueCircleRadius) {
    	// The centre sits effectDiagramCenterY below a status-bar offset scaled by height; e.g.
    	// screenHeight 1920 and statusBar 50 give 96000/1280 = 75 pixels, plus
    	// effectDiagramCenterY.
    	centerY = screenHeight*statusBar/1280+effectDiagramCenterY;
    	centerX = screenWidth/2;
    	rectF.left = centerX - screenHeight*215/1280 ;
    	rectF.top = centerY - screenHeight*215/1280 ;
    	rectF.right = centerX + screenHeight*215/1280 ;
    	rectF.bottom = centerY +screenHeight*215/1280 ;
    	
    	// A non-zero bigBlueCircleRadius sets the outer disc exactly and insets the wedge by 13
    	// and the inner disc by 23 reference pixels; with radius 300 at height 1280 the wedge
    	// reaches 287 and the inner disc 277, leaving a 10-pixel visible ring. Zero falls back to
    	// fixed reference radii.
    	if (bigBlueCircleRadius != 0) {
    		float rec = bigBlueCircleRadius-screenHeight*13/1280 ;
    		rectFan.left = centerX - rec ;
    		rectFan.top = centerY - rec ;
    		rectFan.right = centerX + rec ;
    		rectFan.bottom = centerY + rec ;
    		radiusBlueSmallCircle =(int)( bigBlueCircleRadius -screenHeight*23/1280);
    		radiusBlueBigCircle = (int)bigBlueCircleRadius ;
		}else {
			rectFan.left = centerX - screenHeight*172.5f/1280 ;
	    	rectFan.top = centerY - screenHeight*172.5f/1280 ;
	    	rectFan.right = centerX + screenHeight*172.5f/1280 ;
	    	rectFan.bottom = centerY +screenHeight*172.5f/1280 ;
	    	radiusBlueSmallCircle = screenHeight*162/1280;
	    	radiusBlueBigCircle = screenHeight*185/1280 ;
		}
	}
    
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Order matters: the inner disc drawn last hides the wedge's centre, and drawing it before
        // the arc would show a filled sector instead of a ring.
        canvas.drawCircle(centerX, centerY, radiusBlueBigCircle, paint);
        canvas.drawArc(rectFan, 270, angle, true, paintBlue);
        canvas.drawCircle(centerX,centerY, radiusBlueSmallCircle, paint);
        if (displayHook) {
         	bitmapHook = BitmapFactory.decodeResource(getResources(), R.drawable.dialog_gift_grid_item_bg) ;
         	canvas.drawBitmap(bitmapHook, null, rectFHook, paint);
		}
	}

    /**
	 * 绘制进度条度数
	 * @param angleNum
	 */
	public void setAngle(int angleNum){
		// Converts a percentage to degrees with integer division, e.g. 33 gives 11880/100 = 118;
		// nothing here invalidates, so the new sweep appears on the next redraw.
		this.angle = 360*angleNum/100 ;
	}

	public void setDisplayHook(boolean displayHook ,int screenWidth ,int screenHeight) {
		this.displayHook = displayHook ;
		if (displayHook) {
			rectFHook = new RectF();
			int height = screenHeight*295/1280 ;
			rectFHook.left = centerX - screenHeight*56/1280;
			rectFHook.top = height - screenHeight*113/1280;
			rectFHook.right = centerX + screenHeight*56/1280;
			rectFHook.bottom = height + screenHeight*113/1280;
		}
	}
}

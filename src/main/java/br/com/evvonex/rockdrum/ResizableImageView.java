/*
 * Sizes an image view to fit the space offered by its parent while keeping the drawable's aspect
 * ratio; without a drawable it takes the full offered size.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView  extends ImageView {

        public ResizableImageView(Context context, AttributeSet attrs ){ super(context,attrs); }

        public ResizableImageView(Context context){ super(context); }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Drawable d = getDrawable();

            if ( d == null ) {
                super.setMeasuredDimension( View.MeasureSpec.getSize( widthMeasureSpec ), View.MeasureSpec.getSize( heightMeasureSpec ) );
                return;
            }

            int finalHeight = d.getIntrinsicHeight();
            int finalWidth = d.getIntrinsicWidth();

            // Only the size part of each spec is read, so the measure mode is ignored.
            int actualWidth = View.MeasureSpec.getSize( widthMeasureSpec );
            int actualHeight = View.MeasureSpec.getSize( heightMeasureSpec );

            // A zero height gives ratio 0 instead of dividing by zero, and takes the full width.
            float original = finalHeight > 0 ? ( (float) finalWidth / finalHeight ) : 0f;
            float current = actualHeight > 0 ? ( (float) actualWidth / actualHeight ) : 0f;

           // Drawable 200x100 (ratio 2.0) in 300x300 (ratio 1.0) takes this width branch: 300 wide
           // and 100*300/200 = 150 high. A 100x200 drawable (0.5) instead takes the height branch:
           // 300 high and 100*300/200 = 150 wide.
           if ( original >= current || finalHeight == 0 ) {
                finalWidth = actualWidth;
                finalHeight = finalHeight * finalWidth / d.getIntrinsicWidth();

            }
            else {
                finalHeight = actualHeight;
                finalWidth = d.getIntrinsicWidth() * finalHeight / d.getIntrinsicHeight();
            }

            super.setMeasuredDimension(finalWidth, finalHeight);
        }
    }

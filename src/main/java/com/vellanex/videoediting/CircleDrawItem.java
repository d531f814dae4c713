/*
 * A ListView built from layout XML whose onDraw only defers to the superclass, so it draws exactly
 * like a plain ListView.
 */
package com.vellanex.videoediting;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListView;

public class CircleDrawItem extends ListView {

	public CircleDrawItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

	}

}

/*
 * Styles an appcompat Toolbar when it is built. Each constructor calls applyStyle after super,
 * which sets the title text appearance and a white background. setBackgroundAlpha turns any
 * positive alpha into full opacity before applying it.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.tortefen.android.R;

public class SSToolbar extends Toolbar {
   public SSToolbar(Context context) {
      super(context);
      this.applyStyle(context);
   }

   public SSToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.applyStyle(context);
   }

   public SSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.applyStyle(context);
   }

   /**
    * Runs after the Toolbar constructor has read its attributes, so this title style and
    * background replace anything given in layout XML.
    */
   private void applyStyle(Context context) {
      this.setTitleTextAppearance(context, R.style.ToolbarTitleText);
      // Both branches set the same color.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
         this.setBackground(new ColorDrawable(Color.WHITE));
      } else {
         this.setBackgroundColor(Color.WHITE);
      }

   }

   /**
    * Any alpha above zero becomes 1.0, so 0.3 gives a fully opaque view. Zero or negative values
    * pass through unchanged. The value goes to setAlpha, so it applies to the whole view.
    */
   public void setBackgroundAlpha(float alpha) {
      float a = alpha;
      if (alpha > 0.0F) {
         a = 1.0F;
      }

      super.setAlpha(a);
   }
}

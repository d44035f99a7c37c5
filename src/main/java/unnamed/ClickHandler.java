/*
 * Routes a view click by kind: kind 0 casts target to a Cocos2dxEditBox, hands the text of the
 * view returned by b to d and calls c when a returns false, while any other kind casts target to
 * the datepicker class m.
 */
package unnamed;

import android.view.View;

import org.cocos2dx.lib.Cocos2dxEditBox;

public final class ClickHandler implements android.view.View.OnClickListener
{

    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int onclicklistener)
    {
        kind = onclicklistener;
        target = obj;
    }

    @Override
    public final void onClick(View view)
    {
    	switch(kind){
    	case 0:
    	{
    		 Cocos2dxEditBox editbox = (Cocos2dxEditBox)target;
    		 Cocos2dxEditBox.d(editbox, Cocos2dxEditBox.b(editbox).getText().toString());
    		 if(!Cocos2dxEditBox.a(editbox))
    		 { 
    			   Cocos2dxEditBox.c(editbox); 
    		 } 
            return;
    	}
    	default:
    	{
    		 com.google.android.material.datepicker.m m2 = (com.google.android.material.datepicker.m)target;
               int cursor = m2.h;
              // Swaps h between 2 and 1 by calling c; any other value of h leaves the object
              // alone.
              if(cursor == 2)
                 m2.c(1);
               else 
                      if(cursor == 1) {
                         m2.c(2);
                    }  
    		return;
    	}
       }
    	 
    }
}

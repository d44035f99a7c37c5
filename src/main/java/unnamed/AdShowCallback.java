/*
 * Callback invoked with the boolean outcome for the item at one position in a list of pairs. On
 * true it moves on to the next position through Analytics2.continueFrom; on false it hands the
 * pair's first element and false to the completion callback, which ends the chain.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdShowCallback
  implements Function1
{
  public final ArrayList items;
  public final int index;
  public final AppCompatActivity activity;
  public final Function2 callback;
  
  public AdShowCallback(ArrayList items, int index, AppCompatActivity activity, Function2 callback)
  {
    this.items = items;
    this.index = index;
    this.activity = activity;
    this.callback = callback;
  }
  
  @Override
  public final Object invoke(Object shown)
  {
    // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean
    // argument.
    boolean success = ((Boolean)shown).booleanValue();
    ArrayList itemList = this.items;
    int position = this.index;
    Function2 onDone = this.callback;
    if (success)
    {
      Analytics2 analytics = Analytics2.INSTANCE;
      // The increment comes before the call so the chain resumes after this item; index 2
      // continues from 3.
      position++;
      Analytics2.continueFrom(itemList, position, activity, onDone);
    }
    else
    {
      // The index must be within the list, or get throws IndexOutOfBoundsException.
      onDone.invoke(((Pair)itemList.get(position)).getFirst(), Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}

/*
 * Keeps one StateEntry per key in a concurrent map and creates it on the first acquire. A new
 * state comes from the registered providers, asked in list order, or from createState when no
 * provider list is set or none returns a state. Later calls for the same key return the stored
 * entry, optionally releasing and resetting its state first.
 */
package com.ixtafen.pool;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import unnamed.ProviderList;
import unnamed.StateEntry;
import unnamed.TState;

public class TStatePool {
   public final ConcurrentHashMap states = new ConcurrentHashMap();
   public ProviderList providers;

   public final StateEntry acquire(boolean forceRelease, Object key, Object initialState) {
      StateEntry pair = (StateEntry)this.states.get(key);
      StateEntry stateInfo;
      if(pair == null) {
         TState state;
         ProviderList compositeProvider = this.providers;
         if(compositeProvider != null) {
            // the first provider returning a non-null state is used
            synchronized(compositeProvider.list) {
               ArrayList list = compositeProvider.list;
               int size = list.size();
               state = null;
               for(int i = 0; i < size && state == null; i++) {
                  state = (TState)((Function1)list.get(i)).invoke(key);
               }
            }
            if(state == null) {
               state = this.createState(key);
            }
         } else {
            state = this.createState(key);
         }

         stateInfo = new StateEntry(key, state);
         if(initialState != null) {
            state = stateInfo.state;
            state.put(100, initialState);
         }

         // putIfAbsent settles a race between threads creating the same key. The entry stored
         // first wins, and the one built here is discarded, including any initialState put into
         // it.
         StateEntry existing = (StateEntry)this.states.putIfAbsent(key, stateInfo);
         if(existing != null) {
            stateInfo = existing;
         }
      } else {
         stateInfo = pair;
      }

      // Applies to new and existing entries alike: the returned entry's state is released and then
      // reset.
      if(forceRelease) {
         stateInfo.state.release();
         TState state = stateInfo.state;
         state.reset();
      }

      return stateInfo;
   }

   /**
    * Fallback when no provider yields a state; it is public and non-final, so a subclass can
    * supply its own TState.
    */
   public TState createState(Object key) {
      return new TState();
   }
}

/*
 * A provider whose get builds a fresh object on each call, picked by kind: 0 builds a settings
 * DataStore, 1 a SettingsManager from the context and a SettingsSource, and any other value an
 * InterceptorRunner. contextHolder supplies the context or element set and dependency the other
 * input, both read when get runs.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

public final class DataStoreProvider implements DependencyProvider {
    public final TypedHolder contextHolder;
    
    public final int kind;
    public final DependencyProvider dependency;
    
	/**
	 * Fixes kind at 2, so this provider always builds an InterceptorRunner; contextHolder must
	 * then hold a ContextElementSet.
	 */
	public DataStoreProvider(DependencyProvider dependency, TypedHolder contextHolder) {
		kind = 2;
		this.dependency = dependency;
		this.contextHolder = contextHolder;
	}

	public DataStoreProvider(TypedHolder contextHolder, DependencyProvider dependency, int kind) {
		this.kind = kind;
		this.contextHolder = contextHolder;
		this.dependency = dependency;
	}

    @Override
    public Object get() {
    	 switch(kind) {
    	 case 0:
    		 var context = (Context) contextHolder.value;
             var contextElementSet = (ContextElementSet) this.dependency.get();
             var serializer = SettingsSerializer.INSTANCE;
             // Corrupt stored data is replaced through the handler built on MultiFunction(19), and
             // the store runs in a scope derived from the element set.
             ReplaceFileCorruptionHandler handler = new ReplaceFileCorruptionHandler<>(new MultiFunction(19));
             var scope = ScopeFactory.scopeOf(contextElementSet);
             // The file producer is given the context and mode 0, and the migration list is empty,
             // so no migration runs on first read.
             var produceFile = new FileProducer(context, 0);
             var migrations = EmptyItemList.INSTANCE;
             // the multi-process store is used only when its native counter library can be loaded
             boolean sharedCounterLoaded;
             try {
                 System.loadLibrary("datastore_shared_counter");
                 sharedCounterLoaded = true;
             } catch (UnsatisfiedLinkError | SecurityException e) {
                 sharedCounterLoaded = false;
             }
             DataStore newDataStore = sharedCounterLoaded
                     ? MultiProcessDataStoreFactory.INSTANCE.create(serializer, handler, migrations, scope, produceFile)
                     : DataStoreFactory.INSTANCE.create(serializer, handler, migrations, scope, produceFile);
             if (newDataStore == null) {
                 NullChecks.report("Cannot return null from a non-@Nullable @Provides method");
                 newDataStore = null;
             }
             return newDataStore;
    	 }
         if (kind == 1) {
             var context = (Context) contextHolder.value;
             var settingsSource = (SettingsSource) this.dependency.get();
             return new SettingsManager(context, settingsSource);
         }
         // Reached for every kind other than 0 and 1; here the holder carries the element set and
         // dependency the interceptor manager, the reverse of kind 0.
         InterceptorManager interceptorManager = (InterceptorManager) this.dependency.get();
         ContextElementSet contextElementSet = (ContextElementSet) contextHolder.value;
         return new InterceptorRunner(interceptorManager, contextElementSet);
    }
}

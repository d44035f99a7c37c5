/*
 * Runs one of two steps of a link to a remote asset-module service. Kind 0, built from a
 * TaskClient, sends a one-way keepAlive call carrying the package name, extras and a callback
 * around the given TaskCompletionSource. Kind 1, built from a connection's IBinder, stores that
 * binder as the manager's service, links death notification and then runs the tasks that queued
 * while binding.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class ServiceTask extends RemoteTask
{
/**
 * Holds the IBinder for kind 1 or the TaskCompletionSource to complete for kind 0.
 */
public final Object binder;
public final Object owner;
public final int kind;
    
public ServiceTask(ServiceConnectionImpl serviceconnection, IBinder ibinder)
{
    super();
    kind = 1;
    binder = ibinder;
    owner = serviceconnection;
}
public ServiceTask(TaskClient tasksclient, TaskCompletionSource taskcompletionsource, TaskCompletionSource obj)
{
    super(taskcompletionsource);
    kind = 0;
    binder = obj;
    owner = tasksclient;
}

@Override
public final void execute()
{
	switch (kind){
	case 0:
	{
    TaskClient tasksclient2 = (TaskClient)owner;
    try
    {
        AssetModuleService cachedspmapi3 = tasksclient2.connectionManager.service;
        String s = tasksclient2.packageName;
        Bundle bundle = TaskClient.createExtras();
        // The callback is written as a strong binder and wraps the stored TaskCompletionSource.
        TaskCallback taskcallback = new TaskCallback(tasksclient2, (TaskCompletionSource)binder, 1);
        RemoteProxy remoteproxy = (AssetModuleServiceProxy)cachedspmapi3;
        Parcel parcel = remoteproxy.obtainData();
        parcel.writeString(s);
        int marker = ParcelHelper.marker;
        // A 1 before the Bundle is the AIDL flag for a non-null parcelable.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(taskcallback);
        remoteproxy.transactOneWay(10, parcel);
    }
    catch(RemoteException remoteexception2)
    {
       // A failed call is only logged; the TaskCompletionSource is left untouched here.
       TaskClient.logger.error(remoteexception2, "keepAlive");
    }
    return;
	}
	default:
	{
    ServiceConnectionManager servicetask = (ServiceConnectionManager)((ServiceConnectionImpl)owner).manager;
    IBinder ibinder = (IBinder)binder;
    int stubMarker = AssetModuleServiceStub.marker;
    AssetModuleService cachedspmapi;
    if (ibinder == null)
    {
        cachedspmapi = null;
    }
    else
    {
        // Prefers the in-process implementation when queryLocalInterface returns one; otherwise
        // wraps the binder in a proxy under the same descriptor.
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        cachedspmapi = iinterface instanceof AssetModuleService ? (AssetModuleService)iinterface
                : new AssetModuleServiceProxy(ibinder,
                "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 0);
    }
    servicetask.service = cachedspmapi;
    PlayLogger logwriter = servicetask.logger;
    logwriter.info("linkToDeath");
    // Death notification goes to the manager's deathRecipient; a RemoteException here is only
    // logged and the queued tasks still run.
    try
    {
        ((RemoteProxy)servicetask.service).remote.linkToDeath(servicetask.deathRecipient, 0);
    }
    catch(RemoteException remoteexception)
    {
        logwriter.error(remoteexception, "linkToDeath failed");
    }
    // Binding is cleared before the queued runnables run, so they observe a finished bind and the
    // stored service.
    servicetask.binding = false;
    ArrayList arraylist = servicetask.pendingTasks;
    int size = arraylist.size();
    for (int k = 0; k < size; k++) {
    	Object runnable = arraylist.get(k);
    	((Runnable) (runnable)).run();
    }
    // The size is read once before the loop, so entries added while it runs are not run and are
    // removed by this clear.
    servicetask.pendingTasks.clear();
    return;
	}
	}
}
    
    
}

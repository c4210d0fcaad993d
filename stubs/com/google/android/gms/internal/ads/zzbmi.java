// Stand-in for a Mobile Ads SDK internal completion listener (not served; unreached).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbmi {
    void zzb(List list) throws RemoteException;
}

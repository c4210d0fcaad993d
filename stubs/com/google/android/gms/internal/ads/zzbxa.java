// Stand-in for a Mobile Ads SDK internal error callback (not served; unreached).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbxa {
    void zze(int errorCode) throws RemoteException;
}

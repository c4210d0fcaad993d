// Stand-in for the Mobile Ads SDK's internal ad listener (not served; unreached).
package adclient;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}

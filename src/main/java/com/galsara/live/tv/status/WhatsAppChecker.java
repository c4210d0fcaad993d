/*
 * Reports whether an app is installed by asking the package manager for its package info. The two
 * shortcut methods pass the package names of WhatsApp and WhatsApp Business.
 */
package com.galsara.live.tv.status;

import android.content.Context;
import android.content.pm.PackageManager;

// Tells whether WhatsApp / WhatsApp Business is installed
public final class WhatsAppChecker {
    public static boolean isWhatsappExist(Context context) {
        return isInstalled(context, "com.whatsapp");
    }

    public static boolean isBusinessWhatsappExist(Context context) {
        return isInstalled(context, "com.whatsapp.w4b");
    }

    /**
     * A NameNotFoundException means the package is absent and gives false. Any other exception is
     * not caught and reaches the caller.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

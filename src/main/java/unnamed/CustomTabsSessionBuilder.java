/*
 * Binds to a Custom Tabs service by intent and opens sessions on a service that is already bound.
 * The static bindService starts the connection. An instance wraps the bound service and its
 * component, and createSession registers a fresh callback with that service and returns a
 * ConnectionRecord tying service, callback and component together.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

public class CustomTabsSessionBuilder {
    public final CustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsSessionBuilder(CustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /** 绑定 Custom Tabs 服务。
     * @param context 用于绑定服务的上下文。
     * @param packageName 提供服务的包名，为空时不限定包。
     * @param connection 一个 {@link CustomTabsServiceConnection} 对象，用于连接到服务。
     * @return true 假如服务绑定成功。
     */
    public static boolean bindService(Context context, String packageName,
                                      CustomTabsServiceConnection connection) {
        // The connection receives the application context, not the caller's context, and gets it
        // before binding starts.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");

        if (!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);

        // BIND_AUTO_CREATE starts the service if it is not running, and BIND_WAIVE_PRIORITY keeps
        // this binding from raising the service process's priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /** 创建会话。 */
    public final ConnectionRecord createSession() {
        SessionCallback callback = new SessionCallback();

        try {
            // A refused session and a failed remote call both give null, so callers see a single
            // failure value.
            if (!service.newSession(callback)) return null;
        } catch (RemoteException e) {
            return null;
        }

        return new ConnectionRecord(service, callback, componentName);
    }

}

/*
 * Firebase Provider that yields one of two shared components, selected by the kind fixed at
 * construction.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ServiceProvider implements Provider {

    public final int kind;
    
    public static final ServiceProvider executorProvider = new ServiceProvider(0);
    public static final ServiceProvider remoteConfigProvider = new ServiceProvider(1);
    
    public ServiceProvider(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object get() {
        // Kind 0 goes to the executors registrar; every other value, not only 1, goes to the
        // remote config component.
        switch (kind) {
            case 0:
                return ExecutorsRegistrar.c();
            default:
                return RemoteConfigComponent.a();
        }
    }

}

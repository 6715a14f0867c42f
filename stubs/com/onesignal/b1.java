// Stand-in for OneSignal's R8-minified outcome-events controller `b1` (com.onesignal, not served):
// its field `b` is the factory whose `b()` gives the outcomes repository; `i()` and `g(request)` are
// the repository operations the controller's background threads run. There is no server here.
package com.onesignal;

import unnamed.TaskRequest;

public class b1 {
    public final OutcomesFactory b;

    public b1(OutcomesFactory factory) {
        this.b = factory;
    }

    public interface OutcomesFactory {
        OutcomesRepository b();
    }

    public interface OutcomesRepository {
        void i();

        void g(TaskRequest request);
    }
}
